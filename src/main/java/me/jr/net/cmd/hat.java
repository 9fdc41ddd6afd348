/*
 * Handles the hat command. Only in the LOBBY state does a player get a fresh 36-slot menu holding
 * one hat item for each hat.* permission they have, opened with a sound. Each call replaces the
 * static hats field with the new menu under the same title, so other code reading hat.hats sees
 * the last menu built.
 */
package me.jr.net.cmd;

import me.jr.net.util.GameState;
import me.jr.net.util.Hats;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class hat implements CommandExecutor {

	/**
	 * Only its title is reused; each command rebuilds the inventory with hats.getName().
	 */
	public static Inventory hats = Bukkit.getServer().createInventory(null, 36, "" + ChatColor.GOLD + "" + ChatColor.BOLD + "Select a hat");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do that!");
			// Returning true stops Bukkit from also showing the command's usage text.
			return true;
		}

		Player player = (Player) sender;

		// Outside LOBBY the command does nothing visible for a player.
		if(GameState.isState(GameState.LOBBY)) {
				if(cmd.getName().equalsIgnoreCase("hat") || cmd.getName().equalsIgnoreCase("hats")) {
					// A new inventory per call keeps hats granted to one player from carrying over
					// to the next; addItem fills the first free slots in this fixed order.
					hats = Bukkit.getServer().createInventory(null, 36, hats.getName());
					if(player.hasPermission("hat.gold")) {
						hats.addItem(Hats.getGoldHat());
					}
					if(player.hasPermission("hat.lapis")) {
						hats.addItem(Hats.getLapisHat());
					}
					if(player.hasPermission("hat.quartz")) {
						hats.addItem(Hats.getQuartzHat());
					}
					if(player.hasPermission("hat.stonebrick")) {
						hats.addItem(Hats.getStonebrickHat());
					}
					if(player.hasPermission("hat.stone")) {
						hats.addItem(Hats.getStoneHat());
					}
					if(player.hasPermission("hat.workbench")) {
						hats.addItem(Hats.getWorkbenchHat());
					}
					if(player.hasPermission("hat.redstone")) {
						hats.addItem(Hats.getRedstoneHat());
					}
					if(player.hasPermission("hat.redstonelamp")) {
						hats.addItem(Hats.getRLampHat());
					}
					if(player.hasPermission("hat.bedrock")) {
						hats.addItem(Hats.getBedrockHat());
					}
					if(player.hasPermission("hat.ice")) {
						hats.addItem(Hats.getIceHat());
					}
					if(player.hasPermission("hat.sponge")) {
						hats.addItem(Hats.getSpongeHat());
					}
					if(player.hasPermission("hat.emerald")) {
						hats.addItem(Hats.getEmeraldHat());
					}
					if(player.hasPermission("hat.brick")) {
						hats.addItem(Hats.getBrickHat());
					}
					if(player.hasPermission("hat.leaves")) {
						hats.addItem(Hats.getLeavesHat());
					}
					if(player.hasPermission("hat.bookshelf")) {
						hats.addItem(Hats.getBookshelfHat());
					}
					if(player.hasPermission("hat.wood")) {
						hats.addItem(Hats.getWoodHat());
					}
					if(player.hasPermission("hat.cactus")) {
						hats.addItem(Hats.getCactusHat());
					}
					// The sound and menu open happen even when no hat permission matched, which
					// shows an empty menu.
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					player.openInventory(hats);
				}
			}
		return false;
	}

}
