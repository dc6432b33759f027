package edu.garvario.katie.csci291.collision;

import java.awt.Graphics2D;

/**
 * Base of everything on screen: a position and a size, moved and drawn by the subclass.
 */
public abstract class Entity {
	protected int x;
	protected int y;
	protected int height;
	protected int width;

	public abstract void move(long delta);

	public abstract void draw(Graphics2D g);
}
