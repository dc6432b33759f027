/*
 * Wraps a Swing window holding a read-only, scrolling, green-on-black text area. Callers append
 * text to it, clear it, and attach a key listener to it. Closing the window or calling exit ends
 * the whole program.
 */
package edu.garvario.katie.csci291.console;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

public class ConsoleGUI {
	private JFrame frame;
	private JTextArea console;

	public ConsoleGUI(String name) {
		frame = new JFrame(name);
		frame.setMinimumSize(new Dimension(800, 600));
		console = new JTextArea();
		console.setBackground(Color.BLACK);
		console.setForeground(Color.GREEN);
		console.setSize(800, 600);
		// Scrolls to the newest text, whichever thread prints it.
		((DefaultCaret) console.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		frame.getContentPane().add(new JScrollPane(console));
		frame.pack();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Read-only, so typed keys reach only the attached listener and never change the text.
		console.setEditable(false);
		console.setLineWrap(true);
		console.setFont(new Font("Courier", Font.PLAIN, 12));
	}

	public void clear() {
		console.setText("");
	}

	public void printLine(String line) {
		console.append(line + "\n");
	}

	public void print(String line) {
		console.append(line);
	}

	/**
	 * The listener is attached to the text area, so it fires only while that area has keyboard
	 * focus.
	 */
	public void setKeyInputHandler(KeyAdapter keyAdapter) {
		console.addKeyListener(keyAdapter);
	}

	public void exit() {
		System.exit(0);
	}
}
