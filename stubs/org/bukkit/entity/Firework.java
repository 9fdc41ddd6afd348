// Stand-in for Bukkit's Firework: a rocket that bursts with its effects 10 * (power + 1) ticks after its meta is set.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location location) {
        super(EntityType.FIREWORK, location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta.copy();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.copy();
        Bukkit.getScheduler().scheduleSyncDelayedTask(null, () -> {
            Server.print("firework bursts at " + getLocation() + ": " + this.meta.getEffects());
            remove();
        }, 10 * (meta.getPower() + 1));
    }
}
