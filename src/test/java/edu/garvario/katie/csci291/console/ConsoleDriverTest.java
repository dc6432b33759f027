/*
 * Starts ConsoleDriver, finds the text area in its frame titled Test, and checks that it shows the
 * sample map and appends a pressed key's character.
 */
package edu.garvario.katie.csci291.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class ConsoleDriverTest {

	@Test
	void showsTheSampleMapAndEchoesATypedCharacter() throws Exception {
		ConsoleDriver.main(new String[0]);
		JTextArea text = null;
		for (Frame frame : Frame.getFrames()) {
			if ("Test".equals(frame.getTitle())) {
				// The text area is the view of the scroll pane that is the content pane's first
				// component.
				text = (JTextArea) ((JScrollPane) ((JFrame) frame).getContentPane().getComponent(0)).getViewport().getView();
			}
		}
		String map = text.getText();
		assertTrue(map.startsWith("######    ###########\n#    #    # !  #    #\n"));
		assertTrue(map.endsWith("#####################"));

		text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				KeyEvent.VK_X, 'x'));
		assertEquals(map + "x", text.getText());
	}
}
