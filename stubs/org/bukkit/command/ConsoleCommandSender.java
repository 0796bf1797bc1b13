// Stand-in of the Bukkit server: the console, which may do everything.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender{

	public String getName(){
		return "CONSOLE";
	}

	public boolean isOp(){
		return true;
	}

	public boolean hasPermission(String permission){
		return true;
	}
}
