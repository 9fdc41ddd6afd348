// Stand-in for Bukkit's World: a flat world (ground at y 63, spawn at 0 64 0) with its blocks and entities.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private boolean pvp = true;

    public World(String name) {
        this.name = name;
        new File(name).mkdirs();
    }

    public String getName() {
        return name;
    }

    /**
     * Spawn is fixed at 0 64 0 here; Bukkit keeps a spawn point that setSpawnLocation can move.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }

    public boolean getPVP() {
        return pvp;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getBlockType(int x, int y, int z) {
        Material type = blocks.get(x + " " + y + " " + z);
        return type != null ? type : y < 63 ? Material.DIRT : y == 63 ? Material.GRASS : Material.AIR;
    }

    public void setBlockType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
        Server.print("block " + x + " " + y + " " + z + " is now " + type);
    }

    public int getHighestBlockYAt(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (getBlockType(x, y, z) != Material.AIR) {
                return y + 1;
            }
        }
        return 0;
    }

    public void strikeLightning(Location location) {
        Server.print("lightning at " + location);
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof Damageable && entity.getLocation().distance(location) <= 3) {
                ((Damageable) entity).damage(5, null, DamageCause.LIGHTNING);
            }
        }
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(location, item);
        entities.add(drop);
        Server.print("item " + item + " dropped at " + location);
        return drop;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.FIREWORK ? new Firework(location) : new LivingEntity(type, location);
        entities.add(entity);
        return entity;
    }

    /**
     * data is ignored and the effect is only printed, unlike Bukkit, which shows it to nearby
     * players.
     */
    public void playEffect(Location location, Effect effect, int data) {
        Server.print("effect " + effect + " at " + location);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /**
         * id and data are ignored in this stub.
         */
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            for (Entity entity : entities) {
                if (entity.getType() == EntityType.PLAYER && entity.getLocation().distance(location) <= radius) {
                    Server.print("[" + entity + "] sees " + particleCount + " " + effect + " at " + location
                            + " spread " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed);
                }
            }
        }
    }
}
