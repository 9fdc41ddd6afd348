/*
 * Checks plug-in start-up and shutdown, reading config.yml, and the countdown resetting in an
 * empty lobby.
 */
package me.jr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.scheduler.BukkitScheduler;
import org.junit.Test;

public class LoadTest extends Game {

	@Test
	public void loadsAndEnablesThenDisables() throws Exception {
		// A file left in the world folder is deleted when the server starts. A missing config is
		// written out and gives a border of 100 with the compass on.
		File old = new File("world/old.dat");
		Files.write(old.toPath(), new byte[] { 1 });
		new File("plugins/Kits/config.yml").delete();
		Console.start();
		assertFalse(old.exists());
		assertTrue(new File("plugins/Kits/config.yml").exists());
		assertEquals(100, Main.worldamount);
		assertTrue(Main.givecompass);
		String refused = "[console] Only players can do that!\n";
		// Each of the three menu commands is refused when sent from the console.
		assertEquals(refused + refused + refused, play("console kits", "console takedown", "console hats"));
		BukkitScheduler scheduler = Bukkit.getScheduler();
		// The five scheduled tasks are queued once the plug-in is enabled. After shutdown, the
		// game loop, world timer and item task are no longer queued.
		for (int task : new int[] { Main.gameloop, Main.worldtimer, Main.last, Main.takedown, Main.giveitems }) {
			assertTrue(scheduler.isQueued(task));
		}
		Bukkit.getServer().shutdown();
		assertFalse(scheduler.isQueued(Main.gameloop) || scheduler.isQueued(Main.worldtimer) || scheduler.isQueued(Main.giveitems));
	}

	@Test
	public void savedConfigIsRead() throws Exception {
		// A saved config with worldborder 40 and no compass entry loads as 40 and false.
		Files.write(new File("plugins/Kits/config.yml").toPath(), "main:\n  worldborder: 40\n  time: 30\n".getBytes());
		Console.start();
		// The file is removed after loading, so the next start writes a default config again.
		new File("plugins/Kits/config.yml").delete();
		assertEquals(40, Main.worldamount);
		assertFalse(Main.givecompass);
	}

	@Test
	public void timerResetsWithNobody() {
		// With nobody joined, the countdown runs down to 1, resets, and the seconds go back to 59.
		String said = play("tick 1200");
		assertTrue(said.contains("Starting in 1"));
		assertTrue(said.contains("Not enough players! Resetting timer!"));
		assertEquals(59, Main.timeinseconds);
	}
}
