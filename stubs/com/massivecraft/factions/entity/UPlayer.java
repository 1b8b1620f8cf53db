// Stand-in for the faction plug-in's API.
package com.massivecraft.factions.entity;

import java.util.UUID;

import org.bukkit.entity.Player;

public class UPlayer {
    private final String world;
    private final String name;
    private final UUID uuid;
    private Faction faction;

    private UPlayer(final String world, final Player player) {
        this.world = world;
        this.name = player.getName();
        this.uuid = player.getUniqueId();
    }

    public static UPlayer get(final Object player) {
        // Only a Player is accepted here and any other argument throws ClassCastException, whereas
        // Factions also resolves other identifiers such as names.
        Player online = (Player) player;
        String world = online.getWorld().getName();
        return UPlayerColls.get().getForWorld(world).uPlayers.computeIfAbsent(online.getName(), name -> new UPlayer(world, online));
    }

    public Faction getFaction() {
        return faction != null ? faction : FactionColls.get().getForWorld(world).getNone();
    }

    public void setFaction(final Faction faction) {
        if (this.faction != null) {
            this.faction.uPlayers.remove(this);
        }
        this.faction = faction;
        faction.uPlayers.add(this);
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
