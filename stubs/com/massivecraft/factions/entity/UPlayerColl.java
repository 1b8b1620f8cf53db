// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public class UPlayerColl {
    final Map<String, UPlayer> uPlayers = new HashMap<>();

    public UPlayer get(final String name) {
        return uPlayers.get(name);
    }
}
