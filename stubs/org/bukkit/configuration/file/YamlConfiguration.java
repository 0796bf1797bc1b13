// Stand-in of the Bukkit server: a YAML file read and written with SnakeYAML; keys are strings and paths join them with dots.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()){
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
				Object loaded = new Yaml().load(reader);
				if (loaded instanceof Map){
					config.root = withStringKeys((Map<?, ?>) loaded);
				}
			} catch (IOException e){
				// Bukkit's loadConfiguration logs a read error and returns an empty configuration;
				// this stub throws instead.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> map){
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()){
			result.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map ? withStringKeys((Map<?, ?>) entry.getValue()) : entry.getValue());
		}
		return result;
	}

	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root), StandardCharsets.UTF_8);
	}

	public Set<String> getKeys(boolean deep){
		// The deep flag is ignored: only top-level keys come back, where Bukkit with true also
		// lists nested paths.
		return root.keySet();
	}

	public Object get(String path){
		Object value = root;
		for (String key : path.split("\\.")){
			if (!(value instanceof Map)){
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public int getInt(String path, int def){
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : def;
	}

	public boolean getBoolean(String path, boolean def){
		return get(path) instanceof Boolean ? (Boolean) get(path) : def;
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		if (get(path) instanceof List){
			for (Object value : (List<?>) get(path)){
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public List<Map<?, ?>> getMapList(String path){
		List<Map<?, ?>> list = new ArrayList<Map<?, ?>>();
		if (get(path) instanceof List){
			for (Object value : (List<?>) get(path)){
				// Every item is cast to Map, so a non-map item throws here, while Bukkit skips it.
				list.add((Map<?, ?>) value);
			}
		}
		return list;
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i + 1 < keys.length; i++){
			if (!(map.get(keys[i]) instanceof Map)){
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if (value == null){
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}
}
