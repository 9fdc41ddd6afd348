/*
 * Plays cosmetic effects when one player kills another by melee or projectile. The victim's death
 * location gets an effect for each list in Tklist that holds the killer's UUID, and several
 * effects can stack. The mineral effect drops eight items and records them in the shared entities
 * list. onPickup then cancels any pickup of those items. One second later a synchronous task takes
 * them off the list and out of the world.
 */
package me.jr.net.takedown;

import java.util.ArrayList;

import me.jr.net.Main;
import me.jr.net.util.FireworkEffectPlayer;
import me.jr.net.util.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class Tklistener implements Listener {

	/**
	 * Items dropped by the mineral effect. The death handler, the delayed task and the pickup
	 * handler all share this list. All three run on the server thread because the task is
	 * scheduled synchronously.
	 */
	public static ArrayList<Entity> entities = new ArrayList<Entity>();
	/**
	 * Registered as the owner of the delayed cleanup task.
	 */
	Main plugin;

	public Tklistener(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerDead(PlayerDeathEvent e) {

		// getKiller yields null when no player is credited, and instanceof is false for null, so
		// such deaths show no effect.
		if (e.getEntity().getKiller() instanceof Player) {

			if (e.getEntity() instanceof Player) {

				final Player p = e.getEntity();
				EntityDamageEvent ede = p.getLastDamageCause();
				EntityDamageEvent.DamageCause dc = ede.getCause();

				// Only melee hits and projectiles qualify. Deaths from fall, fire and similar
				// causes show nothing even when a killer is credited.
				if (dc == EntityDamageEvent.DamageCause.ENTITY_ATTACK || dc == EntityDamageEvent.DamageCause.PROJECTILE) {

					Player killer = p.getKiller();
					Damageable dtarget = p;

					// Effects play only when the victim's health reads exactly 0.0.
					if (dtarget.getHealth() == 0.0D) {

						if (Tklist.rainbow.contains(killer.getUniqueId())) {
							// Each call takes a fresh getLocation(), because Location.add changes
							// the location it is called on. The three bursts land at +1 on the y,
							// x and z axes in turn instead of adding up to one point.
							ParticleEffect.MOB_SPELL.display(p.getLocation().add(0.0D, 1.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
							ParticleEffect.MOB_SPELL.display(p.getLocation().add(1.0D, 0.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
							ParticleEffect.MOB_SPELL.display(p.getLocation().add(0.0D, 0.0D, 1.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
						}

						if (Tklist.smoke.contains(killer.getUniqueId())) {
							ParticleEffect.LARGE_SMOKE.display(p.getLocation().add(0.0D, 1.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
						}

						if (Tklist.hearts.contains(killer.getUniqueId())) {
							ParticleEffect.HEART.display(p.getLocation().add(0.0D, 1.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
							ParticleEffect.HEART.display(p.getLocation().add(1.0D, 0.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
							ParticleEffect.HEART.display(p.getLocation().add(0.0D, 0.0D, 1.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
						}

						// The firework goes off at the victim's feet. Any exception it throws is
						// swallowed, so a failure loses only this effect and the mineral check
						// still runs.
						if (Tklist.pop.contains(killer.getUniqueId())) {

							FireworkEffectPlayer fplayer = new FireworkEffectPlayer();

							try {

								FireworkEffect fe = FireworkEffect.builder()
										.with(FireworkEffect.Type.BURST)
										.withColor(Color.WHITE).withFlicker().build();

								fplayer.playFirework(p.getWorld(), p.getLocation(), fe);

							} catch (Exception exception) {

							}
						}

							// Drops two each of gold ingot, iron ingot, diamond and emerald, eight
							// items in total, all from the victim's eye location.
							if (Tklist.mineral.contains(killer.getUniqueId())) {

								World w = p.getWorld();
								Location loc = p.getEyeLocation();
								final Entity gold = w.dropItem(loc, new ItemStack(Material.GOLD_INGOT, 1));
								final Entity iron = w.dropItem(loc, new ItemStack(Material.IRON_INGOT, 1));
								final Entity diamond = w.dropItem(loc, new ItemStack(Material.DIAMOND, 1));
								final Entity emerald = w.dropItem(loc, new ItemStack(Material.EMERALD, 1));
								final Entity gold1 = w.dropItem(loc, new ItemStack(Material.GOLD_INGOT, 1));
								final Entity iron1 = w.dropItem(loc, new ItemStack(Material.IRON_INGOT, 1));
								final Entity diamond1 = w.dropItem(loc, new ItemStack(Material.DIAMOND, 1));
								final Entity emerald1 = w.dropItem(loc, new ItemStack(Material.EMERALD, 1));

								// The items are registered before the task is scheduled, so
								// pickups are blocked from the first tick on.
								entities.add(gold);
								entities.add(iron);
								entities.add(diamond);
								entities.add(emerald);
								entities.add(gold1);
								entities.add(iron1);
								entities.add(diamond1);
								entities.add(emerald1);

								// The delay of 20 ticks is about one second at the normal 20 ticks
								// per second. The task also clears the list entries, so entities
								// does not grow with every kill. The locals are final so the
								// anonymous Runnable can capture them.
								Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run() {

										entities.remove(gold);
										entities.remove(iron);
										entities.remove(diamond);
										entities.remove(emerald);
										entities.remove(gold1);
										entities.remove(iron1);
										entities.remove(diamond1);
										entities.remove(emerald1);

										gold.remove();
										iron.remove();
										diamond.remove();
										emerald.remove();
										gold1.remove();
										iron1.remove();
										diamond1.remove();
										emerald1.remove();

									}
								}, 20);

							}


					}

				}

			}

		}

	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {

		// Blocks the pickup for any player, the killer included, while the item is still tracked.
		if (entities.contains(event.getItem()))
			event.setCancelled(true);

	}

}
