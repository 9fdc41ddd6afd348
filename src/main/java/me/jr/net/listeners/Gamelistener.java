/*
 * Gates player actions by the static start flag and by the game state: before start, pickups,
 * explosions, block breaking, interactions and hunger changes are cancelled, and once start is set
 * they are explicitly allowed. Players leave KitsList.players on kick, on quit during IN_GAME and
 * on death during IN_GAME. Death messages are rewritten, the compass tracks the nearest player,
 * logins are refused once a match has begun and the server list message follows the state.
 * GameLoop sets start and invi when its countdown reaches zero.
 */
package me.jr.net.listeners;

import me.jr.net.Main;
import me.jr.net.kits.KitsList;
import me.jr.net.util.GameState;
import me.jr.net.util.Util;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class Gamelistener implements Listener {

  public static boolean invi;
  /**
   * Static so every handler here and GameLoop share one value; it is false until the countdown
   * starts the match.
   */
  public static boolean start;
  public Main plugin;

  public Gamelistener(Main instance) {
    this.plugin = instance;
  }

  @EventHandler
  public void onPickup(PlayerPickupItemEvent event) {
    // The else branch actively uncancels, so a pickup cancelled by an earlier, lower-priority
    // handler is allowed again once the match has started.
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

  /**
   * HIGHEST priority lets this run after LOW, NORMAL and HIGH handlers, so lobby drops stay
   * blocked even if another handler uncancels them.
   */
  @EventHandler(priority = EventPriority.HIGHEST)
  public void onPlayerDropItem(PlayerDropItemEvent event) {
    if (GameState.isState(GameState.LOBBY)) {
      event.setCancelled(true);
    }
  }

  @EventHandler
  public void onPVP(EntityDamageEvent event) {
    // In the lobby all damage is cancelled; during INVI, damage to players is cancelled while
    // damage to any other entity is allowed.
    if (GameState.isState(GameState.LOBBY)) {
      event.setCancelled(true);
    }
    if (GameState.isState(GameState.INVI)) {
      if (event.getEntityType() == EntityType.PLAYER) {
        event.setCancelled(true);
      } else {
        event.setCancelled(false);
      }
      if (GameState.isState(GameState.IN_GAME)) {
        event.setCancelled(false);
      }
    }
  }

  @EventHandler
  public void onLeave(PlayerKickEvent event) {
    // Kicks remove the kit entry in every state, whereas quits below do so only during IN_GAME.
    KitsList.players.remove(event.getPlayer().getUniqueId());
  }

  @EventHandler
  public void onLeave(PlayerQuitEvent event) {
    if (GameState.isState(GameState.IN_GAME)) {
      KitsList.players.remove(event.getPlayer().getUniqueId());
    }
  }

  @EventHandler
  public void onDeath(PlayerDeathEvent event) {
    if (event.getEntity() instanceof Player) {
      Player p = event.getEntity();
      if (GameState.isState(GameState.IN_GAME)) {
        // During IN_GAME death is final: the kit entry is dropped and the player is kicked with
        // the death message.
        KitsList.players.remove(p.getUniqueId());
        p.kickPlayer(ChatColor.RED + event.getDeathMessage());
      }
    }
  }

  @EventHandler
  public void onPlayerDead(PlayerDeathEvent e) {
    // The message is cleared first, so every death shows nothing unless the checks below pass: a
    // player killer, a melee or projectile cause and a health of exactly 0.0.
    e.setDeathMessage("");
    if ((!((e.getEntity().getKiller() instanceof Player)) || (!(e.getEntity() instanceof Player))))
      return;
    Player p = e.getEntity();
    EntityDamageEvent ede = p.getLastDamageCause();
    EntityDamageEvent.DamageCause dc = ede.getCause();
    if ((dc != EntityDamageEvent.DamageCause.ENTITY_ATTACK)
        && (dc != EntityDamageEvent.DamageCause.PROJECTILE))
      return;
    Player killer = p.getKiller();
    Damageable dtarget = p;
    if (!(dtarget.getHealth() == 0.0D)) {
      return;
    }
    // Shows both sides as name(kit), using KitsList.getKit for the killer and for the victim.
    e.setDeathMessage(ChatColor.AQUA + killer.getName() + "(" + KitsList.getKit(killer.getUniqueId())
        + ")" + " has killed " + p.getName() + "(" + KitsList.getKit(dtarget.getUniqueId()) + ")");
  }

  @EventHandler
  public void onBlockExplode(EntityExplodeEvent event) {
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

  @EventHandler
  public void onBlockDestroy(BlockBreakEvent event) {
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

  @EventHandler
  public void onPlayerMoveShit(PlayerInteractEvent event) {
    // With start false these interactions are cancelled, but onPlayerInteract still runs because
    // it does not ignore cancelled events, so the compass keeps working before the match.
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

  // Compass Stuff

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event) {
    Player player = event.getPlayer();
    if (((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
        && (player.getItemInHand().getType() == Material.COMPASS)) {
      // Right-clicking with a compass points it at the player Util.getNearestPlayer returns; the
      // distance is rounded down with Math.floor, so 12.7 blocks prints as 12.0.
      Player playerNear = Util.getNearestPlayer(player);
      if (playerNear != null) {
        Location loc = playerNear.getLocation();
        player.setCompassTarget(loc);

        double dist = player.getLocation().distance(playerNear.getLocation());
        player.sendMessage(ChatColor.YELLOW + "Tracking: " + ChatColor.GRAY + playerNear.getName()
            + " " + ChatColor.YELLOW + "  Distance: " + ChatColor.GRAY + Math.floor(dist));
      } else {
        player.sendMessage(ChatColor.YELLOW + "Nobody in range ");
      }
    }
  }

  // Login check

  @EventHandler
  public void onLoginCheck(PlayerLoginEvent event) {
    // Both INVI and IN_GAME refuse new logins, with slightly different text, and RESETTING refuses
    // them too.
    if (GameState.isState(GameState.IN_GAME)) {
      event.disallow(PlayerLoginEvent.Result.KICK_OTHER,
          ChatColor.DARK_RED + "Game in progress!");
    }
    if (GameState.isState(GameState.RESETTING)) {
      event.disallow(PlayerLoginEvent.Result.KICK_OTHER,
          ChatColor.DARK_RED + "Game is resetting!");
    }
    if (GameState.isState(GameState.INVI)) {
      event.disallow(PlayerLoginEvent.Result.KICK_OTHER,
          ChatColor.DARK_RED + "Game is in progress!");
    }
  }

  // Server MOTD

  @EventHandler
  public void onSevermotd(ServerListPingEvent event) {
    // Only LOBBY and IN_GAME set a MOTD; in any other state the server's default is left in place.
    if (GameState.isState(GameState.LOBBY)) {
      event.setMotd(ChatColor.RED + "Game currently in lobby.");
    }
    if (GameState.isState(GameState.IN_GAME)) {
      event.setMotd(ChatColor.RED + "Game currently in progress.");
    }
  }

  @EventHandler
  public void onInteraction(PlayerInteractEvent event) {
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

  @EventHandler
  public void onFoodChange(FoodLevelChangeEvent event) {
    // Before start, hunger never changes.
    if (!start) {
      event.setCancelled(true);
    } else {
      event.setCancelled(false);
    }
  }

}
