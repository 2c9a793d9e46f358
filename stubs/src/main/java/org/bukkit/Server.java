// Stand-in for the Bukkit server: loads a plug-in jar and runs the commands read from standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;
	private Map<String, Map<String, String>> commands;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		for (String name : Arrays.copyOfRange(args, 1, args.length)) server.join(name);
		CommandSender console = new CommandSender("CONSOLE", server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
			if (words.length < 2 || sender == null) System.out.println("Not understood: " + line);
			else server.dispatch(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
		server.plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public void load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		// Overwritten on every load, so the test can load twice; Bukkit.setServer refuses a second
		// server.
		Bukkit.server = this;
		plugin.onEnable();
	}

	public Player join(String name) {
		Player player = new Player(name, this, new Location(world, 0, 64, 0));
		players.put(name, player);
		System.out.println(name + " joined");
		return player;
	}

	public Player getPlayer(String name) { return players.get(name); }
	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public void dispatch(CommandSender sender, String name, String... args) {
		// Only exact names from plugin.yml match here; aliases listed there, which Bukkit
		// registers, are ignored.
		if (!commands.containsKey(name)) sender.sendMessage("Unknown command: /" + name);
		else try {
			if (!plugin.onCommand(sender, new Command(name), name, args)) sender.sendMessage(commands.get(name).get("usage").replace("<command>", name));
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while running /" + name);
			e.printStackTrace();
		}
	}
}
