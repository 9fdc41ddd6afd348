// Stand-in for Bukkit's scheduler: counts ticks and runs delayed and repeating tasks when they are due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private static class Task {
        final int id;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(++lastId, task, currentTick + Math.max(delay, 1), period));
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.removeIf(task -> task.id == id);
    }

    public boolean isQueued(int id) {
        return tasks.stream().anyMatch(task -> task.id == id);
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /**
     * Unlike a Bukkit server, whose scheduler advances each tick by itself, this stub's clock and
     * due tasks move only when this method is called.
     */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick && tasks.contains(task)) {
                if (task.period > 0) {
                    task.next += task.period;
                } else {
                    tasks.remove(task);
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
