/*
 * Builds the fixture shared by main and by Factions25UtilsTest, which imports these static
 * members. enable instantiates the class named by main in plugin.yml and runs its onEnable, and
 * layOut builds a fresh world with three factions, claimed chunks and players. Both must run
 * before any query, since the queries read the SkullTurret settings and the faction layout.
 */
package plugin.arcwolf.skullturrets;

import static plugin.arcwolf.skullturrets.Factions.Factions25Utils.*;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.FactionColls;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.massivecore.ps.PS;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Does the server's part: loads the plug-in, lays out a small world and asks the four jobs. */
public class Example {

    static World world;
    static Faction red, blue, green;
    static Player alice, bob, carol;
    static Location wild, redLand, blueLand, greenLand;
    /**
     * Gives each layOut a new world name, so the per-world faction and player collections start
     * empty.
     */
    private static int worlds;

    static void enable() throws Exception {
        // plugin.yml must be on the class path; its main key names the class, which is built
        // through its no-argument constructor.
        Map<String, Object> yml = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    /** Red (alice; carol, gone offline; power 20) wishes blue (bob) its enemy; green is peaceful. */
    static void layOut() {
        world = new World("world" + worlds++);
        FactionColl factions = FactionColls.get().getForWorld(world.getName());
        red = factions.create();
        blue = factions.create();
        green = factions.create();
        red.setPower(20);
        // Only red's wish is set; blue's wish toward red stays at the stub default, NEUTRAL.
        red.setRelationWish(blue, Rel.ENEMY);
        green.setFlag(FFlag.PEACEFUL, true);
        // Chunk 0, 0 is never claimed, so this spot belongs to the world's none faction.
        wild = new Location(world, 8, 64, 8);
        redLand = claim(1, red);
        blueLand = claim(2, blue);
        greenLand = claim(3, green);
        alice = join("alice", red);
        bob = join("bob", blue);
        carol = join("carol", red);
        // carol stays among the offline players, but getPlayer no longer finds her.
        Bukkit.quit(carol);
    }

    static Player join(final String name, final Faction faction) {
        Player player = new Player(name, UUID.randomUUID(), world);
        Bukkit.join(player);
        UPlayer uPlayer = UPlayer.get(player);
        // null leaves the player factionless, so getFaction gives the world's none faction.
        if (faction != null) {
            uPlayer.setFaction(faction);
        }
        return player;
    }

    private static Location claim(final int chunkX, final Faction faction) {
        // Middle of chunk (chunkX, 0): chunkX 2 gives block x 40, and 40 >> 4 is 2.
        Location land = new Location(world, chunkX * 16 + 8, 64, 8);
        BoardColls.get().setFactionAt(PS.valueOf(land), faction);
        return land;
    }

    public static void main(final String[] args) throws Exception {
        enable();
        layOut();
        PlacedSkull aliceSkull = new PlacedSkull(blueLand, alice.getUniqueId());
        PlacedSkull carolSkull = new PlacedSkull(redLand, carol.getUniqueId());
        long now = System.currentTimeMillis();
        ask("getMaxPlayerTurrets(alice)", getMaxPlayerTurrets(alice));
        ask("wrongFaction(alice, blue land)", wrongFaction(alice, blueLand));
        ask("wrongFaction(alice, green land)", wrongFaction(alice, greenLand));
        ask("factionTest(now, alice's skull on blue land)", factionTest(now, aliceSkull));
        // This is the same skull as in the line above, so any state the first call left on it
        // carries over.
        ask("factionTest(now + 2 min, same skull)", factionTest(now + 120000, aliceSkull));
        ask("isFactionAlligned(bob, offline carol's skull)", isFactionAlligned(bob, carolSkull));
        ask("isFactionAlligned(alice, offline carol's skull)", isFactionAlligned(alice, carolSkull));
    }

    private static void ask(final String question, final Object answer) {
        System.out.println(question + " = " + answer);
    }
}
