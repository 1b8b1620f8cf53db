// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double z;

    /**
     * Drops y, unlike Bukkit's Location, which keeps it.
     */
    public Location(final World world, final double x, final double y, final double z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }
}
