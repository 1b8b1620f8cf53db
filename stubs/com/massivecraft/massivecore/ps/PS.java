// Stand-in for the faction plug-in's API.
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

public final class PS {
    private final String world;
    private final String key;

    private PS(final String world, final int chunkX, final int chunkZ) {
        this.world = world;
        this.key = world + "/" + chunkX + "/" + chunkZ;
    }

    public static PS valueOf(final Location location) {
        // Keeps only world and chunk; MassiveCore's PS also keeps exact coordinates.
        return new PS(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    public String getWorld() {
        return world;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof PS && key.equals(((PS) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
