/*
 * Moves a 20-by-20 entity rightward by elapsed time, wrapping across an 800-wide span, and paints
 * it as a white circle.
 */
package edu.garvario.katie.csci291.collision;

import java.awt.Color;
import java.awt.Graphics2D;

public class Player extends Entity {
	
	public Player(int x, int y) {
		this.x = x;
		this.y = y;
		height = 20;
		width = 20;
	}
	
	@Override
	public void move(long delta) {
		// Integer division: delta 100 moves 25, and a delta below 4 moves nothing.
		x += delta/4;
		// Wrap around the horizontal edges of the window
		if(x > 800) {
			x = 0;
		}
		else if(x < 0) {
			x = 800;
		}
	}
	
	@Override
	public void draw(Graphics2D g) {
		g.setColor(Color.WHITE);
		g.fillOval(x, y, height, width);
		
	}

}
