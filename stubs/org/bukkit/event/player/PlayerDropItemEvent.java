// Stand-in for Bukkit's PlayerDropItemEvent: a player drops the held item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

    /**
     * Holds no dropped Item, unlike Bukkit's getItemDrop.
     */
    public PlayerDropItemEvent(Player player) {
        super(player);
    }
}
