/*
 * Builds the hat items. Each method creates a new stack of one block material and gives it an aqua
 * display name ending in "Hat". Callers can tell hats apart by material and by name. Two of them
 * use the same material and differ only in data value, and two others share a display name.
 */
package me.jr.net.util;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hats {

	/**
	 * The ItemStack(Material, int) form sets the amount to 1 explicitly. The single-argument form
	 * used further down gives the same amount by default.
	 */
	public static ItemStack getGoldHat() {
		ItemStack item = new ItemStack(Material.GOLD_BLOCK, 1);
		// The meta is a copy, so the name applies only after setItemMeta writes it back.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Gold Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getLapisHat() {
		ItemStack item = new ItemStack(Material.LAPIS_BLOCK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Lapis Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getBrickHat() {
		// The third constructor argument sets the damage/data value to 8. This stack therefore
		// differs from the plain SMOOTH_BRICK of getStonebrickHat only by that value and its name.
		ItemStack item = new ItemStack(Material.SMOOTH_BRICK, 1, (short) 8);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Brick Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getEmeraldHat() {
		ItemStack item = new ItemStack(Material.EMERALD_BLOCK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Emerald Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getQuartzHat() {
		ItemStack item = new ItemStack(Material.QUARTZ_BLOCK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Quartz Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getStonebrickHat() {
		// No data value is given here, so it stays at the default of 0. This is the plain
		// counterpart of getBrickHat.
		ItemStack item = new ItemStack(Material.SMOOTH_BRICK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Stonebrick Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getWorkbenchHat() {
		ItemStack item = new ItemStack(Material.WORKBENCH);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Workbench Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getStoneHat() {
		ItemStack item = new ItemStack(Material.STONE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Stone Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getIceHat() {
		ItemStack item = new ItemStack(Material.ICE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Ice Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getLeavesHat() {
		ItemStack item = new ItemStack(Material.LEAVES);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Leaves Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getRedstoneHat() {
		ItemStack item = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Redstone Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getRLampHat() {
		// Uses the unlit lamp material.
		ItemStack item = new ItemStack(Material.REDSTONE_LAMP_OFF);
		ItemMeta meta = item.getItemMeta();
		// This display name is the same as getRedstoneHat's, so code that matches on the name
		// cannot tell these two hats apart and must compare materials instead.
		meta.setDisplayName(ChatColor.AQUA + "Redstone Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getBookshelfHat() {
		ItemStack item = new ItemStack(Material.BOOKSHELF);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Bookshelf Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getSpongeHat() {
		ItemStack item = new ItemStack(Material.SPONGE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Sponge Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getBedrockHat() {
		ItemStack item = new ItemStack(Material.BEDROCK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Bedrock Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getWoodHat() {
		// Single-argument constructor, so this is a one-item stack with data value 0.
		ItemStack item = new ItemStack(Material.WOOD);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Wood Hat");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getCactusHat() {
		ItemStack item = new ItemStack(Material.CACTUS);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Cactus Hat");
		item.setItemMeta(meta);
		return item;
	}

}
