// Stand-in for Bukkit's PotionEffectType: the effects that the kits give.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOW, INCREASE_DAMAGE, POISON, BLINDNESS
}
