// Stand-in for Bukkit's Entity: something in a world, with a place and an id.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    Location location;
    private Entity vehicle;
    private Entity passenger;
    private EntityDamageEvent lastDamageCause;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves the entity and returns true, even with a passenger or while riding, where
     * Bukkit may refuse.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            Location at = entity.location;
            if (entity != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean setPassenger(Entity passenger) {
        if (this.passenger != null) {
            this.passenger.vehicle = null;
        }
        this.passenger = passenger;
        if (passenger != null) {
            passenger.vehicle = this;
        }
        return true;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
