// Stand-in for the faction plug-in's API.
package com.massivecraft.factions;

public enum FFlag {
    PEACEFUL
}
