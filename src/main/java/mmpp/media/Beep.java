/*
 * Builds a sine tone in memory and plays it synchronously through a Java Sound output line,
 * returning only once the tone has drained.
 */
package mmpp.media;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * Beepクラス
 */
public final class Beep 
{
	/**
	 * 4オクターブのラの音
	 */
	public final static int SND_4OCT_A = 0;

	/**
	 * ビープをプレイバックする
	 *
	 * @param pitch ピッチ値
	 * @param time  再生する時間の長さ(ms)
	 */
	public static void playBeep(int pitch, int time)
	{
		// The format is 8000 Hz, 8-bit signed mono, so each millisecond needs 8 bytes. A time of
		// 250 gives 2000 samples.
		AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
		byte[] samples = new byte[8 * time];
		for (int i = 0; i < samples.length; i++)
		{
			// Each sample is 100·sin(2π·f·i/8000) with f = 440·2^(pitch/12), so pitch 0 gives 440
			// Hz and pitch 12 gives 880 Hz.
			samples[i] = (byte) (100 * Math.sin(Math.PI * 440 * Math.pow(2, pitch / 12.0) * i / 4000));
		}
		try
		{
			SourceDataLine line = AudioSystem.getSourceDataLine(format);
			line.open(format);
			line.start();
			line.write(samples, 0, samples.length);
			line.drain();
			line.close();
		}
		catch (LineUnavailableException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
