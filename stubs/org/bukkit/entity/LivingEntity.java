// Stand-in for Bukkit's LivingEntity: a mob or player, with potion effects and a killer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Damageable {

    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<PotionEffectType, Long> ends = new HashMap<>();
    Player killer;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    /**
     * Always replaces an effect of the same type and returns true; Bukkit keeps a stronger one
     * unless forced.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        ends.put(effect.getType(), Bukkit.getScheduler().getCurrentTick() + effect.getDuration());
        Server.print("[" + this + "] gets " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        ends.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        effects.keySet().removeIf(type -> ends.get(type) <= Bukkit.getScheduler().getCurrentTick());
        return new ArrayList<>(effects.values());
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public Player getKiller() {
        return killer;
    }
}
