/*
 * Holds the takedown choices of players. Each static list stores the UUIDs of the players who have
 * one effect enabled, and Tklistener checks the killer's UUID against these lists. remove takes a
 * player out of every list at once.
 */
package me.jr.net.takedown;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Tklist {

	public static ArrayList<UUID> mineral = new ArrayList<UUID>();
	public static ArrayList<UUID> rainbow = new ArrayList<UUID>();
	public static ArrayList<UUID> hearts = new ArrayList<UUID>();
	public static ArrayList<UUID> smoke = new ArrayList<UUID>();
	public static ArrayList<UUID> pop = new ArrayList<UUID>();

	/**
	 * ArrayList.remove(Object) drops only the first match in each list, so a UUID that was added
	 * twice to a list stays there once.
	 */
	public static void remove(Player p) {
		mineral.remove(p.getUniqueId());
		rainbow.remove(p.getUniqueId());
		hearts.remove(p.getUniqueId());
		smoke.remove(p.getUniqueId());
		pop.remove(p.getUniqueId());
	}

}
