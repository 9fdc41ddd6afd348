// Stand-in for Bukkit's EntityExplodeEvent: an explosion is about to break blocks.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
}
