// Stand-in for the server's chat colours: only the one RenveTia uses.
package org.bukkit;

public class ChatColor {
	public static final String RED = "\u00a7c";
}
