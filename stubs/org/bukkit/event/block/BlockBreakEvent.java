// Stand-in for Bukkit's BlockBreakEvent: a player is about to break a block.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
