/*
 * Checks that Beep and Boop sound at the wanted pitch by counting upward zero crossings in the raw
 * output.
 */
package mmpp.media;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class BeepTest
{
	private static int frequency() throws Exception
	{
		byte[] raw = Files.readAllBytes(Paths.get("target/sound.raw"));
		assertEquals(1600, raw.length);
		int rises = 0;
		for (int i = 1; i < raw.length; i++)
		{
			if (raw[i - 1] < 0 && raw[i] >= 0)
			{
				rises++;
			}
		}
		// The 1600 bytes hold 200 ms, so five times the rises gives hertz: 440 Hz gives 88 rises.
		return (rises * 5);
	}

	@Test
	public void playsTheTonesPitch() throws Exception
	{
		Beep.playBeep(Beep.SND_4OCT_A, 200);
		assertEquals(440, frequency(), 10);
		Boop.playBeep(12, 200);
		assertEquals(880, frequency(), 10);
	}
}
