/*
 * On every join, starts the VPN check for the player, then for operators makes the update request
 * synchronously inside the handler and warns them in red if the version is outdated.
 */
package renvetia;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventListener implements Listener {
	@EventHandler
	public void onLogin(PlayerJoinEvent e) {
		CheckVPN.start(e.getPlayer());
		
		if (e.getPlayer().isOp()) {
			try {
				if(!CheckVPN.isUpdated()) {
					e.getPlayer().sendMessage(ChatColor.RED + "RenveTia is outdated and needs to be updated ASAP.");
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
