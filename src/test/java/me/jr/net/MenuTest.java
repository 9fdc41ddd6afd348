/*
 * Checks the lobby menus for kits, takedowns and hats. It covers which items each menu shows for a
 * player's permissions, what a click does, that the menus open only in the lobby, and that held
 * selectors open them.
 */
package me.jr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import me.jr.net.cmd.takedown;
import me.jr.net.kits.KitType;
import me.jr.net.kits.KitsList;
import me.jr.net.takedown.Tklist;

import org.bukkit.entity.Player;
import org.junit.Test;

public class MenuTest extends Game {

	@Test
	public void kitMenuShowsOnlyPermittedKits() {
		play("join Alice kit.thor kit.fisherman");
		String said = play("Alice /kit");
		// Slots 0 to 8 are glass, with Random Kit in slot 4. The permitted kits follow from slot
		// 9, Thor then Fisherman here.
		assertTrue(said.endsWith("[Alice] opens Your kits\n  0 GLASS:0  \n  1 GLASS:0  \n  2 GLASS:0  \n  3 GLASS:0  \n  4 STONE_BUTTON:0 Random Kit\n"
				+ "  5 GLASS:0  \n  6 GLASS:0  \n  7 GLASS:0  \n  8 GLASS:0  \n  9 WOOD_AXE:0 Thor\n  10 FISHING_ROD:0 Fisherman\n"));
	}

	@Test
	public void menusOpenOnlyInTheLobby() {
		startGame("Alice", "Bob");
		// Once the match has started, the three menu commands print nothing.
		assertEquals("", play("Alice /kit", "Alice /takedown", "Alice /hat"));
	}

	@Test
	public void pickingAKit() {
		play("join Alice kit.thor", "Alice /kit", "join Bob kit.fisherman", "Bob /kit");
		Player alice = player("Alice");
		// A click on slot 20, outside the window (-999) or on glass prints nothing. Only a kit
		// slot closes the menu and sets the kit.
		assertEquals("", play("click Alice 20", "click Alice -999", "click Alice 0"));
		assertEquals("[Alice] closes Your kits\n[Alice] You are now a Thor.\n", play("click Alice 9"));
		assertEquals(KitType.Thor, KitsList.getKit(alice.getUniqueId()));
		// The console's click moves an item into the player's inventory only when the click is not
		// cancelled. Slot 2 staying empty therefore shows that the kit icon was not taken.
		assertNull(alice.getInventory().getItem(2));
	}

	@Test
	public void randomKit() {
		play("join Alice", "Alice /kit");
		// Random Kit opens its own menu, which settles on a kit and closes within 200 ticks.
		String said = play("click Alice 4", "tick 200");
		assertTrue(said.contains("[Alice] opens Random Kit"));
		assertTrue(said.contains("[Alice] You are now a "));
		assertTrue(said.endsWith("[Alice] closes Random Kit\n"));
		assertNotEquals(KitType.None, KitsList.getKit(player("Alice").getUniqueId()));
	}

	@Test
	public void takedownMenu() {
		play("join Alice");
		assertTrue(play("Alice /takedown").contains("[Alice] opens Select a takedown\n  0 DIAMOND:0 Mineral Takedown\n  1 WOOL:0 Rainbow Takedown\n"));
		// A new takedown choice replaces the old one. After Rainbow, Alice is in the rainbow list
		// and out of the mineral one.
		assertEquals("[Alice] closes Select a takedown\n[Alice] You have chosen the Mineral Takedown\n", play("click Alice 0"));
		play("Alice /takedown");
		assertEquals("[Alice] closes Select a takedown\n[Alice] You have chosen the Rainbow Takedown\n", play("click Alice 1"));
		assertTrue(Tklist.rainbow.contains(player("Alice").getUniqueId()));
		assertFalse(Tklist.mineral.contains(player("Alice").getUniqueId()));
	}

	@Test
	public void rainbowTakedownChangesColour() {
		play("join Alice", "Alice /takedown");
		Set<Short> colours = new HashSet<>();
		// The Rainbow icon in slot 1 is sampled every 30 ticks. It must show more than one wool
		// colour (durability) and still be wool at the end.
		for (int i = 0; i < 6; i++) {
			play("tick 30");
			colours.add(takedown.takedowns.getItem(1).getDurability());
		}
		assertTrue(colours.size() > 1);
		assertEquals("WOOL", takedown.takedowns.getItem(1).getType().name());
	}

	@Test
	public void hatMenuShowsPermittedHats() {
		play("join Alice hat.gold hat.ice");
		// Only the hats Alice has permission for are listed, from slot 0.
		assertTrue(play("Alice /hat").endsWith("[Alice] opens Select a hat\n  0 GOLD_BLOCK:0 Gold Hat\n  1 ICE:0 Ice Hat\n"));
	}

	@Test
	public void hatSelectorPutsTheHatOn() {
		// Holding slot 7, the hat selector, and using it opens the hat menu for Alice. A click on
		// empty slot 5 or outside the window does nothing and leaves her helmet empty.
		play("join Alice hat.gold", "hold Alice 7", "use Alice", "join Bob hat.ice", "Bob /hat");
		assertEquals("", play("click Alice 5", "click Alice -999"));
		assertNull(player("Alice").getInventory().getHelmet());
		assertEquals("[Alice] closes Select a hat\n[Alice] You have chosen the Gold Hat\n", play("click Alice 0"));
		assertEquals("GOLD_BLOCK:0 Gold Hat", player("Alice").getInventory().getHelmet().toString());
	}

	@Test
	public void selectorsOpenTheirMenus() {
		play("join Alice");
		// The slot 0 selector opens the kit menu even when used on a block. Slot 1 opens takedowns
		// and slot 7 opens hats, while slot 3 opens nothing.
		assertTrue(play("use Alice 0 63 0").contains("[Alice] opens Your kits"));
		assertTrue(play("hold Alice 1", "use Alice").contains("[Alice] opens Select a takedown"));
		assertTrue(play("hold Alice 7", "use Alice").contains("[Alice] opens Select a hat"));
		assertEquals("", play("hold Alice 3", "use Alice"));
	}
}
