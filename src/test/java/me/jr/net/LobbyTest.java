/*
 * Checks lobby behaviour and joining. It covers hidden join messages, name colours, selector
 * items, chat formatting, protection from damage and hunger, damage and block breaking after the
 * first two minutes of a match, refused logins, the server-list message and silent quits.
 */
package me.jr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import me.jr.net.kits.KitsList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class LobbyTest extends Game {

	@Test
	public void joinsTheLobby() {
		// Alice, with color.admin, gets a red name and Bob a white one. No join message is
		// printed, and the selectors land in slots 0, 1 and 7.
		String said = play("join Alice color.admin", "join Bob");
		assertFalse(said.contains("joined the game"));
		assertTrue(said.contains("[Alice] is teleported to 0.0 64.0 0.0"));
		PlayerInventory inventory = player("Alice").getInventory();
		assertEquals("PAPER:0 Kit Selector", inventory.getItem(0).toString());
		assertEquals("GLOWSTONE_DUST:0 Takedown Selector", inventory.getItem(1).toString());
		assertEquals("CHEST:0 Hat Selector", inventory.getItem(7).toString());
		assertEquals(ChatColor.RED + "Alice", player("Alice").getDisplayName());
		assertEquals(ChatColor.WHITE + "Bob", player("Bob").getDisplayName());
		// Alice's id appears in KitsList.players exactly once.
		assertEquals(1, Collections.frequency(KitsList.players, player("Alice").getUniqueId()));
	}

	@Test
	public void chatIsFormatted() {
		play("join Alice");
		// The % is dropped from the message, so "100% percent" prints as "100 percent".
		assertEquals("[chat] Alice > 100 percent\n", play("chat Alice 100% percent"));
	}

	@Test
	public void lobbyIsProtected() {
		// Dan first picks the worm kit and hits a dirt block. After that, each lobby action must
		// print nothing and change neither food nor health.
		play("join Dan kit.worm", "Dan /kit", "click Dan 9", "block 1 64 0 DIRT", "hit Dan 1 64 0", "hold Dan 1");
		int food = player("Dan").getFoodLevel();
		String said = play("pickup Dan", "drop Dan", "break Dan 0 63 0", "explode 0 63 0", "hunger Dan", "hurt Dan FALL 5");
		assertEquals("", said);
		assertEquals(food, player("Dan").getFoodLevel());
		assertEquals(20, player("Dan").getHealth(), 0);
	}

	@Test
	public void playersTakeNoDamageInTheFirstTwoMinutes() {
		startGame("Alice", "Bob");
		// Fall damage before the 2400 ticks is ignored. After them, the same fall takes 5 health,
		// hunger takes 1 food point and a block can be broken.
		play("hurt Alice FALL 5");
		assertEquals(20, player("Alice").getHealth(), 0);
		play("tick 2400", "break Alice 0 63 0", "hurt Alice FALL 5", "hunger Alice");
		assertEquals(15, player("Alice").getHealth(), 0);
		assertEquals(19, player("Alice").getFoodLevel());
		assertEquals(Material.AIR, player("Alice").getWorld().getBlockAt(0, 63, 0).getType());
	}

	@Test
	public void loginsAreRefusedOutsideTheLobby() throws Exception {
		startGame("Alice", "Bob");
		// The refusal text differs between the first two minutes of a match, the time after PvP
		// starts, and after Server.start.
		assertEquals("Carol could not join: Game is in progress!\n", play("join Carol"));
		play("tick 2400");
		assertEquals("Carol could not join: Game in progress!\n", play("join Carol"));
		Server.start();
		assertEquals("Carol could not join: Game is resetting!\n", play("join Carol"));
	}

	@Test
	public void motdTellsTheState() {
		assertEquals("motd: Game currently in lobby.\n", play("ping"));
		startGame("Alice", "Bob");
		play("tick 2400");
		assertEquals("motd: Game currently in progress.\n", play("ping"));
	}

	@Test
	public void leavingIsSilent() {
		play("join Alice");
		// Alice is looked up before quitting so that her id can be checked once she has left.
		Player alice = player("Alice");
		assertEquals("", play("quit Alice"));
		assertFalse(KitsList.players.contains(alice.getUniqueId()));
	}
}
