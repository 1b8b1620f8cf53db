package plugin.arcwolf.skullturrets;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Utils {

    public static Player getPlayerFromUUID(final UUID uuid) {
        return Bukkit.getPlayer(uuid);
    }

    /** The player with that UUID among all who have joined, or null. */
    public static OfflinePlayer getOfflinePlayerFromUUID(final UUID uuid) {
        for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
            if (uuid.equals(player.getUniqueId())) {
                return player;
            }
        }
        return null;
    }
}
