package edu.garvario.katie.csci291.dungeoncrawl;

import java.util.Random;

public class Enemy {
	
	public int y;
	public int x;
	
	public Enemy(int y, int x) {
		this.y = y;
		this.x = x;
	}

	/**
	 * Takes one random step, updating map in place; returns true when an attack is reported.
	 */
	public boolean move(char map[][]) {
		boolean attack = false;
		Random r1 = new Random();
		// Step at most one cell in each direction
		int ey = y + r1.nextInt(3) - 1;
		int ex = x + r1.nextInt(3) - 1;
		if((map[ey][ex] != '!' && map[ey][ex] != '*' && map[ey][ex] != '&') && y != 0 && x != 0 && y != map.length && x != map[0].length && map[ey][ex] != '#') {
			if(map[ey][ex] == '@') {
				attack = true;
			}
			else {
				// The enemy steps only onto free cells, and the cell it leaves is blanked.
				map[y][x] = ' ';
				y = ey;
				x = ex;
				map[y][x] = '&';
			}
		}
		return attack;
		
	}

}
