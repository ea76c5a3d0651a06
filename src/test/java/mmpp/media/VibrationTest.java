/*
 * Checks through Vibrator.level that a 100 ms vibration ends by itself and that stop ends a 60 s
 * one at once.
 */
package mmpp.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VibrationTest
{
	@Test
	public void vibratesForTheDurationOrUntilStopped() throws Exception
	{
		Vibration.start(2, 100);
		assertEquals(2, Vibrator.level);
		for (int i = 0; i < 500 && Vibrator.level != 0; i++)
		{
			Thread.sleep(10);
		}
		assertEquals(0, Vibrator.level);
		Vibration.start(1, 60000);
		Vibration.stop();
		assertEquals(0, Vibrator.level);
	}
}
