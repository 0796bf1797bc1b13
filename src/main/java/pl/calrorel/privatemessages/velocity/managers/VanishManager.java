/*
 * Picks a vanish plugin hook for the proxy and keeps a shared list of names of players reported as
 * vanished elsewhere. setupVanish must run first: it checks the plugin manager for PremiumVanish
 * and, on success, stores the hook and its name, which the getters then return. Until then they
 * return null or false.
 */
package pl.calrorel.privatemessages.velocity.managers;

import java.util.ArrayList;
import java.util.List;

import pl.calrorel.privatemessages.velocity.PrivateMessages;
import pl.calrorel.privatemessages.velocity.vanish.Vanish;
import pl.calrorel.privatemessages.velocity.vanish.Vanish_PremiumVanish;

public class VanishManager {
	
	private Vanish vanish = null;
	private PrivateMessages instance = null;
	/**
	 * Holds each name at most once, because adding checks contains first; matching is exact and
	 * case-sensitive.
	 */
	private volatile List<String> spigot_vanished_names = new ArrayList<String>();
	private static final String PREMIUMVANISH_PLUGIN = "PremiumVanish";
	private String used_vanish_plugin_name = null;
	
	public VanishManager(PrivateMessages plugin) {
		instance = plugin;
	}
	
	public boolean setupVanish() {
		if(instance.getServer().getPluginManager().getPlugin(PREMIUMVANISH_PLUGIN).isPresent()) {
			try {
				// Constructing the hook throws NoClassDefFoundError if the plugin is listed but
				// its classes can't be resolved; vanish then stays null and warnings are logged.
				vanish = new Vanish_PremiumVanish();
				used_vanish_plugin_name = PREMIUMVANISH_PLUGIN;
				return true;
			}
			catch(NoClassDefFoundError ex) {
				sendVanishHookErrorMessages(PREMIUMVANISH_PLUGIN);
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	public Vanish getVanish() {
		return vanish;
	}
	
	public boolean isVanishSupported() {
		return vanish != null;
	}
	
	public String getUsedVanishPluginName() {
		return used_vanish_plugin_name;
	}
	
	public synchronized boolean isVanishedSomewhere(String player_name) {
		return spigot_vanished_names.contains(player_name);
	}
	
	public synchronized void addVanishedSomewhere(String player_name) {
		if( !spigot_vanished_names.contains(player_name) )
			spigot_vanished_names.add(player_name);
	}
	
	/**
	 * Java locks are reentrant, so the nested synchronized calls reuse this lock and the whole
	 * batch is added atomically.
	 */
	public synchronized void addVanishedSomewhere(List<String> names) {
		for(String name : names) {
			if( !isVanishedSomewhere(name) ) {
				addVanishedSomewhere(name);
			}
		}
	}
	
	public synchronized void removeVanishedSomewhere(String player_name) {
		if( spigot_vanished_names.contains(player_name) )
			spigot_vanished_names.remove(player_name);
	}
	
	private void sendVanishHookErrorMessages(String pluginName) {
		instance.getLogger().warn("PrivateMessages tried to hook into "+pluginName+" plugin but it looks like it hasn't loaded properly.");
		instance.getLogger().warn("Check for error messages related to "+pluginName+" plugin and fix all found issues.");
		instance.getLogger().warn("PrivateMessages will continue working and try to hook into other present vanish plugins.");
	}
}
