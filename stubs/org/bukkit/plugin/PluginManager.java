// Stand-in of the Bukkit server: the plug-ins present and the registered listeners, to which it fires events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager{

	public final HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	/** Calls each registered @EventHandler method that takes this kind of event. */
	public void callEvent(Object event) throws ReflectiveOperationException{
		for (Listener listener : listeners){
			for (Method method : listener.getClass().getMethods()){
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}
}
