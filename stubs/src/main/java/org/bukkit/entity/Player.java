// Stand-in for the Bukkit API: an online player; each change is printed.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private double health = 20;
	private int foodLevel = 20;
	private Location location;
	private boolean allowFlight;

	public Player(String name, Server server, Location location) {
		super(name, server);
		this.location = location;
	}

	public double getHealth() { return health; }
	public double getMaxHealth() { return 20; }
	public int getFoodLevel() { return foodLevel; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean getAllowFlight() { return allowFlight; }

	/**
	 * Any value is stored here; Bukkit's setHealth throws IllegalArgumentException outside 0 to
	 * getMaxHealth(), which this stub fixes at 20.
	 */
	public void setHealth(double health) { report("health", this.health = health); }
	public void setFoodLevel(int foodLevel) { report("food level", this.foodLevel = foodLevel); }
	public void teleport(Location location) { report("location", this.location = location); }
	public void setAllowFlight(boolean allowFlight) { report("allow-flight", this.allowFlight = allowFlight); }

	public void hidePlayer(Player player) { report("view of " + player.getName(), "hidden"); }
	public void showPlayer(Player player) { report("view of " + player.getName(), "shown"); }

	private void report(String what, Object value) { System.out.println(getName() + "'s " + what + " is now " + value); }
}
