// Stand-in for Bukkit's Listener: a class whose methods handle events.
package org.bukkit.event;

public interface Listener {
}
