/*
 * During IN_GAME, refreshes each player's scoreboard and, once one or no players are online,
 * broadcasts the configured win message, launches a firework at the player and schedules a server
 * shutdown 200 ticks (ten seconds) later.
 */
package me.jr.net.runnables;

import me.jr.net.Main;
import me.jr.net.util.GameState;
import me.jr.net.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Last implements Runnable {
  public Main plugin;

  public Last(Main instance) {
    plugin = instance;
  }

  @Override
  public void run() {
    if (GameState.isState(GameState.IN_GAME)) {
      for (Player p : Bukkit.getServer().getOnlinePlayers()) {
        GameLoop.setScoreboard(p);
        // The count check sits inside the loop, so with nobody online no win is announced.
        if (Bukkit.getServer().getOnlinePlayers().length <= 1) {
          String wmessage = plugin.getConfig().getString("main.winMessage");
          wmessage = ChatColor.translateAlternateColorCodes('&', wmessage);
          Bukkit.broadcastMessage(wmessage);
          Util.firework(p);
          Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
              Bukkit.getServer().shutdown();
            }
          }, 200L);
        }
      }
    }
  }
}
