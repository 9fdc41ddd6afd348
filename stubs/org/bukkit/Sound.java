// Stand-in for Bukkit's Sound: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
    CHICKEN_EGG_POP, ANVIL_LAND, ANVIL_BREAK, NOTE_PIANO, ORB_PICKUP, FIZZ
}
