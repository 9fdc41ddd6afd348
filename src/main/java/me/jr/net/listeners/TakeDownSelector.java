/*
 * Handles clicks in the takedown menu: any click in an inventory whose name matches
 * takedown.takedowns is cancelled so items cannot be moved. Clicking a named item whose display
 * name contains Rainbow Takedown or Mineral Takedown calls Tklist.remove, adds the player's UUID
 * to the matching list, closes the menu and confirms the choice.
 */
package me.jr.net.listeners;

import me.jr.net.cmd.takedown;
import me.jr.net.takedown.Tklist;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class TakeDownSelector implements Listener {

  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
    Player player = (Player) e.getWhoClicked();

    // Menu GUI Selector
    if (e.getInventory().getName().equalsIgnoreCase(takedown.takedowns.getName())) {
      e.setCancelled(true);
      // These early returns come after the cancel, so clicks on empty slots, unnamed items or
      // outside the window still move nothing.
      if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType().equals(Material.AIR)))
        return;
      if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
        return;
      }
      if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
        return;
      }

      // Rainbow takedown
      if (e.getCurrentItem().getItemMeta().getDisplayName()
          .contains("Rainbow Takedown")) {
        e.setCancelled(true);
        e.getWhoClicked().closeInventory();
        // Tklist.remove runs before the add, so an earlier choice can be dropped when the player
        // switches takedowns.
        Tklist.remove(player);
        Tklist.rainbow.add(player.getUniqueId());
        player.sendMessage(ChatColor.GREEN + "You have chosen the "
            + e.getCurrentItem().getItemMeta().getDisplayName());
      }
      // mineral takedown
      if (e.getCurrentItem().getItemMeta().getDisplayName()
          .contains("Mineral Takedown")) {
        e.setCancelled(true);
        e.getWhoClicked().closeInventory();
        Tklist.remove(player);
        Tklist.mineral.add(player.getUniqueId());
        player.sendMessage(ChatColor.GREEN + "You have chosen the "
            + e.getCurrentItem().getItemMeta().getDisplayName());
      }

    }
  }
}
