/*
 * Dispatches every command this plugin handles by comparing command.getName() ignoring case, so
 * aliases land in the same branch as the main name. Most branches move their work into an
 * asynchronous scheduler task, and almost every reply text comes from PrivateMessages.getLang with
 * '&' colour codes translated. Shared state lives in static members of PrivateMessages: the
 * permissions flag, the permissions provider, config, sounds, storage and invholder. When the
 * permissions flag is true, access is checked against permission nodes; otherwise it falls back to
 * operator status, and the reload command also always admits the console.
 */
package pl.calrorel.privatemessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A single executor that covers all the commands, telling them apart only by command name.
 */
public class CommandListener implements CommandExecutor{

	/**
	 * Every path ends at the final return true, so Bukkit never prints the command's usage text,
	 * even when an argument count matches no branch.
	 */
	public boolean onCommand (final CommandSender sender, Command command, String commandLabel, final String[] args){
		if (command.getName().equalsIgnoreCase("msg")){
			// A message needs a receiver plus at least one word, so zero or one argument only
			// shows the MessageHelp text.
			if (args.length == 0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessageHelp")));
			} else if (args.length == 1){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessageHelp")));
			} else if (args.length > 1){
				String receiverplayer = args[0];
				String message = "";
				// Joins args[1..] with single spaces; for args ["Steve","hi","there"] the receiver
				// is "Steve" and the message is "hi there", because the space is skipped after the
				// last word.
				for (int i = 1; i < args.length; i++){
					message += args[i];
					if (i + 1 != args.length){
						message += " ";
					}
				}
				// The fourth argument is false here and true in the omsg branch; everything else
				// is handled the same way.
				final MessageSender msg = new MessageSender(sender, receiverplayer, message, false);
				// Only delivery runs asynchronously here; argument parsing and the help replies
				// above run on the calling thread.
				Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> msg.sendMessage());
				
			}
		} else if (command.getName().equalsIgnoreCase("omsg")){
			// The whole omsg branch runs inside the task, including the config lookup and the help
			// replies.
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
				// Offline messaging is accepted only when OfflineMessaging.Type equals "command",
				// ignoring case; any other value answers with OfflineMsgDefault and sends nothing.
				if (PrivateMessages.config.getConfig().getString("OfflineMessaging.Type").equalsIgnoreCase("command")){
					if (args.length == 0){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMessageHelp")));
					} else if (args.length == 1){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMessageHelp")));
					} else if (args.length > 1){
						String receiverplayer = args[0];
						String message = "";
						for (int i = 1; i < args.length; i++){
							message += args[i];
							if (i + 1 != args.length){
								message += " ";
							}
						}
						final MessageSender msg = new MessageSender(sender, receiverplayer, message, true);
						msg.sendMessage();
					}
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgDefault")));
				}
			});
		} else if (command.getName().equalsIgnoreCase("reply")){
			// Reply passes a null receiver to MessageSender, so choosing the target is left to
			// MessageSender.
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
				if (args.length == 0){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("ReplyHelp")));
				} else if (args.length > 0){
					String message = "";
					// Starts at index 0 because reply takes no receiver argument, so every word is
					// part of the message.
					for (int i = 0; i < args.length; i++){
						message += args[i];
						if (i+1 != args.length){
							message += " ";
						}
					}
					MessageSender msg = new MessageSender(sender, null, message, false);
					msg.sendMessage();
				}
			});
		} else if (command.getName().equalsIgnoreCase("privatemessages")){
			// Only the exact form "privatemessages reload" does anything; any other argument or
			// argument count produces no reply.
			if (args.length == 1){
				if (args[0].equalsIgnoreCase("reload")){
					// With the permissions flag set, pm.admin is checked and the console is let
					// through on its own; without it, console or op status is required.
					if (PrivateMessages.permissions){
						if (PrivateMessages.getPermissions().hasPermission(sender, "pm.admin") || sender instanceof ConsoleCommandSender){
							// The reload runs synchronously, before the confirmation is sent, so
							// ConfigReload is read after the reload has finished.
							PrivateMessages.reloadPlugin();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("ConfigReload")));
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
						}
					} else {
						if (sender instanceof ConsoleCommandSender || sender.isOp()){
							PrivateMessages.reloadPlugin();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("ConfigReload")));
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
						}
					}
				}
			}
		} else if (command.getName().equalsIgnoreCase("ignore")){
			// Ignore works only for players, and the whole toggle runs asynchronously against
			// storage.
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
				if (sender instanceof Player){
					if (args.length == 0){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("IgnoreHelp")));
					}
					// Zero and one argument are the only handled counts; two or more arguments
					// produce no reply.
					if (args.length == 1){
						if (PrivateMessages.permissions){
							if (PrivateMessages.getPermissions().hasPermission(sender, "pm.ignore")){
								// Works as a toggle: an existing entry is removed and Ignore2 is
								// sent, otherwise one is added and Ignore1 is sent, with <player>
								// replaced by the name exactly as typed.
								if (PrivateMessages.getStorage().isIgnored(args[0], sender.getName())){
									PrivateMessages.getStorage().removeIgnored(sender.getName(), args[0]);
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore2").replace("<player>", args[0])));
								} else {
									PrivateMessages.getStorage().addIgnored(sender.getName(), args[0]);
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore1").replace("<player>", args[0])));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
							}
						} else {
							if (PrivateMessages.getStorage().isIgnored(args[0], sender.getName())){
								PrivateMessages.getStorage().removeIgnored(sender.getName(), args[0]);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore2").replace("<player>", args[0])));
							} else {
								PrivateMessages.getStorage().addIgnored(sender.getName(), args[0]);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore1").replace("<player>", args[0])));
							}
						}
					}
				} else {
					sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
				}
			});
		} else if (command.getName().equalsIgnoreCase("ignored")){
			// Only the bare "ignored" command is handled; any arguments produce no reply.
			if (args.length == 0){
				Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
					if (sender instanceof Player){
						if (PrivateMessages.permissions){
							if (PrivateMessages.getPermissions().hasPermission(sender, "pm.ignore")){
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore3")));
								// A null result from getIgnored means nothing is stored for this
								// player; otherwise each entry is printed as "- name" below the
								// Ignore3 header.
								if (PrivateMessages.getStorage().getIgnored(sender.getName()) != null){
									for (String ignored : PrivateMessages.getStorage().getIgnored(sender.getName())){
										sender.sendMessage("- " + ignored);
									}
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoneIgnored")));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("Ignore3")));
							if (PrivateMessages.getStorage().getIgnored(sender.getName()) != null){
								for (String ignored : PrivateMessages.getStorage().getIgnored(sender.getName())){
									sender.sendMessage("- " + ignored);
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoneIgnored")));
							}
						}
					} else {
						sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
					}
				});
			}
		} else if (command.getName().equalsIgnoreCase("pmread")){
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
				if (sender instanceof Player){
					if (args.length == 1){
						// Tools.isInteger guards the parseInt calls below, so a non-numeric
						// argument gets OfflineMsgsInfo7 and the task ends.
						if (!Tools.isInteger(args[0])){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo7")));
							return;
						}
						// A null map means nothing was found for that number, which shows the same
						// OfflineMsgsInfo7 reply as a bad number.
						if (PrivateMessages.getStorage().readOfflineMsg(sender.getName(), Integer.parseInt(args[0])) != null){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo4")
							.replaceAll("<number>", args[0])));
							// The map is fetched a second time for iteration; each key is a sender
							// name and each value its message, printed as two lines per entry.
							Map<String, String> messages = PrivateMessages.getStorage().readOfflineMsg(sender.getName(), Integer.parseInt(args[0]));
							Iterator<Map.Entry<String, String>> it = messages.entrySet().iterator();
							while (it.hasNext()){
								Map.Entry<String, String> pair = it.next();
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo5")
								.replaceAll("<sender>", pair.getKey())));
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo6")
								.replace("<message>", pair.getValue())));
							}
							// OfflineMsgsInfo1 closes the listing and is sent only after at least
							// the header has been shown.
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo1")));
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo7")));
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("PmreadHelp")));
					}
				} else {
					sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
				}
			});
		} else if (command.getName().equalsIgnoreCase("pmclear")){
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
				if (sender instanceof Player){
					// The boolean result of clearOfflineMessages picks the reply: true sends
					// OfflineMsgsInfo3, false sends OfflineMsgsInfo2.
					if (PrivateMessages.getStorage().clearOfflineMessages(sender.getName())){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo3")));
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("OfflineMsgsInfo2")));
					}
				} else {
					sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
				}
			});
		} else if (command.getName().equalsIgnoreCase("pmspy")){
			// The player check and cast happen before scheduling, so a non-player gets
			// CommandOnlyPlayer synchronously.
			if (sender instanceof Player){
				final Player player = (Player) sender;
				Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
					if (PrivateMessages.permissions){
						if (PrivateMessages.getPermissions().hasPermission(player, "pm.admin")){
							// Storage returns the spy state as a string, and anything other than
							// "false" or "null" counts as on: a stored "true" toggles off, while a
							// player with a stored "null" is switched on by the first use.
							if (!PrivateMessages.getStorage().individualSpyEnabled(player.getName()).equals("false") 
									&& !PrivateMessages.getStorage().individualSpyEnabled(player.getName()).equals("null")){
								PrivateMessages.getStorage().setIndividualSpyEnabled(player.getName(), false);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SpyDisabled")));
							} else {
								PrivateMessages.getStorage().setIndividualSpyEnabled(player.getName(), true);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SpyEnabled")));
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
						}
					} else {
						if (player.isOp()){
							if (!PrivateMessages.getStorage().individualSpyEnabled(player.getName()).equals("false") 
									&& !PrivateMessages.getStorage().individualSpyEnabled(player.getName()).equals("null")){
								PrivateMessages.getStorage().setIndividualSpyEnabled(player.getName(), false);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SpyDisabled")));
							} else {
								PrivateMessages.getStorage().setIndividualSpyEnabled(player.getName(), true);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SpyEnabled")));
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
						}
					}
				});
			} else {
				sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
			}
		} else if (command.getName().equalsIgnoreCase("pmsound")){
			// pmsound needs exactly one argument; any other count produces no reply.
			if (args.length == 1){
				Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
					if (sender instanceof Player){
						if (PrivateMessages.permissions){
							if (PrivateMessages.getPermissions().hasPermission(sender, "pm.sound")){
								// The argument has three forms: true or false sets the sound flag,
								// sel or select opens the picker, and anything else is treated as
								// a key into the sounds config.
								if (args[0].equalsIgnoreCase("true") || args[0].equalsIgnoreCase("false")){
									PrivateMessages.getStorage().setIndividualSoundEnabled(sender.getName(), Boolean.parseBoolean(args[0]));
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundPreferencesChanged")));
								} else if (args[0].equalsIgnoreCase("sel") || args[0].equalsIgnoreCase("select")){
									// getInventory builds pages keyed by number, and sendInventory
									// opens page 1 for the player.
									SoundInventory soundinv = new SoundInventory();
									HashMap<Integer, Inventory> inv = soundinv.getInventory((Player)sender);
									soundinv.sendInventory((Player)sender, inv, 1);
								} else {
									// The key counts as a sound only if "<key>.SoundName" exists
									// in the sounds config; it is then stored as a number through
									// Integer.parseInt.
									if (PrivateMessages.sounds.getConfig().getString(args[0] + ".SoundName") != null){
										PrivateMessages.getStorage().setIndividualSoundNumber(sender.getName(), Integer.parseInt(args[0]));
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundPreferencesChanged")));
									} else {
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundNotExists")));
									}
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
							}
						} else {
							if (args[0].equalsIgnoreCase("true") || args[0].equalsIgnoreCase("false")){
								PrivateMessages.getStorage().setIndividualSoundEnabled(sender.getName(), Boolean.parseBoolean(args[0]));
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundPreferencesChanged")));
							} else if (args[0].equalsIgnoreCase("sel") || args[0].equalsIgnoreCase("select")){
								SoundInventory soundinv = new SoundInventory();
								HashMap<Integer, Inventory> inv = soundinv.getInventory((Player)sender);
								soundinv.sendInventory((Player)sender, inv, 1);
							} else {
								if (PrivateMessages.sounds.getConfig().getString(args[0] + ".SoundName") != null){
									PrivateMessages.getStorage().setIndividualSoundNumber(sender.getName(), Integer.parseInt(args[0]));
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundPreferencesChanged")));
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("SoundNotExists")));
								}
							}
						}
					} else {
						sender.sendMessage(PrivateMessages.getLang("CommandOnlyPlayer"));
					}
				});
			}
		} else if (command.getName().equalsIgnoreCase("pmhistory")) {
			// History access depends on the argument count: none shows your own history and one
			// filters it by a partner, both needing pm.history; two shows the history between two
			// named players and needs pm.admin. Without the permissions flag, each case needs op.
			Bukkit.getScheduler().runTaskAsynchronously(PrivateMessages.getInstance(), () -> {
					if (sender instanceof Player){
						if(args.length == 0){
							if (PrivateMessages.permissions){
								if (PrivateMessages.getPermissions().hasPermission(sender, "pm.history")){
									// Casting null to String[] makes the varargs array itself null
									// rather than an array holding one null, which routes to the
									// unfiltered case in sendMessagesHistory.
									sendMessagesHistory((Player)sender, (String[])null);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							} else {
								if (sender.isOp()){
									sendMessagesHistory((Player)sender, (String[])null);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							}
						} else if(args.length == 1){
							if (PrivateMessages.permissions){
								if (PrivateMessages.getPermissions().hasPermission(sender, "pm.history")){
									sendMessagesHistory((Player)sender, args[0]);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							} else {
								if (sender.isOp()){
									sendMessagesHistory((Player)sender, args[0]);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							}
						} else if(args.length == 2){
							if (PrivateMessages.permissions){
								if (PrivateMessages.getPermissions().hasPermission(sender, "pm.admin")){
									sendMessagesHistory((Player)sender, args[0], args[1]);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							} else {
								if (sender.isOp()){
									sendMessagesHistory((Player)sender, args[0], args[1]);
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
								}
							}
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("CommandOnlyPlayer")));
					}
			});
		} else if (command.getName().equalsIgnoreCase("pmspy")) {
			if(PrivateMessages.permissions){
				if(PrivateMessages.getPermissions().hasPermission(sender, "pm.spy")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "This function is not yet completed!"));
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
				}
			} else {
				if(sender.isOp()){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "This function is not yet completed!"));
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("NoPermission")));
				}
			}
		}
		// Every handled or unhandled command reaches this line, including unmatched argument
		// counts.
		return true;
	}
	
	/**
	 * Chooses whose history to show from the varargs length and checks storage before anything is
	 * built. When history exists, it sends MessagesInventoryWait, deletes any inventory invholder
	 * holds for the player at index 1, builds a MessagesInventory and then asks invholder for
	 * index 1. When storage returns null, only MessagesInventoryNotFound is sent.
	 */
	private void sendMessagesHistory(Player player, String... players){
		// A null or empty array falls through to the viewer's own unfiltered history; a length
		// above two matches no branch and sends nothing.
		if (players != null && players.length != 0){
			if (players.length == 1){
				// With one name, the viewer is one side of the conversation and players[0] is the
				// other.
				if (PrivateMessages.getStorage().getMessagesFromHistory(player.getName(), players[0]) != null){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryWait")));
					if (PrivateMessages.invholder.isInventory(player, 1)){
						PrivateMessages.invholder.deleteInventory(player);
					}
					MessagesInventory messagesinv = new MessagesInventory(player.getName(), players[0]);
					messagesinv.getInventory(player);
					PrivateMessages.invholder.getInventory(player, 1);
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryNotFound")));
				}
			} else if (players.length == 2){
				// With two names, the viewer sees a conversation they need not be part of; both
				// sides come from the arguments.
				if (PrivateMessages.getStorage().getMessagesFromHistory(players[0], players[1]) != null){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryWait")));
					if (PrivateMessages.invholder.isInventory(player, 1)){
						PrivateMessages.invholder.deleteInventory(player);
					}
					MessagesInventory messagesinv = new MessagesInventory(players[0], players[1]);
					messagesinv.getInventory(player);
					PrivateMessages.invholder.getInventory(player, 1);
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryNotFound")));
				}
			}
			
		} else {
			// Passes a null varargs array to storage, meaning no partner is given, in the same way
			// as the null MessagesInventory partner below.
			if (PrivateMessages.getStorage().getMessagesFromHistory(player.getName(), (String[])null) != null){
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryWait")));
				if (PrivateMessages.invholder.isInventory(player, 1)){
					PrivateMessages.invholder.deleteInventory(player);
				}
				// A null partner means no partner filter.
				MessagesInventory messagesinv = new MessagesInventory(player.getName(), null);
				messagesinv.getInventory(player);
				PrivateMessages.invholder.getInventory(player, 1);
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', PrivateMessages.getLang("MessagesInventoryNotFound")));
			}
		}
	}
}
