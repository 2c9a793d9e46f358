// Stand-in for the Bukkit API: the chat colour used, as its code.
package org.bukkit;

public enum ChatColor {
	RED;

	@Override
	public String toString() { return "\u00a7c"; }
}
