/*
 * Plays sampled audio held as a byte array through a Java Sound Clip. Setting a source closes any
 * current clip, copies the bytes and opens a new clip, while start reopens from the stored bytes
 * after stop has released the clip. The volume is kept as a decimal string on a 0–127 scale and is
 * reapplied as master gain to each newly opened clip. The loop flag is read each time playback
 * starts or resumes.
 */
package mmpp.media;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * MediaPlayerクラス
 */
public class MediaPlayer
{
	private byte[] media;
	private Clip clip;
	private boolean loop;
	private String volume = "127";

	/**
	 * MediaPlayerのインスタンス作成
	 */
	public MediaPlayer()
	{
	}

	/**
	 * メディア再生時のリニア音量を求めます
	 *
	 * @return リニア音量値の文字列形式
	 */
	public String getVolumeLevel()
	{
		return (volume);
	}

	/**
	 * Looping再生をセット
	 *
	 * @param loop  Looping再生するかどうか
	 */
	public void setPlayBackLoop(boolean loop)
	{
		this.loop = loop;
	}

	/**
	 * Looping再生するかどうかを返す
	 *
	 * @return  boolean true:Looping再生する false:Looping再生しない
	 */
	public boolean isPlaybackLoop()
	{
		return (loop);
	}

	/**
	 * リニア音量を設定する
	 *
	 * @param label リニア音量の値
	 */
	public void setVolumeLabel(String label)
	{
		volume = label;
		if (clip != null)
		{
			FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
			// Converts the linear level to decibels as 20·log10(level/127): 127 gives 0 dB and 64
			// about −6 dB. A level of 0 gives negative infinity, which Math.max raises to the
			// control's minimum.
			gain.setValue(Math.max(gain.getMinimum(), (float) (20 * Math.log10(Integer.parseInt(label) / 127.0))));
		}
	}

	/**
	 * バイト配列の一部を再生データとして設定する
	 *
	 * @param data    再生データ
	 * @param offset  データの参照位置
	 * @param length  データの長さ
	 */
	public void setMediaSource(byte[] data, int offset, int length)
	{
		// Closes the old clip before a new one is acquired.
		stop();
		// Copies the range, so later writes to the caller's array do not reach the stored media.
		media = Arrays.copyOfRange(data, offset, offset + length);
		open();
	}

	/**
	 * バイト配列を再生データとして設定する
	 *
	 * @param media 再生データ
	 */
	public void setMediaSource(byte[] media)
	{
		setMediaSource(media, 0, media.length);
	}

	/**
	 * 再生するファイルへのパスを指定する
	 *
	 * @param file_loc ファイルへのパス
	 */
	public void setMediaLocation(String file_loc)
	{
		try
		{
			setMediaSource(Files.readAllBytes(Paths.get(file_loc)));
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	private void open()
	{
		try
		{
			AudioInputStream stream = AudioSystem.getAudioInputStream(new ByteArrayInputStream(media));
			clip = AudioSystem.getClip();
			clip.open(stream);
		}
		catch (UnsupportedAudioFileException | IOException e)
		{
			throw new IllegalArgumentException(e);
		}
		catch (LineUnavailableException e)
		{
			throw new IllegalStateException(e);
		}
		// Pushes the saved level onto the fresh clip's gain control.
		setVolumeLabel(volume);
	}

	/**
	 * 再生を開始する
	 */
	public void start()
	{
		if (clip == null)
		{
			open();
		}
		// Start always rewinds to the first frame, whereas resume continues from wherever pause
		// left off.
		clip.setFramePosition(0);
		resume();
	}

	/**
	 * プレイバックを一時停止する
	 */
	public void pause()
	{
		if (clip != null)
		{
			clip.stop();
		}
	}

	/**
	 * 一時停止したデータを再生する
	 */
	public void resume()
	{
		if (clip != null)
		{
			// loop(0) plays once from the current position, and LOOP_CONTINUOUSLY repeats until
			// pause or stop.
			clip.loop(loop ? Clip.LOOP_CONTINUOUSLY : 0);
		}
	}

	/**
	 * データのプレイバックを終了する
	 */
	public void stop()
	{
		if (clip != null)
		{
			clip.close();
			// With the clip nulled, pause and resume do nothing, and the next start opens a new
			// clip.
			clip = null;
		}
	}
}
