// Stand-in for Bukkit's Color: the firework colours that the plug-in uses.
package org.bukkit;

/**
 * Bukkit's Color is a class with RGB values, not an enum.
 */
public enum Color {
    WHITE
}
