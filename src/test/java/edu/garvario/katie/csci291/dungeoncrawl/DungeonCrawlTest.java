/*
 * Drives DungeonCrawl three ways: a whole game on a thread, fed lines through a piped System.in
 * and arrow keys; its private move, by reflection, on a tiny hand-built map; and an Enemy on small
 * maps. The tests set DungeonCrawl's static fields directly.
 */
package edu.garvario.katie.csci291.dungeoncrawl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DungeonCrawlTest {
	/** The terminal: what is written here is the game's standard input. */
	private static PipedOutputStream terminal = new PipedOutputStream();

	@BeforeAll
	static void standardInput() throws Exception {
		// DungeonCrawl reads System.in from the moment its class is loaded.
		System.setIn(new PipedInputStream(terminal));
	}

	/** What the window shows once it has drawn a map and then the messages, unlike before. */
	private static String shown(JTextArea text, String before) throws InterruptedException {
		// Polls 100 times, 100 ms apart, for text that differs from before and ends with the
		// message and a newline, else fails.
		for (int i = 0; i < 100; i++) {
			String shown = text.getText();
			if (!shown.equals(before) && shown.endsWith(DungeonCrawl.message + "\n")) {
				return shown;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the window shows " + text.getText());
	}

	/** Row, column, and the move (1 up, 2 right, 3 left, 4 down) from '@' to a free cell. */
	private static int[] player(String[] rows, int first) {
		for (int y = first; y < rows.length; y++) {
			int x = rows[y].indexOf('@');
			if (x >= 0) {
				// First free neighbour among up, right, left, else 4 unchecked; rows[y - 1] needs
				// '@' below row 0. Wall above, blank right gives 2.
				int move = rows[y - 1].charAt(x) == ' ' ? 1 : rows[y].charAt(x + 1) == ' ' ? 2
						: rows[y].charAt(x - 1) == ' ' ? 3 : 4;
				return new int[] {y - first, x, move};
			}
		}
		throw new AssertionError("no player in " + Arrays.toString(rows));
	}

	private static int[] after(int[] at) {
		// Indexed by move - 1: move 2 from {3, 5} gives {3, 6}.
		int[][] steps = {{-1, 0}, {0, 1}, {0, -1}, {1, 0}};
		return new int[] {at[0] + steps[at[2] - 1][0], at[1] + steps[at[2] - 1][1]};
	}

	@Test
	void playsARandomMapFromTheTerminalAndTheArrowKeys() throws Exception {
		// An event from an earlier game
		DungeonCrawl.message = "\n" + DungeonCrawl.events[5].desc;
		// Daemon, so a game left waiting for input does not keep the JVM running.
		Thread game = new Thread(() -> DungeonCrawl.main(new String[0]));
		game.setDaemon(true);
		game.start();
		JTextArea text = null;
		while (text == null) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames()) {
				if ("Dungeon Crawl".equals(frame.getTitle()) && frame.isVisible()) {
					text = (JTextArea) ((JScrollPane) ((JFrame) frame).getContentPane().getComponent(0)).getViewport().getView();
				}
			}
		}
		String before = shown(text, "");
		int[] start = player(before.split("\n"), 0);

		// A word that is not a number is skipped; the window then shows only the new map.
		terminal.write(("x\n" + start[2] + "\n").getBytes());
		terminal.flush();
		int[] moved = player(shown(text, before).split("\n"), 0);
		assertArrayEquals(after(start), Arrays.copyOf(moved, 2));

		int[] keys = {KeyEvent.VK_UP, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN};
		// keys follows the move codes; the text is read right after dispatch, so the key must be
		// handled before dispatchEvent returns.
		text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
				keys[moved[2] - 1], KeyEvent.CHAR_UNDEFINED));
		assertArrayEquals(after(moved), Arrays.copyOf(player(text.getText().split("\n"), 0), 2));
	}

	private static boolean move(int y, int x) throws Exception {
		Method move = DungeonCrawl.class.getDeclaredMethod("move", int.class, int.class);
		move.setAccessible(true);
		return (boolean) move.invoke(null, y, x);
	}

	@Test
	void wallsStopThePlayerEventsAreUsedUpAndTheExitWins() throws Exception {
		// Walled all round, the player at row 1 column 2 between '*' on its left and '!' on its
		// right.
		DungeonCrawl.map = new char[][] {"#####".toCharArray(), "#*@!#".toCharArray(), "#####".toCharArray()};
		DungeonCrawl.height = 3;
		DungeonCrawl.width = 5;
		DungeonCrawl.playerY = 1;
		DungeonCrawl.playerX = 2;
		DungeonCrawl.message = "";
		DungeonCrawl.win = false;

		assertTrue(move(0, 2));
		assertEquals(2, DungeonCrawl.playerX);
		assertEquals(1, DungeonCrawl.playerY);

		// The event fired is the one whose desc, after a newline, is now the message; move must
		// return its cont.
		boolean cont = move(1, 3);
		DCEvent event = Arrays.stream(DungeonCrawl.events)
				.filter(e -> DungeonCrawl.message.equals("\n" + e.desc)).findFirst().get();
		assertEquals(event.cont, cont);
		move(1, 2);
		assertEquals("#*@ #", new String(DungeonCrawl.map[1]));

		// Stepping onto '*' wins and returns false, and playerX stays 2.
		assertFalse(move(1, 1));
		assertTrue(DungeonCrawl.win);
		assertEquals(2, DungeonCrawl.playerX);
	}

	@Test
	void anEnemyAttacksThePlayerAndStepsOnlyOntoFreeCells() {
		char[][] map = {"####".toCharArray(), "#&@#".toCharArray(), "####".toCharArray()};
		Enemy enemy = new Enemy(1, 1);
		boolean attack = false;
		// Enemy moves are random, so 1000 tries are given for an attack on the adjacent '@', which
		// must leave the row unchanged.
		for (int i = 0; i < 1000 && !attack; i++) {
			attack = enemy.move(map);
		}
		assertTrue(attack);
		assertEquals("#&@#", new String(map[1]));

		// '!' and '*' are not free: over 1000 moves the enemy stays in column 2.
		char[][] hemmed = {"#####".toCharArray(), "#!&*#".toCharArray(), "#####".toCharArray()};
		Enemy kept = new Enemy(1, 2);
		for (int i = 0; i < 1000; i++) {
			kept.move(hemmed);
		}
		assertEquals("#!&*#", new String(hemmed[1]));
	}
}
