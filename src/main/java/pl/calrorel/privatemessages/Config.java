package pl.calrorel.privatemessages;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;

/** One YAML file in the data folder; the jar's copy, where it has one, is its default. */
public class Config{

	private final File file;
	private YamlConfiguration config;

	public Config(String name){
		file = new File(PrivateMessages.getInstance().getDataFolder(), name);
		if (!file.exists() && Config.class.getResource("/" + name) != null){
			PrivateMessages.getInstance().saveResource(name, false);
		}
		reloadConfig();
	}

	public YamlConfiguration getConfig(){
		return config;
	}

	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveConfig(){
		try{
			config.save(file);
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
