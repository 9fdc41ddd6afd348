/*
 * Builds the display items that stand for takedown effects. Each method makes a new one-item stack
 * of a fixed material and gives it an aqua display name. It returns a fresh stack on every call,
 * so a caller can change or hand out the result without affecting later calls.
 */
package me.jr.net.takedown;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TakeDownItems {

	public static ItemStack getBloodTakedown() {
		ItemStack item = new ItemStack(Material.REDSTONE, 1);
		// getItemMeta hands back a copy, so the name set below takes effect only once it is
		// written back with setItemMeta.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Blood Takedown");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getRainbowTakedown() {
		ItemStack item = new ItemStack(Material.WOOL, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Rainbow Takedown");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getHeartTakedown() {
		ItemStack item = new ItemStack(Material.APPLE, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Heart Takedown");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getMineralTakedown() {
		ItemStack item = new ItemStack(Material.DIAMOND, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Mineral Takedown");
		item.setItemMeta(meta);
		return item;
	}
	
}
