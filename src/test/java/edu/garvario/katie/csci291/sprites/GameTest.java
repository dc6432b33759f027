/*
 * Runs a Game loop on a daemon thread and watches the real screen with Robot for the walker colour
 * to tell whether the player is shown: absent on the menu, present after typing '1', absent again
 * once a collision ends the round, and present after another '1'.
 */
package edu.garvario.katie.csci291.sprites;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

class GameTest {
	/** The colour of the walker.png placeholder. */
	private static final int WALKER = 0x00A0FF;

	private static boolean showsPlayer(Game game) {
		try {
			// Captures only the Game's on-screen area, so the window must be visible and
			// uncovered; any failure becomes a RuntimeException.
			BufferedImage screen = new Robot().createScreenCapture(
					new Rectangle(game.getLocationOnScreen(), game.getSize()));
			for (int y = 0; y < screen.getHeight(); y++) {
				for (int x = 0; x < screen.getWidth(); x++) {
					if ((screen.getRGB(x, y) & 0xFFFFFF) == WALKER) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Checks the condition about every 100 ms until it holds or the seconds run out, then returns
	 * false.
	 */
	private static boolean within(int seconds, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	private static void type(Game game, char key) {
		// A KEY_TYPED event with VK_UNDEFINED carries only the character, as typed keys do.
		game.dispatchEvent(new KeyEvent(game, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
				KeyEvent.VK_UNDEFINED, key));
	}

	@Test
	void oneStartsARoundThatACollisionEnds() throws Exception {
		Game game = new Game();
		Thread loop = new Thread(game::mainGameLoop);
		loop.setDaemon(true);
		loop.start();
		Thread.sleep(500);
		assertFalse(showsPlayer(game), "the menu shows no player");

		type(game, '1');
		assertTrue(within(10, () -> showsPlayer(game)), "the round shows the player");
		// The shapes fall until one hits the player; the game-over screen shows no player.
		assertTrue(within(120, () -> !showsPlayer(game)), "a collision ends the round");

		type(game, '1');
		assertTrue(within(10, () -> showsPlayer(game)), "'1' plays again");
	}
}
