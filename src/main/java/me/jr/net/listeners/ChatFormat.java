/*
 * Colors each player's display name on join using the first permission they hold, checked from
 * admin down to pro with white as the fallback, then formats every chat line as that display name,
 * a white separator and the message.
 */
package me.jr.net.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChatFormat implements Listener {
  @EventHandler
  public void onjoin(PlayerJoinEvent event) {
    Player p = event.getPlayer();
    if (p.hasPermission("color.admin")) {
      // Order matters: a player holding several of these permissions gets only the first color in
      // this chain.
      p.setDisplayName(ChatColor.RED + p.getName());
    } else if (p.hasPermission("color.mod")) {
      p.setDisplayName(ChatColor.LIGHT_PURPLE + p.getName());
    } else if (p.hasPermission("color.legend")) {
      p.setDisplayName(ChatColor.YELLOW + p.getName());
    } else if (p.hasPermission("color.master")) {
      p.setDisplayName(ChatColor.AQUA + p.getName());
    } else if (p.hasPermission("color.pro")) {
      p.setDisplayName(ChatColor.GOLD + p.getName());
    } else {
      p.setDisplayName(ChatColor.WHITE + p.getName());
    }
  }

  @EventHandler
  public void silentMode(AsyncPlayerChatEvent event) {
    // Percent signs are stripped because the message is placed inside the format string itself,
    // where a stray % would be read as a placeholder.
    String message = event.getMessage().replace("%", "");
    event.setFormat(event.getPlayer().getDisplayName() + ChatColor.WHITE + " > " + message);
  }
}
