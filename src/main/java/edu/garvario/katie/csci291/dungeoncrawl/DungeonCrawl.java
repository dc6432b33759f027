/*
 * Runs a text dungeon game in a console window. It picks one of six numbered map files, reads the
 * size, player position and rows, and records each '&' as an enemy. Each turn redraws the map,
 * reads a number from standard input, moves the player, then moves every enemy, until a move or an
 * enemy ends the game; the loop then loads another map. Stepping on '!' draws a random event, and
 * '*' wins. Arrow keys in the window call the same move routine through a handler, sharing the
 * static map, position and message state.
 */
package edu.garvario.katie.csci291.dungeoncrawl;

import edu.garvario.katie.csci291.console.ConsoleGUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

public class DungeonCrawl {
	
	
	/**
	 * Typed moves come from standard input, separate from the window's arrow keys.
	 */
	static Scanner in = new Scanner(System.in);
	static char[][] map;
	/**
	 * playerY is the row and playerX the column; height and width come from the map file header.
	 */
	static int height, width, playerY, playerX;
	static boolean win;
	static ArrayList<Enemy> enemies;
	/**
	 * Event messages build up across moves and maps, since nothing here resets this string.
	 */
	static String message = "";
	static ConsoleGUI console;
	
	/**
	 * A drawn event with false ends the game as a loss unless the cell is '*'; one with true only
	 * adds its message.
	 */
	static DCEvent events[] = {
		new DCEvent("You fell into a pit!", false),
		new DCEvent("You are attacked by rats...", true),
		new DCEvent("You found a gem of true power...", true),
		new DCEvent("You were eaten by a Grue!", false),
		new DCEvent("You were swallowed by a Gelatinous Cube!", false),
		new DCEvent("You narrowly avoid a pit...", true),
		new DCEvent("You were crushed by a falling ceiling!", false),
		new DCEvent("You avoid being crushed by a falling ceiling...", true),
		new DCEvent("You are engulfed in flame!", false),
		new DCEvent("You avoid a jet of searing flames...", true),
		new DCEvent("You find a deceased adventurer...", true),
		new DCEvent("You were slain by a Minotaur!", false),
		new DCEvent("You are attacked by bats...", true),
		new DCEvent("The Goddess Siryiana appears to you!", false),
		new DCEvent("You were consumed by the Void!", false),
		new DCEvent("You are blessed by Alor...", true),
		new DCEvent("You were poisoned by arrows from the wall!", false),
		new DCEvent("You were evicerated by a knife from the dark!", false),
		new DCEvent("You stepped on a spike trap!", false),
		new DCEvent("You find a legendary sword...", true),
		new DCEvent("You were possessed by a dark spirit!", false),
		new DCEvent("You rescue the princess...", true),

	};
	
	public static void main(String[] args) {
		DungeonCrawl dc = new DungeonCrawl();
		dc.go();
	}
	
	/**
	 * Game state for the key handler, reset for each map; keepGoing uses its own local cont.
	 */
	public boolean cont = true;

