// Stand-in for a player; the permission "op" makes an operator.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

public class Player {
	private String name;
	private String ip;
	private List<String> permissions;
	public String kickMessage;
	public String message;

	public Player(String name, String ip, String... permissions) {
		this.name = name;
		this.ip = ip;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(ip, 25565);
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String permission) {
		return isOp() || permissions.contains(permission);
	}

	/**
	 * Only records and prints the message; Bukkit would disconnect the player.
	 */
	public void kickPlayer(String message) {
		kickMessage = message;
		System.out.println(name + " was kicked: " + message);
	}

	public void sendMessage(String message) {
		this.message = message;
		System.out.println("To " + name + ": " + message);
	}
}
