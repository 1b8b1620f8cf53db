// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Faction {
    final List<UPlayer> uPlayers = new ArrayList<>();
    private final Map<FFlag, Boolean> flags = new EnumMap<>(FFlag.class);
    private final Map<Faction, Rel> relationWishes = new HashMap<>();
    private final boolean none;
    private double power;

    Faction(final boolean none) {
        this.none = none;
    }

    /**
     * Returns only what setPower stored, whereas in Factions a faction's power is summed from its
     * members' power plus any boost.
     */
    public double getPower() {
        return power;
    }

    public void setPower(final double power) {
        this.power = power;
    }

    public boolean getFlag(final FFlag flag) {
        return flags.getOrDefault(flag, false);
    }

    public void setFlag(final FFlag flag, final boolean value) {
        flags.put(flag, value);
    }

    public boolean isNone() {
        return none;
    }

    public Rel getRelationWish(final Faction faction) {
        return relationWishes.getOrDefault(faction, Rel.NEUTRAL);
    }

    public void setRelationWish(final Faction faction, final Rel rel) {
        relationWishes.put(faction, rel);
    }

    public List<UPlayer> getUPlayers() {
        return uPlayers;
    }
}
