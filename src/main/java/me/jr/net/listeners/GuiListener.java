/*
 * Runs a menu command when a player right-clicks while holding an item whose display name contains
 * a selector label, so one held item can open the kit, takedown or hat menu.
 */
package me.jr.net.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class GuiListener implements Listener {

  @EventHandler
  public void onSelectorClick(PlayerInteractEvent event) {
    Player player = event.getPlayer();
    ItemStack item = player.getItemInHand();
    // Left clicks and physical actions return here.
    if ((event.getAction() != Action.RIGHT_CLICK_AIR) && (event.getAction() != Action.RIGHT_CLICK_BLOCK))
      return;
    // Air is ruled out first, so the display name is only read from a real item.
    if ((item.getType().equals(Material.AIR)) || !item.getItemMeta().hasDisplayName())
      return;

    // These checks are not exclusive: a name containing two labels runs both commands, in this
    // order.
    if (item.getItemMeta().getDisplayName().contains("Kit Selector")) {
      player.performCommand("kit");
    }
    if (item.getItemMeta().getDisplayName().contains("Takedown Selector")) {
      player.performCommand("takedown");
    }
    if (item.getItemMeta().getDisplayName().contains("Hat Selector")) {
      player.performCommand("hat");
    }
  }
}
