/*
 * Checks the sprites package's rules: box overlap between Shape and Player, how a Shape restarts,
 * grows and cycles frames, how a Player wraps and picks walking frames, and how SpriteStore cuts a
 * frame from a sheet.
 */
package edu.garvario.katie.csci291.sprites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class EntityRulesTest {

	@Test
	void collidesOnlyWhenTheBoxesOverlap() {
		Player player = new Player(400, 550);
		assertTrue(new Shape(20, 20, 410, 560).collidesWith(player));
		assertFalse(new Shape(20, 20, 420, 550).collidesWith(player));
		assertFalse(new Shape(20, 20, 400, 520).collidesWith(player));
	}

	@Test
	void shapeRestartsAboveTheTopGrowsAndCyclesItsFrames() {
		Shape shape = new Shape(20, 20, 100, 590);
		// From y 590 this step passes the bottom, so the shape restarts at -20, grows to 25 and
		// gets an x from -10 to 809.
		shape.move(44);
		assertEquals(-20, shape.y);
		assertEquals(25, shape.height);
		assertEquals(25, shape.width);
		assertTrue(shape.x >= -10 && shape.x <= 809, "x " + shape.x);
		assertEquals(0, shape.frameNumber);
		for (int frame : new int[] {1, 2, 3, 0}) {
			// Each move of 101 advances one frame, wrapping from 3 to 0.
			shape.move(101);
			assertEquals(frame, shape.frameNumber);
		}
	}

	@Test
	void playerWrapsAndWalksRightOnFramesTwoThreeAndLeftOnZeroOne() {
		Player player = new Player(790, 550);
		// Right moves use frames 2 and 3, left moves 0 and 1, alternating within the pair.
		player.move(101);
		assertEquals(0, player.x);
		assertEquals(2, player.frameNumber);
		player.move(-101);
		assertEquals(800, player.x);
		assertEquals(0, player.frameNumber);
		player.move(-101);
		assertEquals(1, player.frameNumber);
		player.move(101);
		assertEquals(2, player.frameNumber);
		player.move(101);
		assertEquals(3, player.frameNumber);
	}

	@Test
	void getSpriteGivesAThirtyTwoSquareFrameOfTheSheet() {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		SpriteStore.getSprite("enemy.png", 32, 32, 96, 0).draw(image.createGraphics(), 0, 0);
		assertEquals(0xFFFF4020, image.getRGB(31, 31));
		assertEquals(0, image.getRGB(32, 31));
		assertEquals(0, image.getRGB(31, 32));
	}
}
