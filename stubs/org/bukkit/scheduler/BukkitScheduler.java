// Stand-in of the Bukkit server: runs each task at once, in place.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler{

	public void runTaskAsynchronously(Plugin plugin, Runnable task){
		task.run();
	}
}
