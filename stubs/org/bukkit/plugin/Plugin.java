// Stand-in of the Bukkit server: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin{
}
