// Stand-in for the Minecraft server: loads the plug-in from plugin.yml, keeps the world, the players and the ticks.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Object> description;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;
    private World world;
    private boolean stopped;

    private Server() {
        description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    }

    @SuppressWarnings("unchecked")
    public static Server start() throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) server.description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            server.commands.put(entry.getKey(), command);
            for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
                server.commands.put(alias.toString(), command);
            }
        }
        server.plugin = (JavaPlugin) Class.forName((String) server.description.get("main")).getDeclaredConstructor().newInstance();
        server.plugin.onLoad();
        server.world = new World("world");
        server.plugin.onEnable();
        return server;
    }

    public static void print(String line) {
        System.out.println(ChatColor.stripColor(line));
    }

    public Map<String, Object> getDescription() {
        return description;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public World getWorld(String name) {
        return world != null && world.getName().equals(name) ? world : null;
    }

    /**
     * save is ignored here; Bukkit writes the world to disk first when it is true.
     */
    public boolean unloadWorld(String name, boolean save) {
        boolean loaded = getWorld(name) != null;
        if (loaded) {
            world = null;
        }
        return loaded;
    }

    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * owner is ignored in this stub; Bukkit makes it the new inventory's holder.
     */
    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(title, size);
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        return command.execute(sender, words[0], args);
    }

    public void join(String name, String... permissions) {
        Player player = new Player(name, world.getSpawnLocation(), permissions);
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(name + " could not join: " + login.getKickMessage());
            return;
        }
        players.put(name, player);
        world.getEntities().add(player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) {
            Bukkit.broadcastMessage(join.getJoinMessage());
        }
    }

    public void quit(Player player) {
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        players.remove(player.getName());
        player.getWorld().getEntities().remove(player);
        if (quit.getQuitMessage() != null && !quit.getQuitMessage().isEmpty()) {
            Bukkit.broadcastMessage(quit.getQuitMessage());
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks && !stopped; i++) {
            scheduler.tick();
        }
    }

    public void shutdown() {
        plugin.onDisable();
        stopped = true;
        print("server stopped");
    }

    public boolean isStopped() {
        return stopped;
    }
}
