/*
 * Checks each kit's ability in a running match. inGame starts the match and ticks past the two
 * minutes without PvP. The tests then fire uses, attacks, damage, moves and fishing through the
 * console and compare the printed effects, health or blocks.
 */
package me.jr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.junit.Test;

public class KitsTest extends Game {

	private String inGame(String... players) {
		startGame(players);
		return play("tick 2400");
	}

	@Test
	public void assassinBoostsThenRecharges() {
		inGame("Ann kit.assassin", "Bob");
		// The ability gives Speed and Strength for 30 ticks, and a second use before the recharge
		// is refused.
		String said = play("use Ann");
		assertTrue(said.contains("[Ann] gets SPEED 1 for 30 ticks\n[Ann] gets INCREASE_DAMAGE 2 for 30 ticks\n"));
		assertEquals("[Ann] You cannot use that yet!\n", play("use Ann"));
		// During the boost a 2-damage hit leaves Ann at 14. The same hit 80 ticks later costs
		// exactly 2 (14 to 12), so extra damage is taken only while the ability lasts.
		play("hurt Ann CUSTOM 2");
		assertEquals(14, player("Ann").getHealth(), 0);
		play("tick 80", "hurt Ann CUSTOM 2");
		assertEquals(12, player("Ann").getHealth(), 0);
		// The recharge is reported 300 ticks after the use (80 + 220), and the ability then works
		// again.
		assertEquals("[Ann] Your ability is now recharged!\n", play("tick 220"));
		assertTrue(play("use Ann").contains("[Ann] gets SPEED"));
	}

	@Test
	public void thorStrikesWithACooldownAndIsImmune() {
		inGame("Tom kit.thor", "Bob");
		// A use aimed at a block turns it to netherrack, puts fire above it and strikes lightning
		// there. Bob takes 5 damage from the strike while Tom keeps all 20 health.
		assertEquals("block 2 63 2 is now NETHERRACK\nblock 2 64 2 is now FIRE\nlightning at 2.0 64.0 2.0\n"
				+ "[Bob] takes 5.0 LIGHTNING damage, health 15.0\n", play("use Tom 2 63 2"));
		assertEquals(20, player("Tom").getHealth(), 0);
		// Uses within 79 ticks of a strike do nothing, and at tick 80 the strike works again.
		assertEquals("", play("use Tom 2 63 2", "tick 79", "use Tom 2 63 2"));
		assertTrue(play("tick 1", "use Tom 5 63 5").contains("lightning at 5.0 64.0 5.0"));
	}

	@Test
	public void mobTamerCapturesMobs() {
		inGame("Ben kit.mobtamer", "Bob");
		// The egg verb spawns a pig one block east of Ben and hits it with his egg. The pig then
		// leaves the world, and a spawn egg drops where it stood.
		String said = play("egg Ben PIG");
		assertTrue(said.contains("item MONSTER_EGG:90 dropped at 1.0 64.0 0.0\n[Ben] You have succesfully captured a pig!\n"));
		assertFalse(player("Ben").getWorld().getEntities().toString().contains("PIG"));
	}

	@Test
	public void enchanterOpensEnchanting() {
		inGame("Eve kit.enchanter", "Bob");
		assertEquals("[Eve] opens Enchant\n", play("use Eve"));
	}

	@Test
	public void enderSlothAndViperHitWithEffects() {
		inGame("End kit.ender", "Slo kit.sloth", "Vip kit.viper", "Bob");
		StringBuilder said = new StringBuilder();
		// Each attacker hits Bob 100 times with zero damage, and each effect only needs to appear
		// once in all that output.
		for (int i = 0; i < 100; i++) {
			said.append(play("attack End Bob 0", "attack Slo Bob 0", "attack Vip Bob 0"));
		}
		assertTrue(said.toString().contains("[Bob] gets BLINDNESS 0 for 60 ticks"));
		assertTrue(said.toString().contains("[Bob] gets SLOW 1 for 180 ticks"));
		assertTrue(said.toString().contains("[Bob] gets POISON 1 for 180 ticks"));
	}

	@Test
	public void fizzIsBuffedInWater() {
		inGame("Fiz kit.fizz", "Bob");
		play("block 3 64 0 STATIONARY_WATER");
		// Dry ground gives nothing. Stepping onto the water block gives Strength and Speed for 35
		// ticks.
		assertEquals("", play("move Fiz 2 64 0"));
		assertEquals("[Fiz] gets INCREASE_DAMAGE 0 for 35 ticks\n[Fiz] gets SPEED 1 for 35 ticks\n", play("move Fiz 3 64 0"));
	}

	@Test
	public void wormBreaksDirtAndEats() {
		inGame("Wor kit.worm", "Bob");
		World world = player("Wor").getWorld();
		// The hunger step first takes one food point, so a food level of 20 afterwards shows that
		// the hits on the dirt fed the worm. The dirt block itself ends as air.
		play("block 2 64 0 DIRT", "hunger Wor", "hit Wor 2 64 0", "hit Wor 2 65 0");
		assertEquals(Material.AIR, world.getBlockAt(2, 64, 0).getType());
		assertEquals(20, player("Wor").getFoodLevel());
	}

	@Test
	public void vampireHealsOnAKill() {
		inGame("Vam kit.vampire", "Bob", "Carol");
		// After 15 damage and a kill, health is back at 20, so the kill healed at least the 15
		// lost.
		play("hurt Vam CUSTOM 15", "attack Vam Bob 20");
		assertEquals(20, player("Vam").getHealth(), 0);
	}

	@Test
	public void stomperPassesFallDamageOn() {
		inGame("Sam kit.stomper", "Bob", "Carol");
		// Bob stays at spawn while Carol is 10 blocks away. The 6 fall damage is passed on as
		// CUSTOM damage to Bob only, and Sam ends on 16 rather than the 14 that a full 6 would
		// leave.
		play("move Carol 10 64 0");
		String said = play("hurt Sam FALL 6");
		assertTrue(said.contains("[Bob] takes 6.0 CUSTOM damage"));
		assertFalse(said.contains("[Carol] takes"));
		assertEquals(16, player("Sam").getHealth(), 0);
	}

	@Test
	public void fishermanReelsPlayersIn() {
		inGame("Fis kit.fisherman", "Bob");
		// Hooking Bob pulls him to the fisherman at 8 64 0. Bob has no fisherman kit, so his own
		// cast pulls nobody.
		play("move Fis 8 64 0");
		assertTrue(play("fish Fis Bob").contains("[Bob] is teleported to 8.0 64.0 0.0"));
		assertEquals("", play("fish Bob Fis"));
	}
}
