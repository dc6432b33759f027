/*
 * Plays a classpath WAV twice and checks, on the default mixer, that each call opened its own clip
 * holding the whole file and that both lines close on their own once played.
 */
package edu.garvario.katie.csci291.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.jupiter.api.Test;

class AudioTest {

	@Test
	void playsTheFileOnALineOfItsOwnToItsEnd() throws Exception {
		Mixer mixer = AudioSystem.getMixer(null);
		long frames = AudioSystem.getAudioInputStream(AudioTest.class.getResource("/oom.wav")).getFrameLength();

		Audio.play("oom.wav");
		Audio.play("oom.wav");
		Line[] lines = mixer.getSourceLines();
		assertEquals(2, lines.length);
		for (Line line : lines) {
			Clip clip = (Clip) line;
			assertTrue(clip.isOpen());
			assertEquals(frames, clip.getFrameLength());
		}

		// Each line is closed once its sound has played to the end.
		long end = System.currentTimeMillis() + 5000;
		// Polls every 50 ms for up to five seconds, so the file must play out within that time.
		while (mixer.getSourceLines().length > 0 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals(0, mixer.getSourceLines().length);
	}
}
