/*
 * Plays a generated WAV through MediaPlayer and reads back target/sound.raw, checking exact
 * samples, half volume at label 64, looping past the end of the data, and refusal of bytes that
 * are no sound.
 */
package mmpp.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class MediaPlayerTest
{
	private static final File RAW = new File("target/sound.raw");
	private final byte[] samples = new byte[40000];

	private byte[] wav() throws Exception
	{
		for (int i = 0; i < samples.length; i += 2)
		{
			// Only the high byte of each little-endian 16-bit sample is set, so the odd bytes
			// carry the sine, peaking near 120.
			samples[i + 1] = (byte) (120 * Math.sin(i / 10.0));
		}
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 40000 bytes at two bytes per frame make 20000 frames, 2.5 s at 8000 Hz.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, 20000), AudioFileFormat.Type.WAVE, out);
		return (out.toByteArray());
	}

	private static byte[] played(MediaPlayer player, long bytes) throws Exception
	{
		player.start();
		// Waits up to 500 times 10 ms, 5 s in all, for the raw file to reach the wanted size.
		for (int i = 0; i < 500 && RAW.length() < bytes; i++)
		{
			Thread.sleep(10);
		}
		player.stop();
		return (Files.readAllBytes(RAW.toPath()));
	}

	private static int peak(byte[] raw)
	{
		int peak = 0;
		for (int i = 1; i < 16000; i += 2)
		{
			peak = Math.max(peak, raw[i]);
		}
		return (peak);
	}

	@Test
	public void playsAtTheVolumeAndLoops() throws Exception
	{
		MediaPlayer player = new MediaPlayer();
		player.setMediaSource(wav());
		byte[] raw = played(player, 16000);
		assertArrayEquals(Arrays.copyOf(samples, 16000), Arrays.copyOf(raw, 16000));
		player.setVolumeLabel("64");
		assertEquals(0.5, peak(played(player, 16000)) / (double) peak(samples), 0.05);
		player.setPlayBackLoop(true);
		// 100000 bytes exceed the 40000 bytes of sound data, so only looping can write that much.
		assertTrue(played(player, 100000).length > 100000);
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesDataThatIsNoSound()
	{
		new MediaPlayer().setMediaSource(new byte[100]);
	}
}
