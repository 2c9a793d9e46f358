// Stand-in for the Bukkit API: a world whose explosions are printed.
package org.bukkit;

public class World {
	public void createExplosion(Location location, float power) {
		createExplosion(location.getX(), location.getY(), location.getZ(), power, false, true);
	}

	public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		System.out.println("Explosion at " + new Location(this, x, y, z) + " power " + power + " setFire " + setFire + " breakBlocks " + breakBlocks);
	}
}
