/*
 * Runs a dodge game on an 800x600 double-buffered canvas. main builds the window and then spins
 * mainGameLoop forever, which draws the menu, runs one round in gameLoop, or draws the game-over
 * screen depending on gameState. The key listener runs on the AWT event thread and sets the arrow
 * flags, running and gameState, while the loop thread reads them on each pass. Typing '1' between
 * rounds rebuilds the player and shapes and starts a round, which ends when a shape touches the
 * player; sounds play on start and on each hit.
 */
package edu.garvario.katie.csci291.sound;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Game extends Canvas {

	private static final int IN_GAME = 0;
	private static final int MAIN_MENU = 1;
	private static final int HIGH_SCORE = 2;
	
	private BufferStrategy strategy;
	public boolean leftPressed;
	public boolean rightPressed;
	/**
	 * Written by the key thread to start a round and by gameLoop to end it; volatile so each
	 * thread sees the other's write.
	 */
	private volatile boolean running;
	private ArrayList<Shape> shapes;
	private Player pc;
	private int score;
	/**
	 * Read on every pass of mainGameLoop; starts at MAIN_MENU so the menu shows until '1' is
	 * typed.
	 */
	private volatile int gameState = MAIN_MENU;
	

	public Game() {
		
		JFrame frame = new JFrame("Escape Out!");
		
		JPanel contentPanel = (JPanel) frame.getContentPane();
		// With no layout manager the canvas keeps the 800x600 size set below.
		contentPanel.setLayout(null);
		
		setSize(800, 600);
		contentPanel.add(this);
		// Frames are drawn only by the loop through the buffer strategy, so AWT repaint requests
		// are ignored.
		setIgnoreRepaint(true);
		
		frame.setSize(805, 610);
		frame.setResizable(false);
		frame.setVisible(true);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// AWT throws IllegalStateException unless the canvas is displayable, which holds only
		// after the frame was made visible above.
		createBufferStrategy(2);
		strategy = getBufferStrategy();		
		
		// Initialize player & shapes
		initPlayer();
		initShapes();
		addKeyListener(new Controller());
		
		running = false;
				
		// Gives the canvas key focus so Controller receives key events.
		requestFocus();

	}	
	
	
	private void initPlayer() {
		pc = new Player(400, 550);	
		score = 0;
	}


	private void initShapes() {
		shapes = new ArrayList<Shape>();
		
		// Initialize random number generator
		Random rand = new Random(); 
		
		// Add 15 random shapes
		for(int i = 0; i < 15; i++) {
			int r = rand.nextInt(400);
			// Each shape starts 20x20 with x in -10..809 and y in 0..399.
			shapes.add(new Shape(20, 20, rand.nextInt(820) - 10, r));
		}
	}
	
	
	public static void main(String args[]) {
		Game eo = new Game();
		eo.mainGameLoop();
	}


	/**
	 * Never returns; in MAIN_MENU or HIGH_SCORE it redraws that screen on every pass with no
	 * pause.
	 */
	void mainGameLoop() {
		while (true) {
			switch (gameState) {
			case IN_GAME:
				gameLoop();
				break;
			case MAIN_MENU:
				mainMenu();
				break;
			case HIGH_SCORE:
				highScore();
				break;
			}
		}		
	}
	
	
	private void mainMenu() {
		Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
		
		// Indicate it's the main menu
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		g.setColor(Color.white);	
		g.drawString("ESCAPE OUT!", 50, 50);
		g.drawString("New Game [1]", 50, 100);
		g.drawString("Escape Out [2]", 50, 150);
		g.dispose();
		strategy.show();	
	}

	
	private void gameLoop() {
		
		long lastLoopTime = System.currentTimeMillis();
		
		// while running		
		while (running) {
			// time since last frame
			long delta = System.currentTimeMillis() - lastLoopTime;
			// delta is the milliseconds the previous frame took, sleep included; on the first
			// frame it is about 0, so nothing moves.
			lastLoopTime = System.currentTimeMillis();
			
			// Get graphic context & clear background
			Graphics2D g = (Graphics2D) strategy.getDrawGraphics();	
			g.setColor(Color.black);
			g.fillRect(0, 0, 800, 600);
			
			// Move shapes
			for(int i = 0; i < shapes.size(); i++) {
				Shape shape = shapes.get(i);
				shape.move(delta);
			}
			
			// Draw shapes
			for(int i = 0; i < shapes.size(); i++) {
				Shape shape = shapes.get(i);
				// Draw shape
				shape.draw(g);
			}
			
			// Move the player according to the pressed arrow key
			if (rightPressed && !leftPressed) {
				pc.move(delta);
			} else if (leftPressed && !rightPressed) {
				// Negating delta moves the player left and selects the left-walking frames in
				// Player.move; with both or neither arrow held the player stays put.
				pc.move(-1 * delta);				
			}
			
			// Draw the player
			pc.draw(g);
			
			// Check if you're colliding with a shape and end the game if you are
			for(int i = 0; i < shapes.size(); i++) {
				Shape shape = shapes.get(i);			
				if(shape.collidesWith(pc)) {
					// Every shape touching the player this frame plays the sound, so two hits in
					// one frame play it twice, and the frame is still finished.
					Audio.play("oom.wav");
					
					running = false;
				}
			}		
			
			// Create the score
			g.setColor(Color.white);
			// One point per frame, so at most about 33 per second given the 30 ms sleep.
			score = score + 1;
			g.drawString("Score: " + score, 10, 10);
			
			// Finish up graphics
			g.dispose();
			strategy.show();
							
			// Short pause between frames
			try { Thread.sleep(30); } catch (Exception e) {}
			
		}
		
		gameState = HIGH_SCORE;
		// A '1' typed as the round ended has already started the next one.
		if (running) {
			gameState = IN_GAME;
		}
	}


	private void highScore() {
		Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
		
		// Create the game over text & high score
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		g.setColor(Color.white);	
		g.drawString("Game Over! Score: " + score, 50, 50);
		g.drawString("New Game [1]", 50, 100);
		g.drawString("Escape Out [2]", 50, 150);
		g.dispose();
		strategy.show();		
	}
	
	private class Controller extends KeyAdapter {
		
		// Move player using arrow keys
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				leftPressed = true;
			}
			
			if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				rightPressed = true;
			}
		}
		
		/**
		 * Releasing a key clears only its own flag, so letting go of one of two held arrows starts
		 * movement toward the other.
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				leftPressed = false;
			}
			
			if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				rightPressed = false;
			}
		}
		
		public void keyTyped(KeyEvent e) {
			
			// Char 27 is Escape; it quits from any screen, even mid-round.
			if(e.getKeyChar() == 27) {
				System.exit(0);
			}
			
			// Acts only between rounds. Setting running before gameState matters: if gameLoop saw
			// IN_GAME with running still false it would return at once and set HIGH_SCORE.
			if (running == false && e.getKeyChar() == '1') {
				Audio.play("confirm.wav");
				initPlayer();
				initShapes();
				running = true;
				gameState = IN_GAME;
			} else if(running == false && e.getKeyChar() == '2') {
				System.exit(0);
			}
		}
		
	}

}
