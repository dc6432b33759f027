/*
 * Checks Player's horizontal move of delta / 4 and its wrap at both edges.
 */
package edu.garvario.katie.csci291.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerTest {

	@Test
	void movesADeltaOverFourAndWrapsAtBothEdges() {
		Player player = new Player(790, 100);
		player.move(40);
		assertEquals(800, player.x);
		// 801 is past 800, so x wraps to 0.
		player.move(4);
		assertEquals(0, player.x);
		player.move(-4);
		assertEquals(800, player.x);
	}
}
