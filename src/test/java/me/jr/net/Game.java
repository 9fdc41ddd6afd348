/*
 * Base for the end-to-end tests. Before each test, console output is captured in a buffer and the
 * server is started. Tests then drive the server with console lines and check the text it prints.
 */
package me.jr.net;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.junit.Before;

public abstract class Game {

	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void startServer() throws Exception {
		System.setOut(new PrintStream(out, true));
		Console.start();
	}

	protected String play(String... lines) {
		// The buffer is cleared first, so the result holds only what these lines print and not the
		// output of earlier steps.
		out.reset();
		for (String line : lines) {
			Console.run(line);
		}
		return out.toString();
	}

	// Each player "NAME kit.x" joins and picks that kit; then the countdown runs out.
	protected String startGame(String... players) {
		for (String player : players) {
			String name = player.split(" ")[0];
			play("join " + player, name + " /kit", "click " + name + " 9");
		}
		return play("tick 1200");
	}

	protected static Player player(String name) {
		return Bukkit.getServer().getPlayer(name);
	}
}
