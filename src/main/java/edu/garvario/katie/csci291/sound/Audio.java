package edu.garvario.katie.csci291.sound;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Plays WAV files from the classpath through Java Sound.
 */
public class Audio {

	/**
	 * Plays the WAV file named ref once, on a line of its own, and returns without waiting for it.
	 */
	public static void play(String ref) {
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(
					new BufferedInputStream(Audio.class.getResourceAsStream("/" + ref))));
			// The line is given back once the sound has played to its end.
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP) {
					clip.close();
				}
			});
			clip.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
