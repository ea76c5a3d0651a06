/*
 * Plays one MIDI sequence through its own sequencer wired to a synthesizer, with a state of
 * NO_DATA, READY, PLAYING or PAUSED. setPhraseData opens both devices and loads the sequence, and
 * removePhraseData closes them. Volume, pan and mute are stored and pushed to every synthesizer
 * channel. A master passes play, seek, pause and stop to its slaves before acting itself, and
 * sequencer meta events go to PhrasePlayer under the track number.
 */
package mmpp.media.phrase;

import java.util.ArrayList;
import java.util.List;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

/**
 * PhraseTrackクラス
 */
public class PhraseTrack 
{
	/**
	 * ステート: データなし
	 */
	public static final int NO_DATA = 0;

	/**
	 * ステート: 再生可能
	 */
	public static final int READY = 1;

	/**
	 * ステート: 再生中
	 */
	public static final int PLAYING = 2;

	/**
	 * ステート: 一時停止中
	 */
	public static final int PAUSED = 3;

	private final Sequencer sequencer;
	final Synthesizer synthesizer;
	private PhraseData data;
	private volatile int state;
	private int volume = 100;
	private int panpot = 64;
	private boolean mute;
	private PhraseTrack master;
	private final List<PhraseTrack> slaves = new ArrayList<>();
	int number;
	PhraseTrackListener listener;

	/**
	 * トラックのインスタンスを作成する
	 */
	public PhraseTrack()
	{
		try
		{
			// getSequencer(false) gives a sequencer that is not connected to the default
			// synthesizer, so its output reaches only the receiver wired in setPhraseData.
			sequencer = MidiSystem.getSequencer(false);
			synthesizer = MidiSystem.getSynthesizer();
		}
		catch (MidiUnavailableException e)
		{
			throw new IllegalStateException(e);
		}
		sequencer.addMetaEventListener(meta ->
		{
			// Meta type 0x2F is the MIDI end-of-track event: the track rewinds to tick 0 and
			// returns to READY, so it can be played again.
			if (meta.getType() == 0x2F)
			{
				sequencer.setTickPosition(0);
				state = READY;
			}
			// Every meta event, end-of-track included, is passed on with this track's number as
			// the event code.
			PhrasePlayer.handleEvent(meta.getType(), number);
		});
	}
	
	/**
	 * 保持するコンテンツをセットします
	 *
     * @param data 生成したPhraseDataのインスタンス
	 */
	public void setPhraseData(PhraseData data)
	{
		// Closing first lets a track that already holds data be loaded again.
		removePhraseData();
		try
		{
			synthesizer.open();
			sequencer.open();
			sequencer.getTransmitter().setReceiver(synthesizer.getReceiver());
			sequencer.setSequence(data.sequence);
		}
		catch (MidiUnavailableException e)
		{
			throw new IllegalStateException(e);
		}
		catch (InvalidMidiDataException e)
		{
			throw new IllegalArgumentException(e);
		}
		this.data = data;
		state = READY;
	}
	
	/**
	 * 保持しているデータを削除する
	 */
	public void removePhraseData()
	{
		sequencer.close();
		synthesizer.close();
		data = null;
		state = NO_DATA;
	}

	/**
	 * トラックのステートを取得する。
	 * @return  ステータス
	 */
	public int getState()
	{
		return (state);
	}

	/**
	 * PhraseTrackに保持したコンテンツのプレイバックを開始する
	 */
	public void play()
	{
		// Slaves start before the master, and each slave also starts its own slaves in turn.
		for (PhraseTrack slave : slaves)
		{
			slave.play();
		}
		// Reapplies volume, pan and mute on every start, so the channels match the stored values.
		apply();
		sequencer.start();
		state = PLAYING;
	}
	
	/**
	 * PhraseTrackに保持したコンテンツのプレイバックを指定位置から開始する。
	 *
	 * @param start_pos  プレイバックの開始位置
	 */
	public void play(int start_pos)
	{
		seek(start_pos);
		play();
	}

	/**
	 * 保持しているデータの再生開始ポジションを設定する。
	 *
	 * @param pos  データの開始位置
	 */
	public void seek(int pos)
	{
		for (PhraseTrack slave : slaves)
		{
			slave.seek(pos);
		}
		// Positions are in milliseconds and the sequencer works in microseconds, so 1500 becomes
		// 1,500,000.
		sequencer.setMicrosecondPosition(pos * 1000L);
	}

