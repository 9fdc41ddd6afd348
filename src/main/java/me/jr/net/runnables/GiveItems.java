/*
 * Each run gives five eggs to every online player whose kit is MobTamer, but only while the state
 * is INVI or IN_GAME.
 */
package me.jr.net.runnables;

import me.jr.net.kits.KitType;
import me.jr.net.kits.KitsList;
import me.jr.net.util.GameState;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveItems implements Runnable {

  @Override
  public void run() {
    for (Player players : Bukkit.getOnlinePlayers()) {
      if ((GameState.isState(GameState.IN_GAME)
          || (GameState.isState(GameState.INVI))) && KitsList.getKit(players.getUniqueId()) == KitType.MobTamer) {
        players.getInventory().addItem(new ItemStack(Material.EGG, 5));
      }
    }
  }
}
