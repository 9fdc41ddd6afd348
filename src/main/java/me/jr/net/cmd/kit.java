/*
 * Handles the kit command: in the LOBBY state it plays a sound, rebuilds the shared kit menu
 * Inv.inv for the player and opens it. organise builds twelve kit icons, each a material with a
 * white display name and two blue lore lines. It puts a random-selector item at slot 4 between
 * glass items in slots 0 to 8, then adds only the kits the player holds a kit.* permission for. It
 * also appends all twelve icons to KitsList.Items, which randomkit in Main draws from.
 */
package me.jr.net.cmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.jr.net.inventory.Inv;
import me.jr.net.kits.KitsList;
import me.jr.net.util.GameState;
import me.jr.net.util.Itemstack;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class kit implements CommandExecutor {
	
	/**
	 * Holds one kit icon per player; organise overwrites it after each permission check, so after
	 * a call it holds the stomper icon whatever the permissions.
	 */
	public static HashMap<UUID, ItemStack> rng = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do that!");
			return true;
		}

		Player player = (Player) sender;

		// Outside LOBBY the sound, rebuild and menu are all skipped.
		if(GameState.isState(GameState.LOBBY)) {
				if(cmd.getName().equalsIgnoreCase("kits") || cmd.getName().equalsIgnoreCase("kit")) {
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					// organise must run before openInventory because it replaces Inv.inv with a
					// new inventory; opening first would show the previous menu object.
					organise(player);
					player.openInventory(Inv.inv);
				}
			}
		return false;
	}
	

	/**
	 * Each call builds new ItemStacks and a new Inv.inv. Display names are kit names in white, so
	 * ChatColor.stripColor yields plain names such as Assassin, which randomkit passes to
	 * KitType.valueOf.
	 */
	public void organise(Player player) {
		// Every icon follows the same steps: item, meta, white name, two lore lines, then meta
		// written back; setItemMeta is needed because getItemMeta returns a copy.
		ItemStack assassin = new ItemStack(Material.REDSTONE);
		ItemMeta meta1 = assassin.getItemMeta();
		meta1.setDisplayName(ChatColor.WHITE + "Assassin");
		ArrayList<String> lores = new ArrayList<>();
		lores.add(ChatColor.BLUE + "Right click your redstone for 1.5s of speed");
		lores.add(ChatColor.BLUE + "& strength but 4s of vulnerability.");
		meta1.setLore(lores);
		assassin.setItemMeta(meta1);
		
		ItemStack thor = new ItemStack(Material.WOOD_AXE);
		ItemMeta meta2 = thor.getItemMeta();
		meta2.setDisplayName(ChatColor.WHITE + "Thor");
		ArrayList<String> lores1 = new ArrayList<>();
		lores1.add(ChatColor.BLUE + "Right click a block with your hammer");
		lores1.add(ChatColor.BLUE + "to strike the highest block!");
		meta2.setLore(lores1);
		thor.setItemMeta(meta2);
		
		ItemStack mobtamer = new ItemStack(Material.EGG);
		ItemMeta meta3 = mobtamer.getItemMeta();
		meta3.setDisplayName(ChatColor.WHITE + "MobTamer");
		ArrayList<String> lores2 = new ArrayList<>();
		lores2.add(ChatColor.BLUE + "Hit a mob with an egg to");
		lores2.add(ChatColor.BLUE + "make it drop its mob egg.");
		meta3.setLore(lores2);
		mobtamer.setItemMeta(meta3);
		
		ItemStack enchanter = new ItemStack(Material.ENCHANTED_BOOK);
		ItemMeta meta4 = enchanter.getItemMeta();
		meta4.setDisplayName(ChatColor.WHITE + "Enchanter");
		ArrayList<String> lores3 = new ArrayList<>();
		lores3.add(ChatColor.BLUE + "Right click your enchanted");
		lores3.add(ChatColor.BLUE + "book to open enchantment table.");
		meta4.setLore(lores3);
		enchanter.setItemMeta(meta4);
		
		// Ender and Sloth both use plain wool, so in the menu they differ only by name and lore.
		ItemStack ender = new ItemStack(Material.WOOL);
		ItemMeta meta5 = ender.getItemMeta();
		meta5.setDisplayName(ChatColor.WHITE + "Ender");
		ArrayList<String> lores4 = new ArrayList<>();
		lores4.add(ChatColor.BLUE + "Hit a player with a");
		lores4.add(ChatColor.BLUE + "33% chance to blind them.");
		meta5.setLore(lores4);
		ender.setItemMeta(meta5);
		
		ItemStack fizz = new ItemStack(Material.WATER_BUCKET);
		ItemMeta meta6 = fizz.getItemMeta();
		meta6.setDisplayName(ChatColor.WHITE + "Fizz");
		ArrayList<String> lores5 = new ArrayList<>();
		lores5.add(ChatColor.BLUE + "Jump into water for various buffs");
		lores5.add(ChatColor.BLUE + " this includes strength & speed.");
		meta6.setLore(lores5);
		fizz.setItemMeta(meta6);
		
		ItemStack worm = new ItemStack(Material.DIRT);
		ItemMeta meta7 = worm.getItemMeta();
		meta7.setDisplayName(ChatColor.WHITE + "Worm");
		ArrayList<String> lores6 = new ArrayList<>();
		lores6.add(ChatColor.BLUE + "Left click on any dirt blocks");
		lores6.add(ChatColor.BLUE + " and instantly break it.");
		meta7.setLore(lores6);
		worm.setItemMeta(meta7);
		
		ItemStack sloth = new ItemStack(Material.WOOL);
		ItemMeta meta8 = sloth.getItemMeta();
		meta8.setDisplayName(ChatColor.WHITE + "Sloth");
		ArrayList<String> lores7 = new ArrayList<>();
		lores7.add(ChatColor.BLUE + "Has a 33% chance to give");
		lores7.add(ChatColor.BLUE + " a player you hit slowness.");
		meta8.setLore(lores7);
		sloth.setItemMeta(meta8);
		
		ItemStack vampire = new ItemStack(Material.GHAST_TEAR);
		ItemMeta meta9 = vampire.getItemMeta();
		meta9.setDisplayName(ChatColor.WHITE + "Vampire");
		ArrayList<String> lores8 = new ArrayList<>();
		lores8.add(ChatColor.BLUE + "Kill a player/mob to regain health.");
		lores8.add(ChatColor.BLUE + "Player 7.5, Mob 3.5");
		meta9.setLore(lores8);
		vampire.setItemMeta(meta9);
		
		ItemStack stomper = new ItemStack(Material.IRON_BOOTS);
		ItemMeta meta10 = stomper.getItemMeta();
		meta10.setDisplayName(ChatColor.WHITE + "Stomper");
		ArrayList<String> lores9 = new ArrayList<>();
		lores9.add(ChatColor.BLUE + "Fall damage deals damage");
		lores9.add(ChatColor.BLUE + " to player when you fall on them.");
		meta10.setLore(lores9);
		stomper.setItemMeta(meta10);
		
		ItemStack viper = new ItemStack(Material.SPIDER_EYE);
		ItemMeta meta11 = viper.getItemMeta();
		meta11.setDisplayName(ChatColor.WHITE + "Viper");
		ArrayList<String> lores10 = new ArrayList<>();
		lores10.add(ChatColor.BLUE + "Has a 33% chance to give");
		lores10.add(ChatColor.BLUE + " a player you hit poison.");
		meta11.setLore(lores10);
		viper.setItemMeta(meta11);
		
		ItemStack fisherman = new ItemStack(Material.FISHING_ROD);
		ItemMeta meta12 = fisherman.getItemMeta();
		meta12.setDisplayName(ChatColor.WHITE + "Fisherman");
		ArrayList<String> lores11 = new ArrayList<>();
		lores11.add(ChatColor.BLUE + "Use your fishing rod to ");
		lores11.add(ChatColor.BLUE + "reel in player to you.");
		meta12.setLore(lores11);
		fisherman.setItemMeta(meta12);
		
		// Keeps the existing title but starts from an empty 36-slot inventory, so items from the
		// previous player's menu are dropped.
		Inv.inv = Bukkit.getServer().createInventory(null, 36, Inv.inv.getName());
		// Slots 0 to 8, the top row, hold glass with the random selector in the middle at slot 4,
		// so the addItem calls below start filling at slot 9.
		Inv.inv.setItem(0, Itemstack.Glass());
		Inv.inv.setItem(1, Itemstack.Glass());
		Inv.inv.setItem(2, Itemstack.Glass());
		Inv.inv.setItem(3, Itemstack.Glass());
		Inv.inv.setItem(4, Itemstack.RandomSelector());
		Inv.inv.setItem(5, Itemstack.Glass());
		Inv.inv.setItem(6, Itemstack.Glass());
		Inv.inv.setItem(7, Itemstack.Glass());
		Inv.inv.setItem(8, Itemstack.Glass());
		
		// Permitted kits fill slots 9 onward in this fixed order with no gaps; a player with only
		// kit.thor and kit.viper gets Thor in slot 9 and Viper in slot 10.
		if(player.hasPermission("kit.assassin")) {
		Inv.inv.addItem(assassin);
		}
		// Runs regardless of the permission check above, and the next put replaces it.
		rng.put(player.getUniqueId(), assassin);
		if(player.hasPermission("kit.thor")) {
		Inv.inv.addItem(thor);
		}
		rng.put(player.getUniqueId(), thor);
		if(player.hasPermission("kit.mobtamer")) {
		Inv.inv.addItem(mobtamer);
		}
		rng.put(player.getUniqueId(), mobtamer);
		if(player.hasPermission("kit.enchanter")) {
		Inv.inv.addItem(enchanter);
		}
		rng.put(player.getUniqueId(), enchanter);
		if(player.hasPermission("kit.fizz")) {
		Inv.inv.addItem(fizz);
		}
		rng.put(player.getUniqueId(), fizz);
		if(player.hasPermission("kit.worm")) {
		Inv.inv.addItem(worm);
		}
		rng.put(player.getUniqueId(), worm);
		if(player.hasPermission("kit.sloth")) {
		Inv.inv.addItem(sloth);
		}
		rng.put(player.getUniqueId(), sloth);
		if(player.hasPermission("kit.viper")) {
		Inv.inv.addItem(viper);
		}
		rng.put(player.getUniqueId(), viper);
		if(player.hasPermission("kit.ender")) {
		Inv.inv.addItem(ender);
		}
		rng.put(player.getUniqueId(), ender);
		if(player.hasPermission("kit.vampire")) {
		Inv.inv.addItem(vampire);
		}
		rng.put(player.getUniqueId(), vampire);
		if(player.hasPermission("kit.fisherman")) {
		Inv.inv.addItem(fisherman);
		}
		rng.put(player.getUniqueId(), fisherman);
		if(player.hasPermission("kit.stomper")) {
			Inv.inv.addItem(stomper);
		}
		rng.put(player.getUniqueId(), stomper);
		// All twelve icons are appended on every call whether or not the player may use them.
		// KitsList.Items therefore grows by twelve each time the command runs, and randomkit can
		// land on any kit.
		KitsList.Items.add(assassin);
		KitsList.Items.add(thor);
		KitsList.Items.add(mobtamer);
		KitsList.Items.add(enchanter);
		KitsList.Items.add(fizz);
		KitsList.Items.add(worm);
		KitsList.Items.add(sloth);
		KitsList.Items.add(viper);
		KitsList.Items.add(ender);
		KitsList.Items.add(vampire);
		KitsList.Items.add(fisherman);
		KitsList.Items.add(stomper);
		player.updateInventory();			
	}
}
