/*
 * Plays whole matches through the console: the lobby countdown, compass tracking, kills and kicks,
 * takedown effects, the world border, the win sequence and the mob tamer's egg refills. Most tests
 * build a match with startGame and then tick 2400 more to pass the two minutes in which PvP stays
 * off. They then check printed lines, inventories, health or the game state.
 */
package me.jr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.jr.net.border.BorderData;
import me.jr.net.border.BorderType;
import me.jr.net.kits.KitsList;
import me.jr.net.util.GameState;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class GameTest extends Game {

	@Test
	public void countdownStartsTheGame() {
		// Twenty ticks are one second, so after them the 60-second countdown reads 0:59.
		play("join Alice kit.thor", "Alice /kit", "click Alice 9", "join Bob", "tick 20");
		assertTrue(play("show Alice").endsWith("Game staring in: 0:59\n  Players: 10\n  2 9\n  Kit: 8\n  Thor 7\n"));
		// Moving Alice off spawn lets the start be seen teleporting her back to 0 64 0. The 1180
		// ticks bring the total to 1200, the full minute.
		String said = play("move Alice 5 70 5", "tick 1180");
		assertTrue(said.contains("[all] Starting in 5\n"));
		assertTrue(said.contains("[all] Starting in 1\n"));
		assertTrue(said.contains("[Alice] is teleported to 0.0 64.0 0.0\n[all] The game has started! Good luck!\n"));
		assertTrue(said.contains("[all] Pvp is enabled in 2 minutes!"));
		// Alice's kit item takes slot 0 and the compass goes after it. Bob picked no kit, so he
		// holds only the compass.
		assertEquals("WOOD_AXE:0", player("Alice").getInventory().getItem(0).toString());
		assertEquals("COMPASS:0", player("Alice").getInventory().getItem(1).toString());
		assertEquals("COMPASS:0", player("Bob").getInventory().getItem(0).toString());
		assertFalse(player("Alice").getWorld().getPVP());
		// PvP turns on exactly 2400 ticks after the start: 2399 ticks print nothing and the next
		// one announces it.
		assertEquals("", play("tick 2399"));
		assertEquals("[all] Pvp is now enabled!\n", play("tick 1"));
		assertTrue(GameState.isState(GameState.IN_GAME) && player("Alice").getWorld().getPVP());
	}

	@Test
	public void compassTracksTheNearestPlayer() {
		startGame("Alice", "Bob", "Carol");
		// From Alice at 0 64 0, Bob is 12 blocks away and Carol is 30, so Bob is the nearest and
		// is tracked. Once both quit, no target is left.
		play("move Bob 12 64 0", "move Carol 0 64 30");
		assertEquals("[Alice] Tracking: Bob   Distance: 12.0\n", play("use Alice"));
		play("quit Bob", "quit Carol");
		assertEquals("[Alice] Nobody in range \n", play("use Alice"));
	}

	@Test
	public void killIsAnnouncedAndTheDeadAreKicked() {
		// Carol makes a third player, so Bob's death still leaves two players alive.
		startGame("Alice kit.thor", "Bob kit.viper", "Carol");
		play("tick 2400");
		// Bob is looked up before the attack so that his id can still be checked after the kick
		// removes him.
		Player bob = player("Bob");
		// Twenty damage empties a full health bar, so one hit kills. The announcement names the
		// killer and the victim with their kits.
		String said = play("attack Alice Bob 20");
		assertTrue(said.contains("[all] Alice(Thor) has killed Bob(Viper)\n"));
		assertTrue(said.contains("[Bob] is kicked: "));
		assertNull(player("Bob"));
		assertFalse(KitsList.players.contains(bob.getUniqueId()));
	}

	@Test
	public void rainbowTakedownShowsParticles() {
		// Slot 1 of the takedown menu is the Rainbow takedown. Alice picks it in the lobby and
		// then joins the match that startGame begins for Bob and Carol.
		play("join Alice", "Alice /takedown", "click Alice 1");
		startGame("Bob", "Carol");
		play("tick 2400");
		assertTrue(play("attack Alice Bob 20").contains("[Alice] sees 10 POTION_SWIRL at 0.0 65.0 0.0"));
	}

	@Test
	public void mineralTakedownDropsMinerals() {
		// Slot 0 of the takedown menu is the Mineral takedown.
		play("join Alice", "Alice /takedown", "click Alice 0");
		startGame("Bob", "Carol");
		play("tick 2400");
		String said = play("attack Alice Bob 20");
		for (String mineral : new String[] { "GOLD_INGOT", "IRON_INGOT", "DIAMOND", "EMERALD" }) {
			assertTrue(said.contains("item " + mineral + ":0 dropped at 0.0 65.6 0.0"));
		}
		// The drops at 0 65.6 0 are 1.6 blocks from Alice, inside the console's 2-block pickup
		// range. Empty output therefore means the pickup event was cancelled.
		assertEquals("", play("pickup Alice"));
		// Splitting on "removed" gives one more piece than there are matches, so the -1 counts
		// eight removals within 20 ticks.
		assertEquals(8, play("tick 20").split("removed").length - 1);
	}

	@Test
	public void worldBorderHurtsOnlyOutsideInGame() {
		// At x 150 in the lobby, 40 ticks pass without a warning or damage.
		play("join Alice", "move Alice 150 64 0");
		assertEquals("", play("tick 40"));
		startGame("Bob", "Carol");
		// At x 99 Alice counts as inside the warn border, and no message is printed. At x 101 the
		// warning comes.
		play("tick 2400", "move Alice 99 64 0");
		assertTrue(BorderData.inBorder(player("Alice").getLocation(), BorderType.WARN));
		assertEquals("", play("tick 40"));
		play("move Alice 101 64 0");
		String said = play("tick 40");
		assertTrue(said.contains("[Alice] You are outside the border, go back!\n"));
		// Over the 40 ticks outside, Alice loses 3 or 4 health, so either result is accepted.
		assertTrue(player("Alice").getHealth() == 16 || player("Alice").getHealth() == 17);
	}

	@Test
	public void lastOneStandingWins() {
		startGame("Alice", "Bob");
		play("tick 2400", "attack Alice Bob 20");
		// Forty ticks after the last kill the winner is announced, and 10 more ticks bring a white
		// flickering burst firework at spawn. The server is still running at that point and has
		// stopped within the next 200 ticks.
		String said = play("tick 40");
		assertTrue(said.contains("[all] We have a winner!"));
		assertTrue(play("tick 10").contains("firework bursts at 0.0 64.0 0.0: [BURST [WHITE] flicker]"));
		assertFalse(Bukkit.getServer().isStopped());
		assertTrue(play("tick 200").contains("server stopped\n"));
	}

	@Test
	public void mobTamerGetsEggsEveryFifteenMinutes() {
		// The mob tamer starts with 5 eggs in slot 0. 18000 ticks is fifteen minutes at 20 ticks a
		// second, and that time adds 5 more eggs without ending the match.
		startGame("Ben kit.mobtamer", "Cat");
		play("tick 2400");
		assertEquals(5, player("Ben").getInventory().getItem(0).getAmount());
		play("tick 18000");
		assertEquals(10, player("Ben").getInventory().getItem(0).getAmount());
		assertTrue(GameState.isState(GameState.IN_GAME));
	}
}
