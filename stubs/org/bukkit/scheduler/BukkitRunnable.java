// Stand-in for Bukkit's BukkitRunnable: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private int taskId = -1;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    /**
     * Unlike Bukkit, unscheduled cancel doesn't throw.
     */
    public void cancel() {
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
