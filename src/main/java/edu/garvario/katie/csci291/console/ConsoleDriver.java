/*
 * Opens a console window and prints a fixed text map into it. It then echoes pressed keys as text
 * and closes the program on Escape.
 */
package edu.garvario.katie.csci291.console;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class ConsoleDriver {
	ConsoleGUI console;

	public static void main(String[] args) {
		ConsoleDriver cd = new ConsoleDriver();
		cd.go();
	}

	private void go() {
		console = new ConsoleGUI("Test");

		// Rows are joined by newline characters in one string, so a single print shows the whole
		// map.
		console.print("######    ###########\n#    #    # !  #    #\n# @  #    # ## #    #\n#    ######  ! #    #\n#    !      ## #    #\n############## #    #\n#    !       # #    #\n#        !   # #### #\n#    &     !   # !  #\n#            # #    #\n#        !  !#      #\n#    !       ########\n####### ######  **  #\n#       !    #  !!  #\n#       !  !        #\n#         !  #      #\n#####################");
		console.setKeyInputHandler(new KeyInputHandler());
	}

	private class KeyInputHandler extends KeyAdapter {

		public void keyPressed(KeyEvent e) {
			// Only characters from newline (10) up to 128 are echoed. Keys with no character
			// report a value far above 128 and are skipped.
			if (e.getKeyChar() <= 128 && e.getKeyChar() >= '\n') {
				console.print(Character.toString(e.getKeyChar()));
			}
		}

		public void keyTyped(KeyEvent e) {
			// Escape closes the console
			if (e.getKeyChar() == '\u001B') {
				console.exit();
			}
		}

		public void keyReleased(KeyEvent e) {

		};
	}

}
