/*
 * Plugin entry point that stores itself and a new IP cache in static fields, writes the default
 * config if none exists, and registers the join listener. The static accessors let CheckVPN read
 * config and share cached verdicts between the main thread and async check tasks.
 */
package renvetia;

import java.io.File;
import java.util.Hashtable;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RenveTia extends JavaPlugin {
	private static JavaPlugin plugin;
	// Cached VPN check results, keyed by IP address
	private static Hashtable<String,Boolean> ips;
	
	@Override
	public void onEnable() {
		plugin = this;
		ips = new Hashtable<String, Boolean>();
		File file = new File(this.getDataFolder(), "config.yml");
		
		if (!file.exists()) {
			getLogger().log(Level.WARNING, "Config file did not exist. Default values have been added");
			this.saveDefaultConfig();
		}
		
		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
		
		Bukkit.getLogger().log(Level.INFO, "RenveTia v" + this.getDescription().getVersion() + " is now protecting your server.");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getLogger().log(Level.INFO, "RenveTia v" + this.getDescription().getVersion() + " has shutdown.");
	}
	
	public static JavaPlugin getPlugin() {
		return plugin;
	}
	
	public static void addIP(String ip, boolean bad) {
		ips.put(ip, bad);
	}
	
	/**
	 * Callers check isIPCached first, because unboxing the null returned for a missing key would
	 * throw.
	 */
	public static boolean getIP(String ip) {
		return ips.get(ip);
	}
	
	public static boolean isIPCached(String ip) {
		return ips.containsKey(ip);
	}
}
