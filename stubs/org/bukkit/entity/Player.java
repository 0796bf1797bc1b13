// Stand-in of the Bukkit server: an online player; what they get, hear and open is printed.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender{

	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private Inventory openinventory;

	public Player(String name, boolean op, Collection<String> permissions){
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	/** As on a server without a permissions plugin's own rules: an op has every permission. */
	public boolean hasPermission(String permission){
		return op || permissions.contains(permission);
	}

	public Location getLocation(){
		return new Location();
	}

	public void playSound(Location location, String sound, float volume, float pitch){
		Bukkit.server.print("[" + name + "] hears " + sound);
	}

	public void openInventory(Inventory inventory){
		openinventory = inventory;
		Bukkit.server.print("[" + name + "] opens " + inventory);
	}

	public Inventory getOpenInventory(){
		return openinventory;
	}
}
