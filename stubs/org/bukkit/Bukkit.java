// Stand-in of the Bukkit server: its static entry point, backed by the running StandInServer.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

public final class Bukkit{

	public static StandInServer server;

	public static BukkitScheduler getScheduler(){
		return new BukkitScheduler();
	}

	public static PluginManager getPluginManager(){
		return server.pluginmanager;
	}

	/** Like Bukkit's, the name is matched ignoring case. */
	public static Player getPlayerExact(String name){
		return server.players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers(){
		return server.players.values();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title){
		return new Inventory(size, title);
	}
}
