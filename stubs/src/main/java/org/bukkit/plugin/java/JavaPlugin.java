// Stand-in for the plugin base; reads its .yml files as "key: value" lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

public class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public Config getDescription() {
		return new Config(() -> getClass().getResourceAsStream("/plugin.yml"));
	}

	/**
	 * Rereads the file on each call; Bukkit caches the loaded config.
	 */
	public Config getConfig() {
		return new Config(() -> new FileInputStream(new File(getDataFolder(), "config.yml")));
	}

	public File getDataFolder() {
		return new File("plugins", getDescription().getString("name"));
	}

	public Logger getLogger() {
		return Logger.getLogger(getDescription().getString("name"));
	}

	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		try {
			// Fails when config.yml already exists; Bukkit's saveDefaultConfig keeps an existing
			// file.
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml").toPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static class Config extends Properties {
		Config(Callable<InputStream> source) {
			try (InputStream in = source.call()) {
				load(in);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public String getString(String key) {
			return getProperty(key);
		}

		public String getVersion() {
			return getProperty("version");
		}
	}
}
