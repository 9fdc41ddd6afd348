// Stand-in for Bukkit's Egg: a thrown egg, a projectile with its shooter.
package org.bukkit.entity;

import org.bukkit.Location;

public class Egg extends Entity {

    private final LivingEntity shooter;

    public Egg(Location location, LivingEntity shooter) {
        super(EntityType.EGG, location);
        this.shooter = shooter;
    }

    public LivingEntity getShooter() {
        return shooter;
    }
}
