// Stand-in for Bukkit's FoodLevelChangeEvent: a player's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

    private final int level;

    public FoodLevelChangeEvent(int level) {
        this.level = level;
    }

    public int getFoodLevel() {
        return level;
    }
}
