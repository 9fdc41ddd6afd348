/*
 * During IN_GAME, each run checks every online player against the STOP border from BorderData.
 * Anyone outside it hears a sound, sees a flame effect, gets the configured leaveborder message
 * and loses any vehicle they ride before taking damage.
 */
package me.jr.net.runnables;

import java.util.Random;

import me.jr.net.Main;
import me.jr.net.border.BorderData;
import me.jr.net.border.BorderType;
import me.jr.net.util.GameState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WorldBorderTimer extends BukkitRunnable {
  public Main plugin;

  public WorldBorderTimer(Main instance) {
    plugin = instance;
  }

  @Override
  public void run() {
    Random r = new Random();
    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
      if (!GameState.isState(GameState.IN_GAME))
        continue;
      BorderData.inBorder(p.getLocation(), BorderType.WARN);
      if (!BorderData.inBorder(p.getLocation(), BorderType.STOP)) {
        p.playSound(p.getLocation(), Sound.FIZZ, 1.0F, 1.0F);
        p.getWorld().playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
        String smessage = plugin.getConfig().getString("main.leaveborder");
        smessage = ChatColor.translateAlternateColorCodes('&', smessage);
        p.sendMessage(smessage);
        if (p.isInsideVehicle()) {
          p.getVehicle().setPassenger(null);
          p.getVehicle().remove();
          p.getWorld().playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
          p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1.0F, 1.0F);
        }
        // nextBoolean picks 4 or 3 with even odds, which is two or one and a half hearts.
        p.damage(r.nextBoolean() ? 4 : 3);
      }
    }
  }
}
