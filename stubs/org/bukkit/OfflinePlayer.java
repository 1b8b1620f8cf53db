// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.UUID;

/**
 * In Bukkit, OfflinePlayer is an interface.
 */
public class OfflinePlayer {
    private final String name;
    private final UUID uniqueId;

    public OfflinePlayer(final String name, final UUID uniqueId) {
        this.name = name;
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }
}
