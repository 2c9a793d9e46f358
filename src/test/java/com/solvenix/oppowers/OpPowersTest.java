/*
 * Drives the plugin's commands through the stub server. Each test loads the compiled plugin from
 * target/classes with a fresh plugins folder, joins Steve and Alex, and captures standard output.
 * The stubs print every message and state change, so run() returns the text one command produced,
 * and tests assert on that text or on player state.
 */
package com.solvenix.oppowers;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class OpPowersTest {
	/**
	 * Fresh for each test, so a config.yml written in one test never reaches another.
	 */
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private CommandSender console;
	private Player steve, alex;

	@Before
	public void start() throws Exception {
		// Autoflush keeps the buffer current; restore() puts the real stream back after each test.
		System.setOut(new PrintStream(out, true));
		server = new Server();
		server.load(new File("target/classes"), plugins.getRoot());
		steve = server.join("Steve");
		alex = server.join("Alex");
		console = new CommandSender("CONSOLE", server);
	}

	@After
	public void restore() { System.setOut(stdout); }

	private String run(CommandSender sender, String line) {
		// Reset first so the result holds only this command's output; "move Alex 10 70 -5"
		// dispatches move with args [Alex, 10, 70, -5].
		out.reset();
		String[] words = line.split(" ");
		server.dispatch(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return out.toString();
	}

	@Test
	public void slay() {
		run(console, "slay Steve");
		assertEquals(0, steve.getHealth(), 0);
		assertEquals("[to CONSOLE] \u00a7cPlayer Bob is not online\n[to CONSOLE] /slay <player>\n", run(console, "slay Bob"));
	}

	@Test
	public void explode() throws Exception {
		assertTrue(run(console, "explode Alex").contains("power 2.0 setFire false breakBlocks true"));
		assertTrue(run(console, "explode Alex 4.5").contains("power 4.5"));
		assertTrue(run(console, "explode Alex big").contains("Error[Numbers not recognized]"));
		Files.writeString(new File(plugins.getRoot(), "OpPowers/config.yml").toPath(), "destroyBlock: false\n");
		// Calling start() again builds a new server and plugin instance, which reads the edited
		// config.
		start();
		assertTrue(run(console, "explode Alex").contains("power 2.0 setFire false breakBlocks false"));
	}

	@Test
	public void move() {
		run(steve, "move Alex 10 70 -5");
		assertEquals("10.0 70.0 -5.0", alex.getLocation().toString());
		assertTrue(run(steve, "move Alex 1 up 2").contains("Error[Numbers not recognized]"));
	}

	@Test
	public void slap() {
		assertTrue(run(steve, "slap Alex").contains("[to Alex] Steve has slapped you!"));
	}

	@Test
	public void vanishAndUnvanish() {
		assertTrue(run(steve, "vanish").contains("Alex's view of Steve is now hidden"));
		assertTrue(run(steve, "unvanish").contains("Alex's view of Steve is now shown"));
	}

	@Test
	public void fly() {
		run(alex, "fly");
		assertTrue(alex.getAllowFlight());
		run(alex, "fly");
		assertFalse(alex.getAllowFlight());
	}

	@Test
	public void healAndFeed() {
		steve.setHealth(10);
		run(console, "heal Steve 5");
		assertEquals(15, steve.getHealth(), 0);
		run(console, "heal Steve 30");
		// The asserts expect healing to be capped at 20, so 15 + 30 gives 20, not 45.
		assertEquals(20, steve.getHealth(), 0);
		// This text differs from the stub server's internal-error message, so the plugin sends it
		// itself.
		assertTrue(run(steve, "heal 2.5").contains("An error occured executing the command"));
		steve.setFoodLevel(10);
		run(steve, "feed 3");
		assertEquals(13, steve.getFoodLevel());
	}
}
