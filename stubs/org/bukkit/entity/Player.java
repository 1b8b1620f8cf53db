// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;

/**
 * In Bukkit, Player is an interface.
 */
public class Player extends OfflinePlayer {
    private final World world;

    public Player(final String name, final UUID uniqueId, final World world) {
        super(name, uniqueId);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
