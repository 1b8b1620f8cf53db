// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FactionColl {
    private final Faction none = new Faction(true);
    private final List<Faction> factions = new ArrayList<>(Arrays.asList(none));

    public Faction create() {
        Faction faction = new Faction(false);
        factions.add(faction);
        return faction;
    }

    public Faction getNone() {
        return none;
    }

    public Collection<Faction> getAll() {
        return factions;
    }
}
