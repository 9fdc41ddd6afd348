/*
 * Carries out each kit's passive effects and item abilities by reacting to Bukkit damage,
 * interaction, movement, fishing and death events. Every handler looks up the player's kit through
 * KitsList.getKit. Assassin and Thor keep cooldown membership in the shared KitsList sets, which
 * is added when an ability fires and removed by tasks scheduled on the plugin. Several combat
 * effects run only while GameState is IN_GAME or INVI. The plugin reference passed to the
 * constructor is what those delayed tasks are scheduled against.
 */
package me.jr.net.kits;

import java.util.Random;

import me.jr.net.Main;
import me.jr.net.util.GameState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KitsListener implements Listener {

    /**
     * The owning plugin, used to schedule the cooldown removal tasks.
     */
    Main plugin;

    public KitsListener(Main instance) {
        plugin = instance;
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            if (KitsList.assassindebuff.contains(player.getUniqueId())) {
                // A player in assassindebuff takes triple damage from any source; for example, 4
                // damage becomes 12, until the 80-tick removal task runs.
                event.setDamage(event.getDamage() * 3);
            }
            if (KitsList.getKit(player.getUniqueId()) == KitType.Thor) {
                // Thor players are immune to lightning, including the bolts from their own
                // ability.
                if (event.getCause() == DamageCause.LIGHTNING) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onWorm (PlayerInteractEvent event)
    {
        Player p = event.getPlayer();
        Action action = event.getAction();

        // Worm players break dirt with a left click and gain one food point per block. Because &&
        // short-circuits, getClickedBlock is read only once the action is a block click.
        if(KitsList.getKit(p.getUniqueId()) == KitType.Worm && action == (Action.LEFT_CLICK_BLOCK) && event.getClickedBlock().getType() == Material.DIRT)
        {

            event.getClickedBlock().breakNaturally();
            p.setFoodLevel(p.getFoodLevel() + 1);
        }
    }

    @EventHandler
    public void onPMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Checks the block at the player's feet, so standing in still or flowing water both count.
        Material m = p.getLocation().getBlock().getType();
        if ((m == Material.STATIONARY_WATER || (m == Material.WATER))) {
            if ((GameState.isState(GameState.IN_GAME)) || (GameState.isState(GameState.INVI))) {
                if (KitsList.getKit(p.getUniqueId()) == KitType.Fizz) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 35, 0));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 35, 1));
                }
            }
        }
    }

    @EventHandler
    public void onviper(EntityDamageByEntityEvent event) {
        // Only direct melee hits count; projectiles and other damage causes are ignored by this
        // on-hit kit.
        if (event.getCause() == DamageCause.ENTITY_ATTACK) {
            if ((GameState.isState(GameState.IN_GAME)) || (GameState.isState(GameState.INVI))) {
                Entity damager = event.getDamager();
                Entity def = event.getEntity();
                if (damager instanceof Player) {
                    if (KitsList.getKit(((Player) damager).getPlayer().getUniqueId()) == KitType.Viper) {
                        if (def instanceof Player) {
                            Player de = (Player) def;
                            Random rand = new Random();
                            // nextInt(7) yields 0 to 6, so matching 2 gives a 1 in 7 chance per
                            // melee hit to apply Poison II for 180 ticks.
                            int random = rand.nextInt(7);
                            if (random == 2) {
                                de.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 180, 1));
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerHitFishingrod(PlayerFishEvent event) {
        Player player = event.getPlayer();
        // Only hooking another player counts, and the rod must still be in the caster's hand.
        if (event.getCaught() instanceof Player) {
            Player caught = (Player) event.getCaught();
                    if (KitsList.getKit(player.getUniqueId()) == KitType.Fisherman) {
                        if (player.getItemInHand().getType() == Material.FISHING_ROD) {
                            caught.teleport(player.getLocation());
                            player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 2, 2);
                            caught.playSound(caught.getLocation(), Sound.CHICKEN_EGG_POP, 2, 2);
                        }
                    }
        }
    }




    @EventHandler
    public void OnStomp(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            // Only fall damage to a Stomper goes further.
            if (!(event.getEntity() instanceof Player) || event.getCause() != EntityDamageEvent.DamageCause.FALL || KitsList.getKit(player.getUniqueId()) != KitType.Stomper) return;
            // Every player within 5 blocks on each axis takes the Stomper's fall damage, halved
            // when sneaking; a 10-point fall deals 5 to a sneaking player and 10 to a standing
            // one.
            for (Entity entity : player.getNearbyEntities(5, 5, 5)) {
                if (!(entity instanceof Player)) {
                    continue;
                }
                Player nearbyPlayer = (Player) entity;
                if (nearbyPlayer.isSneaking()) {
                    nearbyPlayer.damage(event.getDamage() / 2);
                } else {
                    nearbyPlayer.damage(event.getDamage());
                }
            }

            // Falls of 4 or more are swapped for a flat 4: the event is cancelled and the Stomper
            // is damaged by 4 directly, so a 12-point fall costs 4. Smaller falls go through
            // unchanged.
            if (event.getDamage() >= 4) {
                player.damage(4);
                event.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onThor(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        // Right-clicking a block with a wooden axe fires the strike, but only when the player is
        // not in the thor cooldown set.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (player.getItemInHand().getType() == Material.WOOD_AXE) {
                if (KitsList.getKit(player.getUniqueId()) == KitType.Thor) {
                    if (!KitsList.thor.contains(player.getUniqueId())) {
                        if (!KitsList.thor.contains(player.getUniqueId())) {
                            KitsList.thor.add(player.getUniqueId());
                            int x = event.getClickedBlock().getX();
                            int z = event.getClickedBlock().getZ();
                            // The strike lands on top of the clicked column, not on the clicked
                            // block itself. If getHighestBlockYAt gives 70 at the clicked x and z,
                            // block 69 becomes netherrack, block 70 becomes fire, and lightning
                            // strikes at 70.
                            int y = player.getWorld().getHighestBlockYAt(x, z);
                            player.getWorld().getBlockAt(x, y - 1, z).setType(Material.NETHERRACK);
                            player.getWorld().getBlockAt(x, y, z).setType(Material.FIRE);
                            player.getWorld().strikeLightning(new Location(player.getWorld(), x, y, z));
                            // The cooldown ends 80 ticks later, about 4 seconds at 20 ticks per
                            // second, when the player is removed from the thor set.
                            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
                                public void run() {
                                    KitsList.thor.remove(player.getUniqueId());
                                }
                            }, 80);
                        }
                    }
                }
            }
        }

    }
    @EventHandler
    public void onSloth(EntityDamageByEntityEvent event) {
        if (event.getCause() == DamageCause.ENTITY_ATTACK) {
            if ((GameState.isState(GameState.IN_GAME)) || (GameState.isState(GameState.INVI))) {
                Entity damager = event.getDamager();
                Entity def = event.getEntity();
                if (damager instanceof Player) {
                    if (KitsList.getKit(((Player) damager).getPlayer().getUniqueId()) == KitType.Sloth) {
                        if (def instanceof Player) {
                            Player de = (Player) def;
                            Random rand = new Random();
                            // The same 1 in 7 roll as Viper, but it gives Slowness II for 180
                            // ticks instead of poison.
                            int random = rand.nextInt(7);
                            if (random == 2) {
                                de.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 180, 1));
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDead(PlayerDeathEvent e) {
        // Only deaths credited to a killing player pass this point.
        if (!(e.getEntity().getKiller() instanceof Player)) return;

        Player entity = e.getEntity();
        Player killer = e.getEntity().getKiller();

        Damageable kill = killer;
        Damageable dtarget = entity;
        if (KitsList.getKit(killer.getUniqueId()) == KitType.Vampire) {
            // The heal is capped at the killer's maximum health: with a maximum of 20, a killer at
            // 3 goes to 18, and one at 8 goes to 20 rather than 23.
            if (dtarget.getHealth() == 0) {
                if (dtarget.getType() == EntityType.PLAYER) {
                    kill.setHealth(Math.min(kill.getMaxHealth(), kill.getHealth() + 15));
                } else {
                    kill.setHealth(Math.min(kill.getMaxHealth(), kill.getHealth() + 7));
                }
            }
        }
    }

    @EventHandler
    public void Ender(EntityDamageByEntityEvent event) {
        if (event.getCause() == DamageCause.ENTITY_ATTACK) {
            if ((GameState.isState(GameState.IN_GAME)) || (GameState.isState(GameState.INVI))) {
                Entity damager = event.getDamager();
                Entity def = event.getEntity();
                if (damager instanceof Player) {
                    Player dam = (Player) damager;
                    if (KitsList.getKit(dam.getUniqueId()) == KitType.Ender) {
                        if (def instanceof Player) {
                            Player de = (Player) def;
                            Random rand = new Random();
                            // nextInt(100) gives 0 to 99, so values under 32 mean a 32 percent
                            // chance per melee hit of 60 ticks of blindness.
                            int random = rand.nextInt(100);
                            if (random < 32) {
                                de.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0));
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void Enchanter(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event.getAction() == Action.RIGHT_CLICK_AIR)) {
            if (player.getItemInHand().getType() == Material.ENCHANTED_BOOK) {
                if (KitsList.getKit(player.getUniqueId()) == KitType.Enchanter) {
                    // Opens an enchanting window anywhere; the true flag forces it open without a
                    // real enchanting table at that spot.
                    player.openEnchanting(player.getLocation(), true);
                }
            }
        }
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        Entity mob = event.getEntity();
        // Eggs thrown by a MobTamer capture any non-player living entity they hit. A spawn egg
        // carrying the mob's type id as its data value drops at the mob's position, and then the
        // mob is removed.
        if ((event.getDamager() instanceof Egg) && (mob instanceof LivingEntity)) {
            if ((((Egg) event.getDamager()).getShooter() instanceof Player)) {
                if (!(mob instanceof Player)) {
                    Player player = (Player) ((Egg) event.getDamager()).getShooter();
                    if (KitsList.getKit(player.getUniqueId()) == KitType.MobTamer) {
                        mob.getWorld().dropItemNaturally(mob.getLocation(), new ItemStack(Material.MONSTER_EGG, 1, mob.getType().getTypeId()));
                        // The type name is lowercased, with underscores turned to spaces, for the
                        // chat message.
                        player.sendMessage(ChatColor.GREEN + "You have succesfully captured a " + mob.getType().getName().toLowerCase().replaceAll("_", " ") + "!");
                        mob.remove();
                    }
                }
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event.getAction() == Action.RIGHT_CLICK_AIR))) {
            if (player.getItemInHand().getType() == Material.REDSTONE) {
                if (KitsList.getKit(player.getUniqueId()) == KitType.Assassin) {
                    // Outside the cooldown, using redstone gives Speed II and Strength III for 30
                    // ticks and starts both the 300-tick recharge and the 80-tick damage debuff.
                    if (!KitsList.assassin.contains(player.getUniqueId())) {
                        player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 30, 1));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 30, 2));
                        KitsList.assassin.add(player.getUniqueId());
                        KitsList.assassindebuff.add(player.getUniqueId());
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
                            public void run() {
                                // After 300 ticks the cooldown ends; the recharge message goes
                                // only to players who still have the Assassin kit.
                                KitsList.assassin.remove(player.getUniqueId());
                                if (KitsList.getKit(player.getUniqueId()) == KitType.Assassin) {
                                    player.sendMessage(ChatColor.GREEN + "Your ability is now recharged!");
                                }
                            }
                        }, 300);
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
                            public void run() {
                                KitsList.assassindebuff.remove(player.getUniqueId());
                            }
                        }, 80);
                    } else {
                        player.sendMessage(ChatColor.RED + "You cannot use that yet!");
                    }
                }
            }
        }
    }
}
