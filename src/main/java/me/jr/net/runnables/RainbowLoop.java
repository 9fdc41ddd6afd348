/*
 * While in LOBBY, each run puts a wool item into slot 1 of the takedown menu, with a data value
 * from 0 to 13 given by nextInt(14), named Rainbow Takedown, so the menu icon changes color each
 * time the task repeats.
 */
package me.jr.net.runnables;

import java.util.Random;

import me.jr.net.Main;
import me.jr.net.cmd.takedown;
import me.jr.net.util.GameState;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RainbowLoop implements Runnable {
  public Main plugin;

  public RainbowLoop(Main instance) {
    plugin = instance;
  }

  @Override
  public void run() {
    if (GameState.isState(GameState.LOBBY)) {
      Random rand = new Random();
      short color = (short) rand.nextInt(14);
      ItemStack itemstack = new ItemStack(Material.WOOL, 1, color);
      ItemMeta meta = itemstack.getItemMeta();
      meta.setDisplayName(ChatColor.AQUA + "Rainbow Takedown");
      itemstack.setItemMeta(meta);
      takedown.takedowns.setItem(1, itemstack);
    }
  }
}
