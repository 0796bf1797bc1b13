// Stand-in of the Bukkit server: whoever sends a command; what reaches them is printed as "[Name] text".
package org.bukkit.command;

import org.bukkit.Bukkit;

public interface CommandSender{

	String getName();

	boolean isOp();

	boolean hasPermission(String permission);

	default void sendMessage(String message){
		Bukkit.server.print("[" + getName() + "] " + message);
	}
}
