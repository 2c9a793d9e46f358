// Stand-in for the Bukkit API: the console or a player; what it is told is printed.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
	private final String name;
	private final Server server;

	public CommandSender(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	public Server getServer() { return server; }
	public String getName() { return name; }
}
