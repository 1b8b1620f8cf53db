// Stand-in for the faction plug-in's API.
package com.massivecraft.factions;

public enum Rel {
    ENEMY, NEUTRAL, TRUCE, ALLY, MEMBER;

    public boolean isLessThan(final Rel rel) {
        return ordinal() < rel.ordinal();
    }
}
