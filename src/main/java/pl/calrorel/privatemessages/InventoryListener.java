package pl.calrorel.privatemessages;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/** Clicks in the pages held in invholder: nothing is taken out, slots 45 and 53 turn the page and a sound item is chosen. */
public class InventoryListener implements Listener{

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		Player player = (Player) event.getWhoClicked();
		int page = PrivateMessages.invholder.getPage(player, event.getInventory());
		if (page == 0){
			return;
		}
		event.setCancelled(true);
		if (event.getRawSlot() == 45 && PrivateMessages.invholder.isInventory(player, page - 1)){
			PrivateMessages.invholder.getInventory(player, page - 1);
		} else if (event.getRawSlot() == 53 && PrivateMessages.invholder.isInventory(player, page + 1)){
			PrivateMessages.invholder.getInventory(player, page + 1);
		} else if (event.getRawSlot() < 45 && event.getCurrentItem() != null && event.getCurrentItem().getType() == Material.NOTE_BLOCK){
			// Sound items stand in the order of the keys of sounds.yml, 45 to a page.
			String number = new ArrayList<String>(PrivateMessages.sounds.getConfig().getKeys(false)).get((page - 1) * 45 + event.getRawSlot());
			PrivateMessages.getStorage().setIndividualSoundNumber(player.getName(), Integer.parseInt(number));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundPreferencesChanged")));
		}
	}
}
