/*
 * Handles clicks in the hat menu, which is recognised by the clicked inventory's title matching
 * that of hat.hats, ignoring case. Every click in that menu is cancelled. Clicking a named item
 * puts it on the clicker's head, closes the menu and names the choice in chat.
 */
package me.jr.net.listeners;

import me.jr.net.cmd.hat;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class HatSelector implements Listener {

  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
    Player player = (Player) e.getWhoClicked();

    if (e.getInventory().getName().equalsIgnoreCase(hat.hats.getName())) {
      // Cancelled before any early return, so no click in the menu can move its items.
      e.setCancelled(true);
      if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType().equals(Material.AIR)))
        return;
      if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
        return;
      }
      if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
        return;
      }
      player.getInventory().setHelmet(e.getCurrentItem());
      e.getWhoClicked().closeInventory();
      player.sendMessage(ChatColor.GREEN + "You have chosen the "
          + e.getCurrentItem().getItemMeta().getDisplayName());
    }
  }
}