	private void go() {
		console = new ConsoleGUI("Dungeon Crawl");
		console.setKeyInputHandler(new KeyInputHandler());
		// keepGoing runs on the main thread while the key handler runs on the Swing event thread,
		// and both change the same static state.
		keepGoing();
	}
	
	
	private void keepGoing() {
		String conf = "y";
		while(conf.equals("y") || conf.equals("Y")) {
			Random mapRand = new Random();
			// Map files are named with a zero-padded three digit number, e.g. 003.dcm
			String mapNum = Integer.toString(mapRand.nextInt(6));
			// For a draw of 4 the loop pads twice, giving 004.dcm; the draws 0 to 5 map to 000.dcm
			// through 005.dcm.
			while(mapNum.length() < 3) {
				mapNum = "0" + mapNum;
			}
			File mapFile = new File(mapNum + ".dcm");
			win = false;
			// Reopens the key handler for the new map, since it ignores keys once cont is false.
			this.cont = true;
			enemies = new ArrayList<Enemy>();
			Scanner mapIn;
			try {
				mapIn =  new Scanner(mapFile);
				int i = 0;
				// Header: height, width, player row, player column
				height = mapIn.nextInt();
				width = mapIn.nextInt();
				playerY = mapIn.nextInt();
				playerX = mapIn.nextInt();
				// Each row is replaced by its line's characters below, so a row's length comes
				// from the file, not from width.
				map = new char[height][width];
				// Consumes the rest of the header line so the next read starts at the first map
				// row.
				mapIn.nextLine();
				while(mapIn.hasNextLine()) {
					// The file must hold no more rows after the header than height.
					map[i] = mapIn.nextLine().toCharArray();
					for(int j = 0; j < map[i].length; j++) {
						if(map[i][j] == '&') {
							// Enemy takes row then column, matching i and j here.
							enemies.add(new Enemy(i, j));
						}
					}
					i++;
				}
				mapIn.close();
				boolean cont = true;
				while(cont) {
					for(int j = 0; j < map.length; j++) {
						console.print(new String(map[j]));
						console.printLine("");
					}
					console.printLine(message);
					// 1 up, 2 right, 3 left, 4 down; other numbers skip the player's move, but
					// enemies still move. Words that are not numbers are skipped.
					while(!in.hasNextInt()) {
						in.next();
					}
					int input = in.nextInt();
					// Cleared once a move is typed, so the last game's result stays in view until then.
					console.clear();
					switch(input) {
					case 1:
						cont = move(playerY-1, playerX);
						break;
					case 2:
						cont = move(playerY, playerX+1);
						break;
					case 3:
						cont = move(playerY, playerX-1);
						break;
					case 4:
						cont = move(playerY+1, playerX);
						break;
					}
					// Enemies move after the player even when the player's move already ended the
					// game. An enemy reaching '@' makes the result a loss, overriding a win from
					// the same turn.
					for(int k = 0; k < enemies.size(); k++) {
						if(enemies.get(k).move(map)) {
							win = false;
							cont = false;
							// Prints the attacker's row and column.
							console.printLine(enemies.get(k).y + " " + enemies.get(k).x);
						}
					}
				}
				// The last move and its messages are shown with the result.
				for(int j = 0; j < map.length; j++) {
					console.print(new String(map[j]));
					console.printLine("");
				}
				console.printLine(message);
				if(win) {
					console.printLine("You Win!");
				}
				else {
					console.printLine("You Lose...");
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A missing map file ends keepGoing, and with it the series of maps.
				return;
			}
			
		}
	}

	/**
	 * Returns false when the game should end. From (2,2) moving up onto a '!' at (1,2), a new
	 * message line is added, the result takes the event's flag, and the player still moves to
	 * (1,2). A '*' target wins without moving. Any other target that is not '#' moves the player
	 * when the current row and column are off the listed edges.
	 */
	private static boolean move(int py, int px) {
		boolean cont = true;
		// Stepping on '!' triggers a random event
		if(map[py][px] == '!') {
			Random r = new Random();
			// Each of the table's entries is equally likely.
			int rand = r.nextInt(events.length);
			message += "\n" + events[rand].desc;
			cont = events[rand].cont;
		}
		if(map[py][px] == '*') {
			win = true;
			cont = false;
		}
		else if(playerY != 0 && playerX != 0 && playerY != height && playerX != width && map[py][px] != '#') {
			// Blanks the old cell before setting '@', so the player is drawn only once.
			map[playerY][playerX] = ' ';
			playerY = py;
			playerX = px;	
			map[playerY][playerX] = '@';
		}
		return cont;
	}
	
	/**
	 * Each arrow-key release moves the player one cell, redraws the map and message, and shows the
	 * result once cont turns false. Later keys are ignored until keepGoing resets cont for a new
	 * map.
	 */
	private class KeyInputHandler extends KeyAdapter {

		public void keyReleased(KeyEvent e) {
			if(!cont) {
				return;
			}
			if(e.getKeyCode() == KeyEvent.VK_UP) {
				cont = move(playerY-1, playerX);
			}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {
				cont = move(playerY+1, playerX);
			}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {
				cont = move(playerY, playerX-1);
			}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {
				cont = move(playerY, playerX+1);
			}
			// Enemies do not move on arrow keys; only the typed loop moves them.
			console.clear();
			for(int j = 0; j < map.length; j++) {
				console.print(new String(map[j]));
				console.printLine("");
			}
			console.printLine(message);
			if(!cont) {
				if(win) {
					console.printLine("You escaped the dungeon!\nYou Win!");
				}
				else {
					console.printLine("You Lose...");
				}
			}
		};
		
		public void keyTyped(KeyEvent e) {
			// Escape (27) ends the whole program through the console.
			if(e.getKeyChar() == '\u001B') {
				console.exit();
			}
		}
	}
	
}
