// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public final class UPlayerColls {
    private static final UPlayerColls INSTANCE = new UPlayerColls();
    private final Map<String, UPlayerColl> worlds = new HashMap<>();

    public static UPlayerColls get() {
        return INSTANCE;
    }

    public UPlayerColl getForWorld(final String world) {
        return worlds.computeIfAbsent(world, name -> new UPlayerColl());
    }
}
