// Stand-in of the Bukkit server: the item types that the plug-in uses.
package org.bukkit;

public enum Material{
	ARROW, NOTE_BLOCK, PAPER
}
