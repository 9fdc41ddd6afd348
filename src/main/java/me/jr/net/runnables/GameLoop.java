/*
 * Runs the lobby countdown as a repeating task: each run rebuilds a sidebar scoreboard per player,
 * decrements Main.timeinseconds and, at zero, either starts the match or resets the timer.
 * Starting cancels the task through the id in Main.gameloop, teleports everyone to the surface at
 * the world spawn, sets Gamelistener.start, hands out kits and an optional compass and enters
 * INVI. A delayed task turns PVP on and enters IN_GAME. setScoreboard keeps its board and
 * objective in static fields, and Last calls it too during the game.
 */
package me.jr.net.runnables;

import me.jr.net.Main;
import me.jr.net.kits.KitsList;
import me.jr.net.listeners.Gamelistener;
import me.jr.net.util.GameState;
import me.jr.net.util.Itemstack;
import me.jr.net.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class GameLoop implements Runnable {
  public Main plugin;
  // Scores displayed on timer board
  public static Objective o;
  /**
   * Holds the board from the most recent setScoreboard call; run assigns it to each player right
   * after building it.
   */
  public static Scoreboard timerBoard = null;
  public static Objective timerObj = null;
  public static Score score;
  public static Score score1;
  public static Score score2;
  public static Score score3;

  public GameLoop(Main instance) {
    plugin = instance;
  }

  @Override
  public void run() {
    // Forced to LOBBY on every run, so the countdown never sees another state until it cancels
    // itself.
    GameState.setGameState(GameState.LOBBY);

    // Scoreboard Updating
    for (Player players : Bukkit.getOnlinePlayers()) {
      setScoreboard(players);
      players.setScoreboard(timerBoard);
    }
    // A negative timer is reloaded from main.time in the config before the checks below.
    if (Main.timeinseconds < 0) {
      Main.timeinseconds = plugin.getConfig().getInt("main.time");
    }
    // From 5 down to 0 each run broadcasts the count and plays a note; at 0 this message comes
    // before the start or reset.
    if (Main.timeinseconds <= 5) {
      Bukkit.broadcastMessage(ChatColor.RED + "Starting in " + Main.timeinseconds);
      note();
    }
    if (Main.timeinseconds == 0) {
      if (Main.canStart) {
        // Cancelling stops future runs only; the rest of this run still completes, including the
        // final decrement.
        Bukkit.getServer().getScheduler().cancelTask(Main.gameloop);
        for (Player player : Bukkit.getOnlinePlayers()) {

          // These lines sit inside the per-player loop, so with three players online the game
          // message and the PVP warning are each broadcast three times.
          Bukkit.getServer().getWorld("world").setPVP(false);
          int x = Bukkit.getWorld("world").getSpawnLocation().getBlockX();
          int z = Bukkit.getWorld("world").getSpawnLocation().getBlockZ();
          int y = Bukkit.getWorld("world").getHighestBlockYAt(x, z);
          // Y comes from the highest block at the spawn's X and Z, so players land on the surface.
          player.teleport(new Location(player.getWorld(), x, y, z));
          Main.canStart = false;
          Gamelistener.start = true;
          Gamelistener.invi = true;

          String smessage = plugin.getConfig().getString("main.gameMessage");
          smessage = ChatColor.translateAlternateColorCodes('&', smessage);
          Bukkit.broadcastMessage(smessage);
          // note() only plays while the state is LOBBY, so in this loop it sounds only on the
          // first player's pass, because INVI is set just after.
          note();

          GameState.setGameState(GameState.INVI);
          Util.refreshplayer(player);
          KitsList.giveKits(player);
          Bukkit.broadcastMessage(ChatColor.DARK_RED + "Pvp is enabled in 2 minutes!");

          if (Main.givecompass) {
            player.getInventory().addItem(Itemstack.getCompass());
          }
        }

        Bukkit.getServer().getScheduler()
            .scheduleSyncDelayedTask(plugin, new Runnable() {
              @Override
              public void run() {
                Bukkit.getServer().getWorld("world").setPVP(true);
                GameState.setGameState(GameState.IN_GAME);
                Bukkit.broadcastMessage(
                    ChatColor.DARK_RED + "Pvp is now enabled!");
              }
            }, 2400L);
      } else {
        Bukkit.broadcastMessage(ChatColor.BOLD + "-----[Timer Reset]-----");
        Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.ITALIC
            + "Not enough players!" + ChatColor.BOLD + " Resetting timer!");
        Bukkit.broadcastMessage(ChatColor.BOLD + "-----[Timer Reset]-----");
        resetnote();
        // The decrement below still runs, so with main.time at 60 the next run sees 59.
        Main.timeinseconds = plugin.getConfig().getInt("main.time");
      }
    }
    Main.timeinseconds -= 1;
  }

  // Lobby Countdown Notes
  private void note() {
    if (GameState.isState(GameState.LOBBY)) {
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.playSound(player.getLocation(), Sound.NOTE_PIANO, 10.0F, 1.0F);
      }
    }
  }

  // Scoreboard Information
  public static void setScoreboard(Player p) {

    ScoreboardManager manager = Bukkit.getScoreboardManager();
    Scoreboard board = manager.getNewScoreboard();
    // Each call builds a fresh board, so every player sees their own kit; the static fields are
    // overwritten and end up holding the last player's board.
    o = board.registerNewObjective("timer", "dummy");
    o.setDisplayName(ChatColor.GREEN + "Game staring in: " + ChatColor.RED
        + Util.timeTransfer());
    o.setDisplaySlot(DisplaySlot.SIDEBAR);
    score = o.getScore(ChatColor.BLUE + "" + ChatColor.BOLD + "Players:");
    score1 = o.getScore(ChatColor.GOLD + "" + ChatColor.BOLD
        + Bukkit.getServer().getOnlinePlayers().length);
    score2 = o.getScore(ChatColor.BLUE + "" + ChatColor.BOLD + "Kit:");
    score3 = o.getScore(ChatColor.GOLD + "" + ChatColor.BOLD + KitsList.getKit(p.getUniqueId()));
    // The sidebar sorts highest first, so 10 to 7 give the order: Players label, player count, Kit
    // label, kit name.
    score3.setScore(7);
    score2.setScore(8);
    score1.setScore(9);
    score.setScore(10);
    timerBoard = board;
    timerObj = o;
  }

  // Reset Sound
  private void resetnote() {
    for (final Player player : Bukkit.getOnlinePlayers()) {
      final Location l = player.getLocation();
      // One thread per player plays the click up to four times, 450 ms apart; the sleep is inside
      // the LOBBY check, so a state change makes the remaining passes return at once.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            for (int i = 0; i < 4; i++) {
              if (GameState.isState(GameState.LOBBY)) {
                player.playEffect(l, Effect.CLICK1, 1);

                Thread.sleep(450L);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

      }).start();
    }
  }

}
