// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static final Map<UUID, OfflinePlayer> PLAYERS = new LinkedHashMap<>();
    private static final Map<UUID, Player> ONLINE = new HashMap<>();

    private Bukkit() {
    }

    /**
     * Bukkit has no join or quit, and getOfflinePlayers here lists only players passed to join,
     * not all the server has seen.
     */
    public static void join(final Player player) {
        PLAYERS.put(player.getUniqueId(), player);
        ONLINE.put(player.getUniqueId(), player);
    }

    public static void quit(final Player player) {
        ONLINE.remove(player.getUniqueId());
    }

    public static Player getPlayer(final UUID id) {
        return ONLINE.get(id);
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return PLAYERS.values().toArray(new OfflinePlayer[0]);
    }
}
