/*
 * Kit choices; None is what KitsList.getKit returns when a player has no stored kit.
 */
package me.jr.net.kits;

public enum KitType {
    Assassin, None, Thor, MobTamer, Enchanter, Ender, Fizz,
    Worm, Viper, Sloth,
    Vampire, Fisherman, Stomper;
}
