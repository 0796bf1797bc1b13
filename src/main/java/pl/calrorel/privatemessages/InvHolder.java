package pl.calrorel.privatemessages;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** The inventory pages held for each player, numbered from 1, and the builder of such pages. */
public class InvHolder{

	private final HashMap<String, HashMap<Integer, Inventory>> inventories = new HashMap<String, HashMap<Integer, Inventory>>();

	public boolean isInventory(Player player, int page){
		return inventories.containsKey(player.getName()) && inventories.get(player.getName()).containsKey(page);
	}

	public void deleteInventory(Player player){
		inventories.remove(player.getName());
	}

	/** Opens the page. */
	public void getInventory(Player player, int page){
		player.openInventory(inventories.get(player.getName()).get(page));
	}

	/** Pages already held for the player are kept: delete them first to hold new ones. */
	public void setInventory(Player player, HashMap<Integer, Inventory> pages){
		inventories.putIfAbsent(player.getName(), pages);
	}

	/** The number of the held page that is this inventory, or 0 when it is none of them. */
	public int getPage(Player player, Inventory inventory){
		for (Map.Entry<Integer, Inventory> page : inventories.getOrDefault(player.getName(), new HashMap<Integer, Inventory>()).entrySet()){
			if (page.getValue() == inventory){
				return page.getKey();
			}
		}
		return 0;
	}

	/** 54-slot pages: the items in slots 0 to 44, the previous page in slot 45 and the next one in slot 53. */
	public static HashMap<Integer, Inventory> createPages(String title, List<ItemStack> items){
		HashMap<Integer, Inventory> pages = new HashMap<Integer, Inventory>();
		int pagecount = Math.max(1, (items.size() + 44) / 45);
		for (int page = 1; page <= pagecount; page++){
			Inventory inventory = Bukkit.createInventory(null, 54, title.replace("<page>", String.valueOf(page)));
			for (int slot = 0; slot < 45 && (page - 1) * 45 + slot < items.size(); slot++){
				inventory.setItem(slot, items.get((page - 1) * 45 + slot));
			}
			if (page > 1){
				inventory.setItem(45, createItem(Material.ARROW, ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("PreviousPage"))));
			}
			if (page < pagecount){
				inventory.setItem(53, createItem(Material.ARROW, ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NextPage"))));
			}
			pages.put(page, inventory);
		}
		return pages;
	}

	public static ItemStack createItem(Material material, String name, String... lore){
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
}
