/*
 * Sends one message built from a sender, a receiver name or null, the text and an offline flag,
 * checking in a fixed order. A null receiver is first filled from the static replies map, which
 * all instances share and which is kept for as long as the class is loaded. An offline send is
 * stored under that name and goes no further. Otherwise the receiver must be online and must not
 * ignore the sender. Then both sides get their lang lines, replies and history are updated for
 * both, the receiver's chosen sound plays and online spies get a copy.
 */
package pl.calrorel.privatemessages;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Sends one private message: a null receiver replies to the last partner, offline stores it for /pmread. */
public class MessageSender{

	/** Each player's last partner, the other side of their last message. */
	private static HashMap<String, String> replies = new HashMap<String, String>();
	private final CommandSender sender;
	/**
	 * Not final because sendMessage fills it from replies when it was given as null.
	 */
	private String receiver;
	private final String message;
	private final boolean offline;

	public MessageSender(CommandSender sender, String receiver, String message, boolean offline){
		this.sender = sender;
		this.receiver = receiver;
		this.message = message;
		this.offline = offline;
	}

	public void sendMessage(){
		if (receiver == null){
			receiver = replies.get(sender.getName());
			if (receiver == null){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NobodyToReply")));
				return;
			}
		}
		if (offline){
			PrivateMessages.getStorage().addOfflineMsg(receiver, sender.getName(), message);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgSent").replace("<player>", receiver)));
			return;
		}
		// The name is matched ignoring case, and later lines use receiverplayer.getName(), so
		// "/msg alex" shows "[me -> Alex]".
		Player receiverplayer = Bukkit.getPlayerExact(receiver);
		if (receiverplayer == null){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("PlayerOffline").replace("<player>", receiver)));
			return;
		}
		// Storage.isIgnored takes the ignored name first, so this asks whether the receiver
		// ignores the sender.
		if (PrivateMessages.getStorage().isIgnored(sender.getName(), receiverplayer.getName())){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("YouAreIgnored").replace("<player>", receiverplayer.getName())));
			return;
		}
		// The text is put in after the colour codes, so a player's own & stays as typed.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessageSent").replace("<player>", receiverplayer.getName()))
		.replace("<message>", message));
		receiverplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessageReceived").replace("<player>", sender.getName()))
		.replace("<message>", message));
		// Both directions are set, so either player can /reply to the other after one message.
		replies.put(sender.getName(), receiverplayer.getName());
		replies.put(receiverplayer.getName(), sender.getName());
		PrivateMessages.getStorage().addMessageToHistory(sender.getName(), receiverplayer.getName(), message);
		if (PrivateMessages.getStorage().individualSoundEnabled(receiverplayer.getName())){
			// The path is the chosen number plus ".SoundName", for example 2 gives "2.SoundName",
			// with number 1 when none is stored; a number missing from sounds.yml gives null and
			// no sound.
			String soundname = PrivateMessages.sounds.getConfig().getString(PrivateMessages.getStorage().individualSoundNumber(receiverplayer.getName()) + ".SoundName");
			if (soundname != null){
				receiverplayer.playSound(receiverplayer.getLocation(), soundname, 1.0F, 1.0F);
			}
		}
		for (Player spy : Bukkit.getOnlinePlayers()){
			// individualSpyEnabled returns String.valueOf of the stored value, so an unset player
			// gives "null" and only a stored true matches; sender and receiver are left out by
			// reference.
			if (spy != sender && spy != receiverplayer && PrivateMessages.getStorage().individualSpyEnabled(spy.getName()).equals("true")){
				spy.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SpyMessage").replace("<sender>", sender.getName())
				.replace("<receiver>", receiverplayer.getName())).replace("<message>", message));
			}
		}
	}
}
