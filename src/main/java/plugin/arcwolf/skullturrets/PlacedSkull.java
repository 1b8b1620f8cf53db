/*
 * Holds a placed skull's location and the UUID of the player who placed it, plus a millisecond
 * death timer that doDeathRattle starts and then measures against a window.
 */
package plugin.arcwolf.skullturrets;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class PlacedSkull {

    private final Location location;
    private final UUID skullCreator;
    private long deathTimer;

    public PlacedSkull(final Location location, final UUID skullCreator) {
        this.location = location;
        this.skullCreator = skullCreator;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public UUID getSkullCreator() {
        return skullCreator;
    }

    public long getDeathTimer() {
        return deathTimer;
    }

    /** Starts the timer at the first call; true until window ms have passed since. */
    public boolean doDeathRattle(final long deathTimer, final long cTime, final int window) {
        if (deathTimer == 0) {
            this.deathTimer = cTime;
            return true;
        }
        // Measured from the passed deathTimer argument: with start 1000000 and window 120000,
        // cTime 1119999 gives true and 1120000 gives false.
        return cTime - deathTimer < window;
    }
}
