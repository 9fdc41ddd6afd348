/*
 * Runs the plugin's lifecycle and lobby handling. onLoad removes the old world folder and zeroes
 * the counters. onEnable reads the border radius, round time and compass flag from config, builds
 * the STOP and WARN borders around spawn, registers the listeners and the kit, takedown and hat
 * commands, and starts the repeating tasks whose ids go into the static fields. Static state such
 * as plugin, BORDERS and slot is shared with other classes, and plugin stays null until onEnable
 * has run. Lobby players are tracked in KitsList.players on join and quit, and randomkit spins a
 * kit roulette in a temporary inventory.
 */
package me.jr.net;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import me.jr.net.border.Border;
import me.jr.net.border.BorderType;
import me.jr.net.cmd.hat;
import me.jr.net.cmd.kit;
import me.jr.net.cmd.takedown;
import me.jr.net.inventory.Inv;
import me.jr.net.kits.KitType;
import me.jr.net.kits.KitsList;
import me.jr.net.kits.KitsListener;
import me.jr.net.listeners.ChatFormat;
import me.jr.net.listeners.Gamelistener;
import me.jr.net.listeners.GuiListener;
import me.jr.net.listeners.HatSelector;
import me.jr.net.listeners.TakeDownSelector;
import me.jr.net.runnables.GameLoop;
import me.jr.net.runnables.GiveItems;
import me.jr.net.runnables.Last;
import me.jr.net.runnables.RainbowLoop;
import me.jr.net.runnables.WorldBorderTimer;
import me.jr.net.takedown.Tklistener;
import me.jr.net.util.GameState;
import me.jr.net.util.Itemstack;
import me.jr.net.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
    
    /**
     * Task ids returned by the scheduler, kept so they can be cancelled by id; takedown holds the
     * RainbowLoop task's id.
     */
    public static int gameloop = 0;
    public static int giveitems = 0;
    public static int worldtimer = 0;
    public static int takedown = 0;
    public static int timeinseconds = 0;
    public static int minplayers = 0;
    public static int last = 0;
    public static boolean canStart = false;
    public static boolean givecompass;
    public static int worldamount;
    
    public static Main plugin;
    
    /**
     * Border radii keyed by type; BorderData treats a missing key as inside, so border checks pass
     * until onEnable fills STOP and WARN.
     */
    public static HashMap<BorderType, Border> BORDERS = new HashMap<>();
    
    public static Map<UUID, Integer> slot = new HashMap<UUID, Integer>();
    
    public static Logger log = Logger.getLogger("Minecraft");
    
    @Override
    public void onLoad()
    {
    	// The world is unloaded with saving and its folder deleted recursively, so the previous
    	// game's world files are removed.
    	log.info("Deleting old world.");
        Bukkit.getServer().unloadWorld("world", true);
        deleteDir(new File("world"));
        gameloop = 0;
        giveitems = 0;
        worldtimer = 0;
        takedown = 0;
        timeinseconds = 0;
        minplayers = 0;
    }
    
    @Override
    public void onEnable()
    {
        Util.loginfo();
        worldamount = getConfig().getInt("main.worldborder");
        // STOP uses the configured radius and WARN sits 10 blocks inside it. With main.worldborder
        // 500 the radii are 500 and 490, so BorderData.inBorder(WARN) is true only for a point
        // more than 490 and at most 500 blocks from spawn, measured horizontally.
        BORDERS.put(BorderType.STOP, new Border(Util.getSpawnX(), Util.getSpawnZ(), worldamount));
        BORDERS.put(BorderType.WARN, new Border(Util.getSpawnX(), Util.getSpawnZ(), worldamount - 10));
        timeinseconds = getConfig().getInt("main.time");
        givecompass = getConfig().getBoolean("main.givecompass");
        
        PluginManager pm = Bukkit.getPluginManager();
        
        //Registering events
        pm.registerEvents(this, this);
        pm.registerEvents(new Gamelistener(this), this);
        pm.registerEvents(new KitsListener(this), this);
        pm.registerEvents(new Inv(), this);
        pm.registerEvents(new GuiListener(), this);
        pm.registerEvents(new ChatFormat(), this);
        pm.registerEvents(new HatSelector(), this);
        pm.registerEvents(new TakeDownSelector(), this);
        pm.registerEvents(new Tklistener(this), this);
        
        //Registering cmds
        getCommand("kit").setExecutor(new kit());
        getCommand("takedown").setExecutor(new takedown());
        getCommand("hat").setExecutor(new hat());
        
        
        //Game loop
        gameloop = getServer().getScheduler().scheduleSyncRepeatingTask(this, new GameLoop(this), 0L, 20L);
        worldtimer = getServer().getScheduler().scheduleSyncRepeatingTask(this, new WorldBorderTimer (this), 0L, 40L);
        last = getServer().getScheduler().scheduleSyncRepeatingTask(this, new Last(this), 0L, 40L);
        takedown = getServer().getScheduler().scheduleSyncRepeatingTask(this, new RainbowLoop(this), 0L, 30L);
        giveitems = getServer().getScheduler().scheduleSyncRepeatingTask(this, new GiveItems(), 0L, (5 * 60L * 60L));
        plugin = this;
        Gamelistener.start = false;
        
        // Starts in RESETTING; the join handler rejects only IN_GAME and INVI, so players joining
        // now are still added to the lobby.
        GameState.setGameState(GameState.RESETTING);
        //Config
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
    	getServer().getScheduler().cancelTask(gameloop);
    	getServer().getScheduler().cancelTask(worldtimer);
    	getServer().getScheduler().cancelTask(giveitems);
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if(GameState.isState(GameState.IN_GAME) || GameState.isState(GameState.INVI)) {
            return;
        }
        event.setJoinMessage("");
        KitsList.players.add(event.getPlayer().getUniqueId());
        // canStart is recomputed on each join from the lobby size; with minplayers 2, for example,
        // the second join makes it true.
        canStart = KitsList.players.size() >= minplayers;
        Util.refreshplayer(event.getPlayer());
        event.getPlayer().teleport(Util.getSpawn());
        event.getPlayer().getInventory().setItem(0, Itemstack.getKitSelector());
        event.getPlayer().getInventory().setItem(1, Itemstack.getTakeDownSelector());
        event.getPlayer().getInventory().setItem(7, Itemstack.getHatSelector());
        event.getPlayer().updateInventory();
    }
    
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        event.setQuitMessage("");
        // Removes the player whatever the game state; removing a UUID that is not in the
        // collection leaves it unchanged.
        KitsList.players.remove(event.getPlayer().getUniqueId());
        canStart = (KitsList.players.size() - 1) >= minplayers;
    }
    
    /**
     * Deletes depth-first: children go before their directory, because File.delete removes only an
     * empty directory. A plain file is deleted directly, and the delete results are not checked.
     */
    public static void deleteDir(File dir) {
      if (dir.isDirectory()) {
          String[] children = dir.list();
          for (int i = 0; i < children.length; i++) {
              deleteDir(new File(dir, children[i]));
          }
      }
      dir.delete();
  }
    
    public static void randomkit(final Player p) {
		final Random rand = new Random();
		Random random = new Random();
		// nextInt(34) yields 0 to 33, so stopSlot is 1 to 34 and at least one step shows before
		// the spin lands. KitsList.Items must be non-empty, since nextInt rejects a bound of zero.
		int stopSlot = random.nextInt(34) + 1;
		slot.remove(p.getUniqueId());
		slot.put(p.getUniqueId(), 0);
        final Inventory inv = Bukkit.getServer().createInventory(p, 36, ChatColor.BLUE + "Random Kit");
        p.openInventory(inv);
        new BukkitRunnable() {
        	@Override
        	public void run() {
        		ArrayList<ItemStack> items = KitsList.Items;
    			int size = KitsList.Items.size();
    			int index = rand.nextInt(size);
    			ItemStack randomItem = items.get(index);
    			ItemStack item = new ItemStack(randomItem);
        		// With stopSlot 5, the runs at ticks 0, 4, 8, 12 and 16 draw into slots 0 to 4,
        		// and on tick 20 the item lands in slot 5, one second after opening.
        		if(slot.get(p.getUniqueId()) == stopSlot) {
        			inv.clear();
        			inv.setItem(Main.slot.get(p.getUniqueId()), item);
        			p.openInventory(inv);
        			KitsList.kitname.remove(p.getUniqueId());
        			// The kit is chosen by the landed item's display name with colour codes
        			// stripped; Enum.valueOf throws unless that text exactly matches a KitType
        			// constant name.
        			KitsList.kitname.put(p.getUniqueId(), KitType.valueOf(ChatColor.stripColor(inv.getItem(stopSlot).getItemMeta().getDisplayName())));
        			p.sendMessage(ChatColor.GREEN + "You are now a " + ChatColor.stripColor(inv.getItem(stopSlot).getItemMeta().getDisplayName()));
        			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 3.0f, 3.0f);
        			p.updateInventory();
        			slot.remove(p.getUniqueId());
        			// Closes the menu 40 ticks, two seconds, after landing so the result stays
        			// visible; cancel then stops the roulette task.
        			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
        				public void run() {
        					p.closeInventory();
        				}
        				}, 40L);
        			cancel();
        			return;
        		}
        		inv.clear();
        		inv.setItem(slot.get(p.getUniqueId()), item);
        		p.openInventory(inv);
        		slot.put(p.getUniqueId(), slot.get(p.getUniqueId()) + 1);
        	}
        }.runTaskTimer(plugin, 0, 4);
	}
    
}
