// Stand-in for the server: keeps listeners and tasks, and plays a join.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static LinkedList<Listener> listeners = new LinkedList<>();
	private static LinkedList<Runnable> tasks = new LinkedList<>();

	public static Logger getLogger() {
		return Logger.getLogger("Bukkit");
	}

	public static Bukkit getScheduler() {
		return new Bukkit();
	}

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Tasks only queue here and run in order on the caller's thread during join; Bukkit runs
	 * asynchronous ones on other threads.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	public static void join(Player player) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
		while (!tasks.isEmpty()) tasks.poll().run();
	}
}
