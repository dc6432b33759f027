package edu.garvario.katie.csci291.sound;

/**
 * Base of Player and Shape: a box at (x, y) of width by height.
 */
public abstract class Entity {
	protected int x;
	protected int y;
	protected int height;
	protected int width;

	/**
	 * True when this box and the other one overlap.
	 */
	public boolean collidesWith(Entity other) {
		return x < other.x + other.width && other.x < x + width
				&& y < other.y + other.height && other.y < y + height;
	}
}
