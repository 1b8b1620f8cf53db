/*
 * Plug-in entry point whose onEnable copies faction settings from the plug-in configuration into
 * public static fields shared across the program. The settings cover power per turret, whether
 * skulls may be destroyed, the relations on whose land a skull may be placed, and the relations
 * that turrets target. Each onEnable reassigns every field, so a value set directly at run time,
 * as the tests do, lasts only until the next enable.
 */
package plugin.arcwolf.skullturrets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SkullTurret extends JavaPlugin {

    public static double FACT_POWER_PER_TURRET;
    public static boolean FACT_ALLOW_SKULL_DESTRUCT;
    public static boolean FACT_ALLOW_PLACE_ENEMY;
    public static boolean FACT_ALLOW_PLACE_NEUTRAL;
    public static boolean FACT_ALLOW_PLACE_TRUCE;
    public static boolean FACT_ALLOW_PLACE_OWN;
    public static boolean FACT_ALLOW_PLACE_ALLY;
    public static boolean FACT_ALLOW_PLACE_PEACEFUL;
    public static boolean FACT_ALLOW_PLACE_WILDERNESS;
    public static boolean FACT_TARGET_UNAFFILIATED;
    public static boolean FACT_TARGET_ENEMY;
    public static boolean FACT_TARGET_NEUTRAL;
    public static boolean FACT_TARGET_TRUCE;
    public static boolean FACT_TARGET_PEACEFUL;
    public static boolean FACT_TARGET_ALLY;

    @Override
    public void onEnable() {
        FileConfiguration config = getConfig();
        // A missing key gives 0.0 here and false for each boolean below, so an unset option is
        // off.
        FACT_POWER_PER_TURRET = config.getDouble("factions.powerPerTurret");
        FACT_ALLOW_SKULL_DESTRUCT = config.getBoolean("factions.allowSkullDestruct");
        FACT_ALLOW_PLACE_ENEMY = config.getBoolean("factions.allowPlace.enemy");
        FACT_ALLOW_PLACE_NEUTRAL = config.getBoolean("factions.allowPlace.neutral");
        FACT_ALLOW_PLACE_TRUCE = config.getBoolean("factions.allowPlace.truce");
        FACT_ALLOW_PLACE_OWN = config.getBoolean("factions.allowPlace.own");
        FACT_ALLOW_PLACE_ALLY = config.getBoolean("factions.allowPlace.ally");
        FACT_ALLOW_PLACE_PEACEFUL = config.getBoolean("factions.allowPlace.peaceful");
        FACT_ALLOW_PLACE_WILDERNESS = config.getBoolean("factions.allowPlace.wilderness");
        FACT_TARGET_UNAFFILIATED = config.getBoolean("factions.target.unaffiliated");
        FACT_TARGET_ENEMY = config.getBoolean("factions.target.enemy");
        FACT_TARGET_NEUTRAL = config.getBoolean("factions.target.neutral");
        FACT_TARGET_TRUCE = config.getBoolean("factions.target.truce");
        FACT_TARGET_PEACEFUL = config.getBoolean("factions.target.peaceful");
        FACT_TARGET_ALLY = config.getBoolean("factions.target.ally");
    }
}
