// Stand-in of the Bukkit server: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder{
}
