package pl.calrorel.privatemessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The players' data in data.yml, under each player's name, saved on each change. */
public class Storage{

	private final Config data = new Config("data.yml");

	/** Whether player ignores the sender named ignored. */
	public boolean isIgnored(String ignored, String player){
		return data.getConfig().getStringList(player + ".Ignored").contains(ignored);
	}

	public void addIgnored(String player, String ignored){
		List<String> list = data.getConfig().getStringList(player + ".Ignored");
		list.add(ignored);
		set(player + ".Ignored", list);
	}

	public void removeIgnored(String player, String ignored){
		List<String> list = data.getConfig().getStringList(player + ".Ignored");
		list.remove(ignored);
		set(player + ".Ignored", list);
	}

	/** Null when the player never ignored anyone. */
	public List<String> getIgnored(String player){
		return data.getConfig().get(player + ".Ignored") != null ? data.getConfig().getStringList(player + ".Ignored") : null;
	}

	public void addOfflineMsg(String player, String sender, String message){
		List<Map<?, ?>> messages = data.getConfig().getMapList(player + ".OfflineMessages");
		messages.add(Collections.singletonMap(sender, message));
		set(player + ".OfflineMessages", messages);
	}

	/** Offline message number (from 1) as sender to text, or null when there is none. */
	public Map<String, String> readOfflineMsg(String player, int number){
		List<Map<?, ?>> messages = data.getConfig().getMapList(player + ".OfflineMessages");
		if (number < 1 || number > messages.size()){
			return null;
		}
		Map<String, String> message = new LinkedHashMap<String, String>();
		for (Map.Entry<?, ?> entry : messages.get(number - 1).entrySet()){
			message.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		}
		return message;
	}

	public boolean clearOfflineMessages(String player){
		boolean cleared = !data.getConfig().getMapList(player + ".OfflineMessages").isEmpty();
		set(player + ".OfflineMessages", null);
		return cleared;
	}

	public String individualSpyEnabled(String player){
		return String.valueOf(data.getConfig().get(player + ".Spy"));
	}

	public void setIndividualSpyEnabled(String player, boolean enabled){
		set(player + ".Spy", enabled);
	}

	public boolean individualSoundEnabled(String player){
		return data.getConfig().getBoolean(player + ".Sound", true);
	}

	public void setIndividualSoundEnabled(String player, boolean enabled){
		set(player + ".Sound", enabled);
	}

	public int individualSoundNumber(String player){
		return data.getConfig().getInt(player + ".SoundNumber", 1);
	}

	public void setIndividualSoundNumber(String player, int number){
		set(player + ".SoundNumber", number);
	}

	/** Kept in the history of both sides. */
	public void addMessageToHistory(String sender, String receiver, String message){
		for (String player : new String[] {sender, receiver}){
			Map<String, String> entry = new LinkedHashMap<String, String>();
			entry.put("Sender", sender);
			entry.put("Receiver", receiver);
			entry.put("Message", message);
			List<Map<?, ?>> history = data.getConfig().getMapList(player + ".History");
			history.add(entry);
			data.getConfig().set(player + ".History", history);
		}
		data.saveConfig();
	}

	/**
	 * The player's messages with the first partner, or all of them when there is no partner (a null
	 * array, an empty one or a null name). Null when there are none.
	 */
	public List<Map<?, ?>> getMessagesFromHistory(String player, String... partners){
		List<Map<?, ?>> messages = new ArrayList<Map<?, ?>>();
		for (Map<?, ?> entry : data.getConfig().getMapList(player + ".History")){
			if (partners == null || partners.length == 0 || partners[0] == null
					|| partners[0].equalsIgnoreCase(String.valueOf(entry.get("Sender"))) || partners[0].equalsIgnoreCase(String.valueOf(entry.get("Receiver")))){
				messages.add(entry);
			}
		}
		return messages.isEmpty() ? null : messages;
	}

	private void set(String path, Object value){
		data.getConfig().set(path, value);
		data.saveConfig();
	}
}
