// Stand-in for Bukkit's FireworkMeta: a firework's effects and power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {

    private final List<FireworkEffect> effects = new ArrayList<>();
    private int power = 1;

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    public List<FireworkEffect> getEffects() {
        return effects;
    }

    public int getPower() {
        return power;
    }

    /**
     * No check here, while Bukkit rejects a power outside 0 to 127.
     */
    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public FireworkMeta copy() {
        FireworkMeta copy = copyInto(new FireworkMeta());
        copy.effects.addAll(effects);
        copy.power = power;
        return copy;
    }
}
