// Stand-in of the Bukkit server: loads the plug-in of plugin.yml, enables it and drives it with lines such as
// "join Alex op pm.admin", "Alex /msg Steve hi", "console /privatemessages reload", "Alex click 53", "quit Alex".
// Its arguments name the other plug-ins that are present, such as Vault.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the classpath, makes itself Bukkit.server, registers each listed command
 * and the named other plug-ins, then builds the main class and calls onEnable. run handles one
 * line: join and quit keep the players map keyed by lower-case name, a click fires an
 * InventoryClickEvent and takes the item unless cancelled, and a slash command goes straight to
 * its executor; main feeds it standard input.
 */
public class StandInServer{

	public final File datafolder;
	public final HashMap<String, Command> commands = new HashMap<String, Command>();
	public final LinkedHashMap<String, Player> players = new LinkedHashMap<String, Player>();
	public final PluginManager pluginmanager = new PluginManager();
	/** Every line printed so far. */
	public final List<String> output = new ArrayList<String>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/** Enables the plug-in with its data folder under pluginsfolder. */
	public StandInServer(File pluginsfolder, String... otherplugins) throws ReflectiveOperationException{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		datafolder = new File(pluginsfolder, String.valueOf(description.get("name")));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put(String.valueOf(name), new Command(String.valueOf(name)));
		}
		for (String name : otherplugins){
			pluginmanager.plugins.put(name, new Plugin(){});
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void print(String line){
		System.out.println(line);
		output.add(line);
	}

	public void run(String line) throws ReflectiveOperationException{
		String[] words = line.trim().split(" +");
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
		if (words[0].equals("join") && words.length > 1){
			players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op"), Arrays.asList(words).subList(2, words.length)));
		} else if (words[0].equals("quit") && words.length > 1){
			players.remove(words[1].toLowerCase());
		} else if (sender == null || words.length < 2){
			print("Not understood: " + line);
		} else if (words[1].equals("click") && words.length == 3 && sender instanceof Player && ((Player) sender).getOpenInventory() != null){
			Player player = (Player) sender;
			InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
			pluginmanager.callEvent(event);
			if (!event.isCancelled() && event.getCurrentItem() != null){
				print("[" + player.getName() + "] takes " + event.getCurrentItem());
				player.getOpenInventory().setItem(event.getRawSlot(), null);
			}
		} else if (commands.containsKey(words[1].substring(1).toLowerCase()) && words[1].startsWith("/")){
			Command command = commands.get(words[1].substring(1).toLowerCase());
			command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			print("Not understood: " + line);
		}
	}

	public static void main(String[] args) throws Exception{
		StandInServer server = new StandInServer(new File("target/plugins"), args);
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line = reader.readLine(); line != null; line = reader.readLine()){
			if (!line.isBlank()){
				server.run(line);
			}
		}
	}
}
