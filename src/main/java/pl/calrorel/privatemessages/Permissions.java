package pl.calrorel.privatemessages;

import org.bukkit.command.CommandSender;

/** Asks the server's permission check, which a permissions plugin answers. */
public class Permissions{

	public boolean hasPermission(CommandSender sender, String permission){
		return sender.hasPermission(permission);
	}
}
