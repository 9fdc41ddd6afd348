/*
 * Static helpers shared by the plug-in, mostly about players and the world named "world": spawn
 * lookups, a full player reset, a nearest-player search, clock text built from Main.timeinseconds
 * and a white burst firework.
 */
package me.jr.net.util;

import me.jr.net.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class Util {

	public static void loginfo() {
		Main.log.info("[Kits] Plugin enabled.");
	}

	public static Location getSpawn() {
		// Needs a world named exactly "world"; otherwise getWorld gives null and this call throws.
		return Bukkit.getWorld("world").getSpawnLocation();
	}

	public static double getSpawnX() {
		return getSpawn().getX();
	}

	public static double getSpawnZ() {
		return getSpawn().getZ();
	}

	public static void refreshplayer(Player player) {
		player.getInventory().clear();
		player.setHealth(player.getMaxHealth());
		player.setFoodLevel(20);
		for (PotionEffect effect : player.getActivePotionEffects()) {
			player.removePotionEffect(effect.getType());
		}
	}

	public static Player getNearestPlayer(Player player) {
		Player nearest = null;
		// Players in other worlds are skipped because distance works only within one world; the
		// result is null when no one else qualifies.
		for (Player other : Bukkit.getOnlinePlayers()) {
			if (other != player && other.getWorld() == player.getWorld() && (nearest == null
					|| other.getLocation().distance(player.getLocation()) < nearest.getLocation().distance(player.getLocation()))) {
				nearest = other;
			}
		}
		return nearest;
	}

	public static String timeTransfer() {
		// For example, 125 seconds gives 2:05.
		return String.format("%d:%02d", Main.timeinseconds / 60, Main.timeinseconds % 60);
	}

	public static void firework(Player player) {
		FireworkEffect effect = FireworkEffect.builder().with(FireworkEffect.Type.BURST).withColor(Color.WHITE).withFlicker().build();
		new FireworkEffectPlayer().playFirework(player.getWorld(), player.getLocation(), effect);
	}

}
