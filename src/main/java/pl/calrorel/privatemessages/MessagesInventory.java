package pl.calrorel.privatemessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** The history pages of a player's messages with one partner, or with everyone when the partner is null. */
public class MessagesInventory{

	private final String player;
	private final String partner;

	public MessagesInventory(String player, String partner){
		this.player = player;
		this.partner = partner;
	}

	/** Holds the pages for the viewer in invholder. */
	public void getInventory(Player viewer){
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Map<?, ?> entry : PrivateMessages.getStorage().getMessagesFromHistory(player, partner)){
			items.add(InvHolder.createItem(Material.PAPER, ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryItem")
					.replace("<sender>", String.valueOf(entry.get("Sender"))).replace("<receiver>", String.valueOf(entry.get("Receiver")))), String.valueOf(entry.get("Message"))));
		}
		PrivateMessages.invholder.setInventory(viewer, InvHolder.createPages(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryTitle")), items));
	}
}
