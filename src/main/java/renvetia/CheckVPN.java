/*
 * Decides whether a joining player's IP belongs to a VPN and kicks them if so. start skips players
 * with the bypass permission, kicks at once on a cached positive verdict, and otherwise runs
 * runCheck on an async task so the HTTP lookup does not block the main thread. isVPN reads the
 * shared cache in RenveTia first, then queries the configured apiUrl with the IP appended and
 * stores the JSON "bad" flag back into that cache. isUpdated reads the first line returned by
 * updateUrl plus the plugin version.
 */
package renvetia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.json.JSONObject;

public class CheckVPN {
	public static void start(Player pl) {
		if (pl.hasPermission("renvetia.bypass")) return;
		String ip = pl.getAddress().getAddress().getHostAddress();
		
		// A cached false still falls through to the async task, where isVPN returns the cached
		// value without a request.
		if (RenveTia.isIPCached(ip) && RenveTia.getIP(ip)) {
			pl.kickPlayer(ChatColor.RED + RenveTia.getPlugin().getConfig().getString("kickMessage"));
			return;
		}
		
		Bukkit.getScheduler().runTaskAsynchronously(RenveTia.getPlugin(), new Runnable() {
			@Override
			public void run() {
				runCheck(pl);
			}
		});
	}
	
	public static void runCheck(Player pl) {
		String address = pl.getAddress().getAddress().getHostAddress();
		final String msg = RenveTia.getPlugin().getConfig().getString("kickMessage");
		try {
			if (isVPN(address)) {
				// Kicking has to happen on the main server thread
				Bukkit.getScheduler().runTask(RenveTia.getPlugin(), new Runnable() {
					@Override
					public void run() {
						pl.kickPlayer(ChatColor.RED + msg);
					}
				});
				
				Bukkit.getLogger().info(pl.getName() + " just tried to use a VPN! (" + address + ")");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isVPN(String ip) throws Exception {
		if (RenveTia.isIPCached(ip)) return RenveTia.getIP(ip);
		JSONObject json = new JSONObject(IOUtils.toString(new URL(RenveTia.getPlugin().getConfig().getString("apiUrl") + ip), Charset.forName("UTF-8")));
		if (json == null) return false;
		
		// Boolean.parseBoolean ignores case, so "bad" marks the IP only when its text is "true" in
		// any case; any other value is cached as false.
		if (Boolean.parseBoolean(json.get("bad").toString())) {
			RenveTia.addIP(ip, true);
			return true;
		} else {
			RenveTia.addIP(ip, false);
			return false;
		}
	}
	
	public static boolean isUpdated() throws IOException {
		URL data = null;
		try {
			data = new URL(RenveTia.getPlugin().getConfig().getString("updateUrl") + RenveTia.getPlugin().getDescription().getVersion());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		String webpageAsString = "";
		try (BufferedReader in = new BufferedReader(new InputStreamReader(data.openStream()))) {
			webpageAsString = in.readLine();
		}
		
		// A response with no lines counts as up to date; only a first line of exactly OUTDATED
		// reports false.
		if (webpageAsString == null) {
			return true;
		}
		
		if (webpageAsString.equals("OUTDATED")) {
			return false;
		}
		
		return true;
	}
}