	/**
	 * 保持しているコンテンツの現在のポジションを返す。
	 *
	 * @return  現在のポジション
	 */
	public int getPosition()
	{
		// Truncates to whole milliseconds, so 2,345,678 µs reads back as 2345.
		return ((int) (sequencer.getMicrosecondPosition() / 1000));
	}

	/**
	 * プレイバックを一時停止する
	 */
	public void pause()
	{
		for (PhraseTrack slave : slaves)
		{
			slave.pause();
		}
		sequencer.stop();
		state = PAUSED;
	}

	/**
	 * 一時停止したデータを再生する
	 */
	public void resume()
	{
		play();
	}

	/**
	 * データのプレイバックを終了する
	 */
	public void stop()
	{
		for (PhraseTrack slave : slaves)
		{
			slave.stop();
		}
		sequencer.stop();
		// Unlike pause, stop rewinds to tick 0, so the next play starts from the beginning.
		sequencer.setTickPosition(0);
		state = READY;
	}

	/**
	 * トラックの番号を返す。
	 *
	 * @return トラック番号
	 */
	public int getNumber()
	{
		return (number);
	}

	/**
	 * 保持するデータへのアクセスを行う。
     *
     * @return 現在保持しているPhraseDataを返す。PhraseDataを保持し
     *         ていない場合は nullを返す。
	 */
	public PhraseData getPhraseData()
	{
        return data;
	}

	/**
	 * 保持するコンテンツの演奏時間を返す。
	 */
	public int getPlayingTime()
	{
		return ((int) (sequencer.getMicrosecondLength() / 1000));
	}

	/**
	 * 演奏時のコンテンツの音量を設定する。
	 *
	 * @param volume 音量(0～127)
	 */
	public void setVolume(int volume)
	{
		this.volume = volume;
		apply();
	}

	private void apply()
	{
		for (MidiChannel channel : synthesizer.getChannels())
		{
			// Controller 7 is channel volume and 10 is pan in standard MIDI. Both take 0–127, and
			// the default pan of 64 is centred.
			channel.controlChange(7, volume);
			channel.controlChange(10, panpot);
			channel.setMute(mute);
		}
	}

	/**
	 * 現在設定されている音量を返す。
	 *
	 * @return 音量
	 */
	public int getVolume()
	{
		return (volume);
	}

	/**
	 * 演奏時のコンテンツの音像の定位を設定する。PAN
	 *
	 * @param pan 音像の定位
	 */
	public void setPanpot(int pan)
	{
		panpot = pan;
		apply();
	}

	/**
	 * 現在設定されているパンポットを返す。
	 *
	 * @return パンポット
	 */
	public int getPanpot()
	{
		return (panpot);
	}

	/**
	 * コンテンツに、他トラックと同期再生可能とするマスタ＝スレーブ構成を設定する。
	 *
	 * @param slave スレーブトラック
	 */
	public void setMaster(final PhraseTrack slave)
	{
		// The receiver becomes a master: it adds the slave and both point to it, so getIsMaster
		// returns 1 here and 0 on the slave.
		slaves.add(slave);
		slave.master = this;
		master = this;
	}

	/**
	 * このトラックがマスター設定されているか判定する。
	 */
	public int getIsMaster()
	{
		return (master == this ? 1 : 0);
	}

	/**
	 * このトラックがマスター設定されていれば、マスターのトラックオブジェクトを返す。
	 *
	 * @return マスタートラック
	 */
	public PhraseTrack getMaster()
	{
		return (master);
	}

	/**
	 * ミュートを設定する。
	 */
	public void setMute(final boolean newMute)
	{
		mute = newMute;
		apply();
	}

	/**
	 * ミュート状態を返す。
	 */
	public boolean getMute()
	{
		return (mute);
	}

	/**
	 * PhraseTrackが再生中にイベントが発生した場合，リスナー経由で
	 * アプリケーションへイベントを通知する。
	 * @param listener イベントリスナー
	 */
	public void setPhraseTrackListener( final PhraseTrackListener listener )
	{
		this.listener = listener;
	}
}
