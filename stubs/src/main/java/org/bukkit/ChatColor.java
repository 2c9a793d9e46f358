// Stand-in for the Bukkit API: the one chat colour used, as its colour code.
package org.bukkit;

public enum ChatColor {
	RED;

	@Override
	public String toString() { return "\u00a7c"; }
}
