// Stand-in for Bukkit's static gateway to the running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Player[] getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    /**
     * Each call builds a new manager in this stub, whereas Bukkit returns the server's single
     * manager.
     */
    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static int broadcastMessage(String message) {
        Server.print("[all] " + message);
        return server.getOnlinePlayers().length;
    }
}
