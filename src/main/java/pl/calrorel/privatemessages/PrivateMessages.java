/*
 * The plug-in's entry point builds the shared objects that the other classes reach through its
 * static fields and getters. onEnable must set instance first, because each Config asks
 * getInstance() for the data folder, and Storage makes its own Config for data.yml. All the listed
 * commands go to one CommandListener, and each name must be declared in plugin.yml, or getCommand
 * returns null.
 */
package pl.calrorel.privatemessages;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PrivateMessages extends JavaPlugin{

	private static PrivateMessages instance;
	private static Storage storage;
	private static Permissions perms = new Permissions();
	public static Config config;
	public static Config lang;
	public static Config sounds;
	/** True when Vault is present: permission nodes are checked instead of op. */
	public static boolean permissions;
	public static InvHolder invholder;

	public void onEnable(){
		instance = this;
		config = new Config("config.yml");
		lang = new Config("lang.yml");
		sounds = new Config("sounds.yml");
		storage = new Storage();
		invholder = new InvHolder();
		// Only the presence of a plug-in named Vault is checked, once, when the plug-in is
		// enabled.
		permissions = Bukkit.getPluginManager().getPlugin("Vault") != null;
		CommandListener commandlistener = new CommandListener();
		for (String command : new String[] {"msg", "omsg", "reply", "privatemessages", "ignore", "ignored", "pmread", "pmclear", "pmspy", "pmsound", "pmhistory"}){
			getCommand(command).setExecutor(commandlistener);
		}
		Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
	}

	public static PrivateMessages getInstance(){
		return instance;
	}

	public static String getLang(String key){
		return lang.getConfig().getString(key);
	}

	public static Storage getStorage(){
		return storage;
	}

	public static Permissions getPermissions(){
		return perms;
	}

	/**
	 * data.yml is not reread here, since Storage holds its own Config.
	 */
	public static void reloadPlugin(){
		config.reloadConfig();
		lang.reloadConfig();
		sounds.reloadConfig();
	}
}
