package edu.garvario.katie.csci291.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ShapeTest {

	/** The box around what the shape draws on a black 800x600 image. */
	private static Rectangle drawn(Shape shape) {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		shape.draw(image.createGraphics());
		Rectangle box = null;
		for (int y = 0; y < 600; y++) {
			for (int x = 0; x < 800; x++) {
				if ((image.getRGB(x, y) & 0xFFFFFF) != 0) {
					if (box == null) {
						box = new Rectangle(x, y, 1, 1);
					}
					box.add(x + 1, y + 1);
				}
			}
		}
		return box;
	}

	@Test
	void fallsADeltaOverSixAndRestartsAboveTheTopPastTheBottom() {
		Shape shape = new Shape(Shape.RECTANGLE, 10, 10, 100, 500);
		shape.move(60);
		assertEquals(new Rectangle(100, 510, 11, 11), drawn(shape));

		shape.move(546);
		// y 601 is past the bottom: the shape restarts at -10, so only its bottom edge, row 0, shows.
		Rectangle box = drawn(shape);
		assertEquals(0, box.y);
		assertEquals(1, box.height);
		assertTrue(box.x >= 20 && box.x <= 779, "column " + box.x);
	}
}
