// Stand-in of the Bukkit server: a click on a slot of the inventory that a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent{

	private final Player player;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, int slot){
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked(){
		return player;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public int getRawSlot(){
		return slot;
	}

	public ItemStack getCurrentItem(){
		return inventory.getItem(slot);
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
