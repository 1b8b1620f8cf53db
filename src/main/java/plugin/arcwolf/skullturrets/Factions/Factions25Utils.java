/*
 * Applies the Factions plugin's territory and relation rules to skull turrets. It covers four
 * things: a turret budget from faction power, whether a placed skull may stay where it is, whether
 * a player is spared by a skull, and whether a clicked spot is closed to placement. Each check
 * first finds the skull owner's faction, from the online player or, for an offline owner, by
 * scanning the world's factions for the owner's UUID. It then compares that faction with the
 * faction of a location or of a target player through one relation helper. SkullTurret's FACT_
 * flags choose which relations block placement or permit targeting.
 */
package plugin.arcwolf.skullturrets.Factions;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.FactionColls;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.factions.entity.UPlayerColl;
import com.massivecraft.factions.entity.UPlayerColls;
import com.massivecraft.massivecore.ps.PS;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.SkullTurret;
import plugin.arcwolf.skullturrets.Utils;

public class Factions25Utils {

    /**
     * Divides the player's faction power by FACT_POWER_PER_TURRET with no rounding, so a power of
     * 25 with a setting of 10 gives 2.5.
     */
    public static double getMaxPlayerTurrets(final Player player) {
        UPlayer uPlayer = UPlayer.get(player);
        return uPlayer.getFaction().getPower() / SkullTurret.FACT_POWER_PER_TURRET;
    }

    /**
     * Returns true when no enabled rule forbids the skull's spot. On a forbidden spot it returns
     * doDeathRattle's result if FACT_ALLOW_SKULL_DESTRUCT is set, or false if it is not. cTime
     * goes to doDeathRattle along with the skull's death timer and 120000, which is 2 * 60 * 1000.
     */
    public static boolean factionTest(final long cTime, final PlacedSkull pc) {
        Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(pc.getLocation()));

