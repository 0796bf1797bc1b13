// Stand-in of the Bukkit server: the base of a plug-in's main class, with its data folder, resources and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{

	public void onEnable(){
	}

	public File getDataFolder(){
		return Bukkit.server.datafolder;
	}

	public InputStream getResource(String filename){
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** Copies a resource of the jar into the data folder; an existing file is kept. */
	public void saveResource(String path, boolean replace){
		File file = new File(getDataFolder(), path);
		file.getParentFile().mkdirs();
		try (InputStream in = getResource(path)){
			if (replace || !file.exists()){
				Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name){
		return Bukkit.server.commands.get(name);
	}
}
