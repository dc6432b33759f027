package edu.garvario.katie.csci291.sound;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * One image, drawn at its own size or scaled.
 */
public class Sprite {
	private Image image;

	public Sprite(Image image) {
		this.image = image;
	}

	public void draw(Graphics2D g, int x, int y) {
		g.drawImage(image, x, y, null);
	}

	public void draw(Graphics2D g, int x, int y, int width, int height) {
		g.drawImage(image, x, y, width, height, null);
	}
}
