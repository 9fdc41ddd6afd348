/*
 * Builds lobby and menu items: a plain compass, a random-kit button with one lore line, a one-page
 * rule book, glass with a blank name, selector items, an air stack and a store item. Every call
 * returns a new stack, so callers never share an instance.
 */
package me.jr.net.util;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class Itemstack {

	/**
	 * No meta is changed, so the compass keeps its default name.
	 */
	public static ItemStack getCompass() {
		ItemStack item = new ItemStack(Material.COMPASS, 1);
		return item;
	}

	public static ItemStack RandomSelector() {

		ItemStack item = new ItemStack(Material.STONE_BUTTON);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA + "Random Kit");
		// The lore is a list with one line per entry. Here there is a single gray line.
		ArrayList<String> lores = new ArrayList<String>();
		lores.add(ChatColor.GRAY + "Select a random kit that you own");
		meta.setLore(lores);
		item.setItemMeta(meta);

		return item;
	}

	public static ItemStack getRuleBook() {

		ItemStack item = new ItemStack(Material.WRITTEN_BOOK,
				1);
		// A WRITTEN_BOOK yields BookMeta, so the cast holds and gives access to author and pages.
		BookMeta book = (BookMeta) item.getItemMeta();
		// The empty string makes this a string concatenation. Adding two ChatColor values directly
		// would not compile.
		book.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD
				+ "Rule Book");
		book.setAuthor("Server Staff");
		// One page: a yellow welcome line between black divider rows, followed by a black hint
		// about picking a kit.
		book.addPage(ChatColor.BLACK + "-x+x-x+x-x+x-x+x-\n"
				+ ChatColor.YELLOW + "Welcome to N/A\n" + ChatColor.BLACK
				+ "-x+x-x+x-x+x-x+x-\n" + "\n"
				+ ChatColor.BLACK
				+ "You can start by selecting one"
				+ " of our various kits then start playing!\n" + "\n"
				+ ChatColor.BLACK + "-x+x-x+x-x+x-x+x-\n");
		item.setItemMeta(book);
		return item;

	}

	public static ItemStack Glass() {
		ItemStack item = new ItemStack(Material.GLASS);
		ItemMeta meta = item.getItemMeta();
		// A single space makes the item show with a blank name.
		meta.setDisplayName(" ");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getKitSelector() {
		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Kit Selector");
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getTakeDownSelector() {
		ItemStack item = new ItemStack(Material.GLOWSTONE_DUST);
		ItemMeta meta = item.getItemMeta();
		// Only the name and the material separate this selector from the kit and hat selectors.
		meta.setDisplayName(ChatColor.AQUA + "Takedown Selector");
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack getHatSelector() {
		ItemStack item = new ItemStack(Material.CHEST);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Hat Selector");
		item.setItemMeta(meta);
		return item;
	}
	
	
	public static ItemStack getAir() {
		ItemStack item = new ItemStack(Material.AIR);
		ItemMeta meta = item.getItemMeta();
		item.setItemMeta(meta);
		return item;
	} 
	
	
	public static ItemStack getStore() {
		// Uses the same material as the gold ingots the mineral takedown drops, so only the
		// "Store" name tells it apart from those.
		ItemStack item = new ItemStack(Material.GOLD_INGOT);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Store");
		item.setItemMeta(meta);
		return item;
	}

}
