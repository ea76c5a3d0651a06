/*
 * Keeps a process-wide player that numbers tracks and routes sequencer events from them to
 * listeners. Tracks are stored by number in a concurrent map: getTrack claims the lowest free
 * number, closeTrack frees it, and handleEvent looks up a track by the number it receives. Pause
 * and resume act on each registered track according to its state.
 */
package mmpp.media.phrase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PhrasePlayerクラス
 */
public class PhrasePlayer 
{
	private static volatile PhrasePlayer player;
	private final Map<Integer, PhraseTrack> tracks = new ConcurrentHashMap<>();

	/**
	 * PhrasePlayerのインスタンスを取得する
	 *
	 * @return mmpp.media.phrase.PhrasePlayerインスタンス
	 */
	public static synchronized PhrasePlayer getPlayer()
	{
		if (player == null)
		{
			player = new PhrasePlayer();
		}
		return (player);
	}

	/**
	 * フレーズトラックを取得
	 *
	 * @return トラックのインスタンス
	 */
	public PhraseTrack getTrack()
	{
		PhraseTrack track = new PhraseTrack();
		track.number = 1;
		// putIfAbsent claims a number atomically. With 1 and 2 taken, the loop tries 1, then 2,
		// and stores the track under 3. Numbers freed by closeTrack are reused.
		while (tracks.putIfAbsent(track.number, track) != null)
		{
			track.number++;
		}
		return (track);
	}

	/**
	 * フレーズトラックを閉じる
	 *
	 * @param track PhraseTrackのインスタンス
	 */
	public void closeTrack(PhraseTrack track)
	{
		// The two-argument remove deletes the entry only while it still maps to this same track.
		tracks.remove(track.getNumber(), track);
		track.removePhraseData();
	}

	/**
	 * コンストラクタ
	 */
	public PhrasePlayer()
	{
	}

	/**
	 * PhraseTrackで発生したイベントをアプリケーションへ通知する。
	 * @param type event type
	 * @param event_code event code
	 */
	public static void handleEvent(final int type, final int event_code)
	{
		PhrasePlayer current = player;
		// event_code is the number a PhraseTrack passes from its meta-event listener. With no
		// current player, or no track under that number, the event is dropped.
		PhraseTrack track = current == null ? null : current.tracks.get(event_code);
		if (track != null && track.listener != null)
		{
			track.listener.eventNotify(type, event_code);
		}
	}

	/**
	 * フレーズのプレイバックを一時停止する
	 */
	public void pause()
	{
		for (PhraseTrack track : tracks.values())
		{
			if (track.getState() == PhraseTrack.PLAYING)
			{
				track.pause();
			}
		}
	}

	/**
	 * フレーズのプレイバックを再開する。
	 */
	public void resume()
	{
		for (PhraseTrack track : tracks.values())
		{
			if (track.getState() == PhraseTrack.PAUSED)
			{
				track.resume();
			}
		}
	}

	/**
	 * システムで保持しているトラックの数を返す。
	 * @return    保持しているトラック数
	 */
	public int getTrackCount()
	{
		return (tracks.size());
	}

	/**
	 * フレーズプレイヤーを終了させる。
	 */
	public void closePlayer()
	{
		for (PhraseTrack track : tracks.values())
		{
			closeTrack(track);
		}
		// Clears the shared instance only if it is this player, so the next getPlayer call creates
		// a new one.
		if (player == this)
		{
			player = null;
		}
	}

	/**
	 * フレーズプレイヤーを強制終了させる。
	 */
	public void kill() 
	{
		closePlayer();
	}
}
