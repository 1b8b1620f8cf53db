// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public final class FactionColls {
    private static final FactionColls INSTANCE = new FactionColls();
    private final Map<String, FactionColl> worlds = new HashMap<>();

    public static FactionColls get() {
        return INSTANCE;
    }

    public FactionColl getForWorld(final String world) {
        return worlds.computeIfAbsent(world, name -> new FactionColl());
    }
}
