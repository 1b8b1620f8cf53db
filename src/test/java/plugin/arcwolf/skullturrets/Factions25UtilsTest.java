/*
 * Checks each Factions25Utils query against the layout from Example: the turret limit, where
 * placing is refused, how long a skull on enemy land passes factionTest, and when a skull's owner
 * counts as aligned with a player. setUp re-runs enable and layOut before every test. This resets
 * any SkullTurret field a test changed and gives a new world, so the tests don't depend on their
 * order.
 */
package plugin.arcwolf.skullturrets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static plugin.arcwolf.skullturrets.Example.*;
import static plugin.arcwolf.skullturrets.Factions.Factions25Utils.*;

import com.massivecraft.factions.Rel;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class Factions25UtilsTest {

    /**
     * A fixed start time in ms keeps the results independent of the clock.
     */
    private static final long T = 1000000;

    @Before
    public void setUp() throws Exception {
        enable();
        layOut();
    }

    @Test
    public void maxTurretsComeFromFactionPower() {
        assertEquals(4.0, getMaxPlayerTurrets(alice), 0);
    }

    @Test
    public void placingIsRefusedOnEnemyLandOnly() {
        assertTrue(wrongFaction(alice, blueLand));
        assertFalse(wrongFaction(alice, redLand));
        assertFalse(wrongFaction(alice, greenLand));
        assertFalse(wrongFaction(alice, wild));
    }

    @Test
    public void skullOnEnemyLandStaysTwoMinutes() {
        PlacedSkull skull = new PlacedSkull(blueLand, alice.getUniqueId());
        assertTrue(factionTest(T, skull));
        // 120000 ms after the first call this skull fails, while one on alice's own land still
        // passes at that time.
        assertFalse(factionTest(T + 120000, skull));
        assertTrue(factionTest(T + 120000, new PlacedSkull(redLand, alice.getUniqueId())));
    }

    @Test
    public void enemyIsTargeted() {
        assertFalse(isFactionAlligned(bob, new PlacedSkull(redLand, alice.getUniqueId())));
    }

    @Test
    public void relationIsOwnTruceOrTheLesserWish() {
        // The expected results treat peaceful green as truce, so turning off truce placement
        // refuses green land.
        SkullTurret.FACT_ALLOW_PLACE_TRUCE = false;
        assertTrue(wrongFaction(alice, greenLand));
        SkullTurret.FACT_ALLOW_PLACE_NEUTRAL = false;
        // Own land stays allowed with neutral placement off.
        assertFalse(wrongFaction(alice, redLand));
        // Blue now wishes ally but red still wishes enemy, and placing is refused both ways
        // because the lesser wish wins.
        blue.setRelationWish(red, Rel.ALLY);
        assertTrue(wrongFaction(alice, blueLand));
        assertTrue(wrongFaction(bob, redLand));
    }

    @Test
    public void deathTimerRunsOnlyWithDestruction() {
        PlacedSkull skull = new PlacedSkull(blueLand, alice.getUniqueId());
        assertTrue(factionTest(T, skull));
        // This is one ms short of the 120000 at which the previous test's skull fails.
        assertTrue(factionTest(T + 119999, skull));
        SkullTurret.FACT_ALLOW_SKULL_DESTRUCT = false;
        assertFalse(factionTest(T, new PlacedSkull(blueLand, alice.getUniqueId())));
    }

    @Test
    public void offlineOwnerIsFoundByFactionScan() {
        assertFalse(isFactionAlligned(bob, new PlacedSkull(redLand, carol.getUniqueId())));
        SkullTurret.FACT_ALLOW_SKULL_DESTRUCT = false;
        assertFalse(factionTest(T, new PlacedSkull(blueLand, carol.getUniqueId())));
        // A UUID that no player has.
        PlacedSkull unknown = new PlacedSkull(blueLand, UUID.randomUUID());
        assertTrue(factionTest(T, unknown));
        assertFalse(isFactionAlligned(alice, unknown));
    }

    @Test
    public void ownerIsNeverATarget() {
        Player dave = join("dave", null);
        Bukkit.quit(dave);
        SkullTurret.FACT_TARGET_UNAFFILIATED = true;
        assertTrue(isFactionAlligned(dave, new PlacedSkull(wild, dave.getUniqueId())));
    }
}
