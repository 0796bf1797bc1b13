/*
 * Builds one note-block item per top-level key of sounds.yml, named from the lang line with the
 * key and carrying the SoundName as lore, and splits them into pages. InventoryListener turns a
 * clicked slot back into a key by the same key order, so both must read the keys in the same
 * order.
 */
package pl.calrorel.privatemessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The pages of the sounds of sounds.yml, in the order of its keys, for /pmsound sel. */
public class SoundInventory{

	public HashMap<Integer, Inventory> getInventory(Player player){
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (String number : PrivateMessages.sounds.getConfig().getKeys(false)){
			items.add(InvHolder.createItem(Material.NOTE_BLOCK, ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundInventoryItem").replace("<number>", number)),
					PrivateMessages.sounds.getConfig().getString(number + ".SoundName")));
		}
		return InvHolder.createPages(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundInventoryTitle")), items);
	}

	public void sendInventory(Player player, HashMap<Integer, Inventory> pages, int page){
		// setInventory keeps pages already held, so the old ones are removed first, or the new
		// pages would be ignored.
		PrivateMessages.invholder.deleteInventory(player);
		PrivateMessages.invholder.setInventory(player, pages);
		// The page must be among the pages, or a null inventory is opened.
		PrivateMessages.invholder.getInventory(player, page);
	}
}
