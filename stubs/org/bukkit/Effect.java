// Stand-in for Bukkit's Effect: the sounds and particles that the plug-in plays.
package org.bukkit;

public enum Effect {
    CLICK1, MOBSPAWNER_FLAMES, POTION_SWIRL, LARGE_SMOKE, HEART
}
