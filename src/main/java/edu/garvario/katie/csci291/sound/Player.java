/*
 * Moves a walking sprite sideways by elapsed time, wrapping between the screen edges. It
 * alternates between two animation frames for each direction as time adds up.
 */
package edu.garvario.katie.csci291.sound;

import java.awt.Graphics2D;

public class Player extends Entity {
	int frame;
	Sprite[] frames = new Sprite[4];
	int frameNumber = 0;
	long frameDuration = 100;
	long lastFrameChange;

	public Player(int x, int y) {
		this.x = x;
		this.y = y;
		this.height = 20;
		this.width = 20;
		
		frames[0] = SpriteStore.getSprite("walker.png", 32,32,0,0);
		frames[1] = SpriteStore.getSprite("walker.png", 32,32,32,0);
		frames[2] = SpriteStore.getSprite("walker.png", 32,32,64,0);
		frames[3] = SpriteStore.getSprite("walker.png", 32,32,96,0);
	}
	
	public void move(long delta) { 
	    // Integer division truncates toward zero: delta 33 moves 8 px right, -33 moves 8 left, and
	    // any delta between -3 and 3 moves nothing.
	    x += delta/4;		
	    
		// Wrap around the screen edges
	    if(x > 800) {
	    	x = 0;
	    } else if(x < 0) {
	    	x = 800;
	    }
		
	    // A zero delta takes the right branch. The frame timer is shared by both directions, so
	    // time walked one way carries over after turning.
	    if (delta < 0) {
	    	// Alternate the left-walking frames
			lastFrameChange -= delta; 
			if(lastFrameChange > frameDuration) {
				lastFrameChange = 0L;
				if(frameNumber == 0) {
					frameNumber = 1;
				} else {
					frameNumber = 0;
				}
			}			
	    } else {
	    	// Alternate the right-walking frames
	    	lastFrameChange += delta; 
			// The timer resets only after passing 100 ms, so with 33 ms frames the pose flips
			// every fourth frame.
			if(lastFrameChange > frameDuration) {
				lastFrameChange = 0L;
				if(frameNumber == 2) {
					frameNumber = 3;
				} else {
					frameNumber = 2;
				}
			}
	    }
	}
	
	public void draw(Graphics2D g) {
		// Draw the player at the appropriate location
		frames[frameNumber].draw(g, x, y);
	}
}
