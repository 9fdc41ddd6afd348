/*
 * Names three particle effects; display plays one at a point through the world's Spigot effect
 * call.
 */
package me.jr.net.util;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {

	MOB_SPELL(Effect.POTION_SWIRL), LARGE_SMOKE(Effect.LARGE_SMOKE), HEART(Effect.HEART);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	public void display(Location center, double range, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		// range is truncated to a whole radius, so 15.9 becomes 15.
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}

}
