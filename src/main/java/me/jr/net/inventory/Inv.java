/*
 * Handles clicks inside the kit selection menu, turning the clicked item's display name into the
 * player's kit. A click counts as a menu click when the clicked inventory's title matches the
 * static inv title, ignoring case. Each kit word found in the item's name records that kit in
 * KitsList.kitname under the player's UUID, closes the menu and confirms in chat. Later lookups
 * through KitsList.getKit, and so every KitsListener ability, see the new kit. The Random Kit item
 * instead clears the entry and leaves the choice to Main.randomkit.
 */
package me.jr.net.inventory;

import me.jr.net.Main;
import me.jr.net.kits.KitType;
import me.jr.net.kits.KitsList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Inv implements Listener {

    /**
     * Shared 36-slot menu whose title is the only thing used to recognise it in click events, so
     * any other inventory with the same title is handled here too.
     */
    public static Inventory inv = Bukkit.getServer().createInventory(null, 36, ChatColor.GOLD + "" + ChatColor.BOLD + "Your kits");

    @SuppressWarnings("deprecation")
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // This cast runs for every inventory click on the server, before the title check.
        Player player = (Player) e.getWhoClicked();

        // Cancelling straight away keeps menu items from being taken or moved, even when one of
        // the checks below returns early.
        if (e.getInventory().getName().equalsIgnoreCase(inv.getName())) {
            e.setCancelled(true);
            // Empty slots, air, unnamed items and clicks outside the window stop here with the
            // click already cancelled.
            if (e.getCurrentItem() == null) {
                return;
            }
            if (e.getCurrentItem().getType().equals(Material.AIR)) {
                return;
            }

            if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
                return;
            }
            // The tests use contains, so the kit word may sit anywhere in a coloured or longer
            // name; for example, Assassin Kit selects Assassin. The checks are not exclusive: a
            // name holding two kit words passes both, and the later put in this order wins.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Assassin")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                // The player's entry is replaced, so a player holds one kit at a time.
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Assassin);
                player.sendMessage(ChatColor.GREEN + "You are now a Assassin.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Fizz")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Fizz);
                player.sendMessage(ChatColor.GREEN + "You are now a Fizz.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Thor")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Thor);
                player.sendMessage(ChatColor.GREEN + "You are now a Thor.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("MobTamer")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.MobTamer);
                player.sendMessage(ChatColor.GREEN + "You are now a MobTamer.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Enchanter")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Enchanter);
                player.sendMessage(ChatColor.GREEN + "You are now a Enchanter.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Worm")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Worm);
                player.sendMessage(ChatColor.GREEN + "You are now a Worm.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Sloth")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Sloth);
                player.sendMessage(ChatColor.GREEN + "You are now a Sloth.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Viper")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Viper);
                player.sendMessage(ChatColor.GREEN + "You are now a Viper.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Ender")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Ender);
                player.sendMessage(ChatColor.GREEN + "You are now a Ender.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Vampire")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Vampire);
                player.sendMessage(ChatColor.GREEN + "You are now a Vampire.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Stomper")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Stomper);
                player.sendMessage(ChatColor.GREEN + "You are now a Stomper.");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Fisherman")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                KitsList.kitname.put(player.getUniqueId(), KitType.Fisherman);
                player.sendMessage(ChatColor.GREEN + "You are now a Fisherman.");
            }
            // Any stored kit is gone before Main.randomkit runs, and what it picks is decided
            // there.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Random Kit")) {
                e.setCancelled(true);
                e.getWhoClicked().closeInventory();
                KitsList.kitname.remove(player.getUniqueId());
                Main.randomkit(player);
            }
        }
    }
}
