package edu.garvario.katie.csci291.sound;

import java.awt.Graphics2D;
import java.util.Random;

/**
 * Falling obstacle. It is recycled above the screen after passing the bottom, and grows each time.
 */
public class Shape extends Entity {
	// Initialize animation
	Sprite[] frames = new Sprite[4];
	int frameNumber = 0;
	long frameDuration = 100;
	long lastFrameChange;
	
	/***
	 * Sets the shape's position & size
	 * @param height
	 * @param width
	 * @param xPos
	 * @param yPos
	 */
	public Shape(int height, int width, int xPos, int yPos) {
		// Set height, width, x & y position
		this.height = height;
		this.width = width;
		x = xPos;
		y = yPos;
		
		frames[0] = SpriteStore.getSprite("enemy.png", 32,32,0,0);
		frames[1] = SpriteStore.getSprite("enemy.png", 32,32,32,0);
		frames[2] = SpriteStore.getSprite("enemy.png", 32,32,64,0);
		frames[3] = SpriteStore.getSprite("enemy.png", 32,32,96,0);
		
	}
	
	/***
	 * Moves the shape down; once it leaves the bottom it restarts above the
	 * screen at a random x and grows a little. Also advances the animation.
	 */
	public void move(long delta) {
		
		// 30 ms moves 7 px down. A delta below 4 moves nothing.
		y += delta/4;		
		
		// Once the top edge passes 600, y is set to -height so the shape re-enters fully hidden.
		if (y > 600) {
				// Set y to just off screen above
			    y = -1 * height;
			    
			    // Reset x
			    Random rand = new Random(); 
			    // height stands in for width because both grow together. At height 25, x is in
			    // -12..807.
			    x = rand.nextInt(820) - height / 2;
			    
			    // Vary size
			    changeSize(5);
			}
				
		lastFrameChange += delta; 
		// Cycles frames 0..3 once more than 100 ms has built up.
		if(lastFrameChange > frameDuration) {
			lastFrameChange = 0L;
			frameNumber++;
			if(frameNumber >= frames.length) {
				frameNumber = 0;
			}
		}
	}
	
	public void draw(Graphics2D g) {
		// Draw the shape at the appropriate location
		frames[frameNumber].draw(g, x, y, width, height);
	}
	
	public void changeSize(int amount) {
		height += amount;
		width += amount;
	}
	
	
}
