package edu.garvario.katie.csci291.sound;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Cuts sprites out of the sprite sheets on the classpath. Each sheet is read once and kept.
 */
public class SpriteStore {
	private static HashMap<String, BufferedImage> sheets = new HashMap<String, BufferedImage>();

	/**
	 * The width x height frame whose top left corner is at (x, y) of the sheet named ref.
	 */
	public static Sprite getSprite(String ref, int width, int height, int x, int y) {
		BufferedImage sheet = sheets.get(ref);
		if (sheet == null) {
			try {
				sheet = ImageIO.read(SpriteStore.class.getResource("/" + ref));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			sheets.put(ref, sheet);
		}
		return new Sprite(sheet.getSubimage(x, y, width, height));
	}
}
