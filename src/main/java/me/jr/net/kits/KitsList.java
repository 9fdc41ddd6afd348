/*
 * Server-wide kit state kept in static collections keyed by player UUID, plus each kit's starting
 * items.
 */
package me.jr.net.kits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KitsList {

    public static ArrayList<UUID> players = new ArrayList<>();
    public static ArrayList<ItemStack> Items = new ArrayList<>();

    public static ArrayList<UUID> specs = new ArrayList<>();
    /**
     * Sets used by KitsListener: the Assassin cooldown, the Assassin's tripled-damage window and
     * the Thor strike cooldown.
     */
    public static ArrayList<UUID> assassin = new ArrayList<>();
    public static ArrayList<UUID> assassindebuff = new ArrayList<>();
    public static ArrayList<UUID> thor = new ArrayList<UUID>();

    public static HashMap<UUID, KitType> kitname = new HashMap<UUID, KitType>();

    /**
     * Falls back to None for players with no entry, so callers can compare kits without a null
     * check.
     */
    public static KitType getKit(UUID un) {
        if (kitname.containsKey(un)) {
            return kitname.get(un);
        }
        return KitType.None;
    }

    /**
     * Reads kitname directly, so a player without an entry gets nothing. The items given are what
     * KitsListener's ability handlers look for, such as redstone for Assassin, the wooden axe for
     * Thor and the book for Enchanter.
     */
    public static void giveKits(Player player) {
        if (kitname.get(player.getUniqueId()) == KitType.Assassin) {
            player.getInventory().addItem(new ItemStack(Material.REDSTONE, 5));
        }
        if (kitname.get(player.getUniqueId()) == KitType.Thor) {
            player.getInventory().addItem(new ItemStack(Material.WOOD_AXE, 1));
        }
        if (kitname.get(player.getUniqueId()) == KitType.MobTamer) {
            player.getInventory().addItem(new ItemStack(Material.EGG, 5));
        }
        if (kitname.get(player.getUniqueId()) == KitType.Enchanter) {
            player.getInventory().addItem(new ItemStack(Material.ENCHANTED_BOOK, 1));
        }
        if (kitname.get(player.getUniqueId()) == KitType.Fisherman) {
            player.getInventory().addItem(new ItemStack(Material.FISHING_ROD, 1));
        }
    }


}