        if (testFaction != null) {
            boolean isEnemy;
            boolean isNeutral;
            boolean isTruce;
            boolean isOwnFaction;
            boolean isAlly;
            boolean isPeaceful;
            boolean isWilderness;

            // An owner who is neither online nor known offline cannot be judged, so the skull
            // passes.
            Player owner = Utils.getPlayerFromUUID(pc.getSkullCreator());
            Faction ownerFaction = null;

            if (owner != null) {
                ownerFaction = UPlayer.get(owner).getFaction();
            } else {
                final OfflinePlayer oPlayer = Utils.getOfflinePlayerFromUUID(pc.getSkullCreator());
                if (oPlayer == null) {
                    return true;
                }
                ownerFaction = getOfflinePlayerFaction(pc.getWorld(), oPlayer.getUniqueId());
            }

            // A factionless owner has no relation to check, so the skull passes.
            if (ownerFaction != null) {
                // Any exception while reading relations or flags makes the skull pass rather than
                // removing it.
                try {
                    isEnemy = (getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY);
                    isNeutral = (getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL);
                    isTruce = (getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE);
                    isOwnFaction = testFaction.equals(ownerFaction);
                    isAlly = (getFactionRelations(ownerFaction, testFaction) == Rel.ALLY);
                    isPeaceful = testFaction.getFlag(FFlag.PEACEFUL);
                    isWilderness = testFaction.isNone();

                    // The first matching rule wins, so order matters. getFactionRelations reports
                    // TRUCE whenever either side is peaceful, so peaceful land meets the truce
                    // rule before the peaceful rule. The neutral rule excludes wilderness so that
                    // neutral wilderness falls through to the wilderness rule.
                    if (!SkullTurret.FACT_ALLOW_PLACE_ENEMY && isEnemy) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_NEUTRAL && isNeutral && !isWilderness) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_TRUCE && isTruce) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_OWN && isOwnFaction) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_ALLY && isAlly) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_PEACEFUL && isPeaceful) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else if (!SkullTurret.FACT_ALLOW_PLACE_WILDERNESS && isWilderness) {
                        return SkullTurret.FACT_ALLOW_SKULL_DESTRUCT ? pc.doDeathRattle(pc.getDeathTimer(), cTime, 2 * 60 * 1000) : false;
                    } else {
                        return true;
                    }
                } catch (Exception exception) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Scans every player of every faction in the world's collection and returns the first faction
     * holding the UUID, so the cost grows with the total membership. It returns null when the
     * collection, its contents or a match is missing.
     */
    private static Faction getOfflinePlayerFaction(World world, UUID playerUUID) {
        FactionColl factionColl = FactionColls.get().getForWorld(world.getName());
        if (factionColl == null) {
            return null;
        }
        final Collection<Faction> factions = factionColl.getAll();
        if (factions == null) {
            return null;
        }
        for (Faction faction : factions) {
            for (UPlayer uPlayer : faction.getUPlayers()) {
                // Players without a stored UUID are skipped so that equals is never called on
                // null.
                if (uPlayer.getUuid() != null && uPlayer.getUuid().equals(playerUUID)) {
                    return faction;
                }
            }
        }
        return null;
    }

    /**
     * True means the player is treated as aligned with the skull's owner, and false means the
     * player may be targeted. Any owner lookup that fails returns false.
     */
    public static boolean isFactionAlligned(final Player player, final PlacedSkull pc) {
        Player owner = Utils.getPlayerFromUUID(pc.getSkullCreator());
        UPlayer ownerUPlayer = null;
        Faction ownerFaction = null;
        if (owner != null) {
            ownerUPlayer = UPlayer.get(owner);
            ownerFaction = ownerUPlayer.getFaction();
        } else {
            final OfflinePlayer oPlayer = Utils.getOfflinePlayerFromUUID(pc.getSkullCreator());
            if (oPlayer == null) {
                return false;
            }
            // For an offline owner the player record is looked up by name in the world's
            // collection, while the faction is found by UUID.
            UPlayerColl uplayerColl = UPlayerColls.get().getForWorld(pc.getWorld().getName());
            ownerUPlayer = uplayerColl.get(oPlayer.getName());
            ownerFaction = getOfflinePlayerFaction(pc.getWorld(), oPlayer.getUniqueId());
        }

        if (ownerUPlayer == null) {
            return false;
        }

        UPlayer testUPlayer = UPlayer.get(player);

        if (testUPlayer == null) {
            return false;
        }
        // Matching names mean the player is the owner, who is always aligned.
        if (testUPlayer.getName().equals(ownerUPlayer.getName())) {
            return true;
        }

        Faction testFaction = testUPlayer.getFaction();

        // ownerFaction may be null here. equals then fails, and the next branch handles a
        // factionless owner when unaffiliated targeting is on.
        if (SkullTurret.FACT_TARGET_UNAFFILIATED && testFaction == null) {
            return false;
        } else if (testFaction.equals(ownerFaction)) {
            return true;
        } else if (SkullTurret.FACT_TARGET_UNAFFILIATED && ownerFaction == null) {
            return false;
        } else if (SkullTurret.FACT_TARGET_ENEMY && getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY) {
            return false;
        } else if (SkullTurret.FACT_TARGET_NEUTRAL && getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL) {
            return false;
        } else if (SkullTurret.FACT_TARGET_TRUCE && getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE) {
            return false;
        } else if (SkullTurret.FACT_TARGET_PEACEFUL && testFaction.getFlag(FFlag.PEACEFUL)) {
            return false;
        } else if (SkullTurret.FACT_TARGET_ALLY && getFactionRelations(ownerFaction, testFaction) == Rel.ALLY) {
            return false;
        } else if (SkullTurret.FACT_TARGET_UNAFFILIATED && testFaction.isNone()) {
            return false;
        }

        // Reached when no enabled targeting rule matches the relation.
        return true;
    }

    /**
     * True means the owner may not place at the clicked spot. It uses the same rules and order as
     * factionTest but only for an online owner and without any destruct step, and it prints which
     * rule matched.
     */
    public static boolean wrongFaction(Player owner, final Location click) {

        Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(click));

        // Unclaimed lookups returning null or a missing owner never block placement.
        if (testFaction == null || owner == null) {
            return false;
        }

        UPlayer ownerUPlayer = UPlayer.get(owner);
        if (ownerUPlayer == null) {
            return false;
        }

        // The owner's relation to the spot's faction is derived from getFactionRelations. For
        // example, own land yields MEMBER, so of all the rules only the own-faction rule can block
        // it.
        Faction ownerFaction = ownerUPlayer.getFaction();

        boolean isEnemy;
        boolean isNeutral;
        boolean isTruce;
        boolean isOwnFaction;
        boolean isAlly;
        boolean isPeaceful;
        boolean isWilderness;

        isEnemy = (getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY);
        isNeutral = (getFactionRelations(ownerFaction, testFaction) == Rel.NEUTRAL);
        isTruce = (getFactionRelations(ownerFaction, testFaction) == Rel.TRUCE);
        isOwnFaction = testFaction.equals(ownerFaction);
        isAlly = (getFactionRelations(ownerFaction, testFaction) == Rel.ALLY);
        isPeaceful = testFaction.getFlag(FFlag.PEACEFUL);
        isWilderness = testFaction.isNone();

        if (!SkullTurret.FACT_ALLOW_PLACE_ENEMY && isEnemy) {
            // Prints the matching rule to standard output.
            System.out.println("Enemy Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_NEUTRAL && isNeutral && !isWilderness) {
            System.out.println("Neutral Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_TRUCE && isTruce) {
            System.out.println("Truce Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_OWN && isOwnFaction) {
            System.out.println("Own Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_ALLY && isAlly) {
            System.out.println("Ally Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_PEACEFUL && isPeaceful) {
            System.out.println("Peaceful Place true");
            return true;
        } else if (!SkullTurret.FACT_ALLOW_PLACE_WILDERNESS && isWilderness) {
            System.out.println("Wilderness Place true");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the effective relation. Either side null gives NEUTRAL, and the same faction gives
     * MEMBER. Otherwise, if either side is peaceful the result is TRUCE whatever the two sides
     * wish.
     */
    private static Rel getFactionRelations(Faction first, Faction second) {
        if (first == null || second == null) {
            return Rel.NEUTRAL;
        }
        if (first.equals(second)) {
            return Rel.MEMBER;
        } else {
            if (first.getFlag(FFlag.PEACEFUL) || second.getFlag(FFlag.PEACEFUL)) {
                return Rel.TRUCE;
            } else {
                // Each side's wish is read separately because the two may differ. If one side
                // wishes ALLY and the other ENEMY, the one that isLessThan ranks lower is
                // returned.
                Rel firstToSecondRel = first.getRelationWish(second);
                Rel secondToFirstRel = second.getRelationWish(first);

                // The lesser of the two relation wishes applies
                return (firstToSecondRel.isLessThan(secondToFirstRel)) ? firstToSecondRel : secondToFirstRel;
            }
        }
    }
}
