// Stand-in for Bukkit's Damageable: an entity with health that damage events lower.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Damageable extends Entity {

    private double health = 20;

    public Damageable(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Accepts any value here; Bukkit throws IllegalArgumentException outside 0 to the maximum
     * health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return 20;
    }

    public void damage(double amount) {
        damage(amount, null, DamageCause.CUSTOM);
    }

    public void damage(double amount, Entity source, DamageCause cause) {
        EntityDamageEvent event = source == null ? new EntityDamageEvent(this, cause, amount) : new EntityDamageByEntityEvent(source, this, cause, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled() || health <= 0) {
            return;
        }
        setLastDamageCause(event);
        health = Math.max(0, health - event.getDamage());
        Server.print("[" + this + "] takes " + event.getDamage() + " " + cause + " damage, health " + health);
        if (health <= 0) {
            die(source);
        }
    }

    void die(Entity source) {
        remove();
    }
}
