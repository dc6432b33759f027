package edu.garvario.katie.csci291.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Random;

public class Shape {
	
	/**
	 * draw() draws these two kinds; any other value draws nothing.
	 */
	public static final int RECTANGLE = 0;
	public static final int ELLIPSE = 1;
	
	private int shape;
	private int height;
	private int width;
	private int xPos;
	private int yPos;
	
	public Shape(int shape, int height, int width,
			int x, int y) {
		this.shape = shape;
		this.height = height;
		this.width = width;
		this.xPos = x;
		this.yPos = y;
	}
	
	public void move(long delta) {
		// Falls delta/6 pixels per call, e.g. delta 30 gives 5.
		yPos += delta/6;
		// Once off the bottom, restart above the top at a random column
		if(yPos > 600) {
			// Starting at -height puts it fully above the top edge; the new x is 20 to 779.
			yPos = -1 * height;
			Random rand = new Random();
			xPos = rand.nextInt(760)+20;
		}
	}
	
	public void draw(Graphics2D g) {
		g.setColor(Color.GREEN);
		switch(shape) {
		case RECTANGLE:
			g.drawRect(xPos, yPos, width, height);
			break;
		case ELLIPSE:
			g.drawOval(xPos, yPos, width, height);
			break;
		}
	}
	
	

}
