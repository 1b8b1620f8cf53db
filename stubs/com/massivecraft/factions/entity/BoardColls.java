// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;
import java.util.Map;

public final class BoardColls {
    private static final BoardColls INSTANCE = new BoardColls();
    private final Map<PS, Faction> claims = new HashMap<>();

    public static BoardColls get() {
        return INSTANCE;
    }

    public Faction getFactionAt(final PS ps) {
        Faction faction = claims.get(ps);
        return faction != null ? faction : FactionColls.get().getForWorld(ps.getWorld()).getNone();
    }

    public void setFactionAt(final PS ps, final Faction faction) {
        claims.put(ps, faction);
    }
}
