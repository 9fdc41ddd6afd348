/*
 * Spawns a firework at a location carrying one given effect, with power 0 for the shortest flight
 * before it bursts.
 */
package me.jr.net.util;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkEffectPlayer {

	public void playFirework(World world, Location location, FireworkEffect effect) {
		Firework firework = (Firework) world.spawnEntity(location, EntityType.FIREWORK);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		meta.setPower(0);
		firework.setFireworkMeta(meta);
	}

}
