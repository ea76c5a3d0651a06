package mmpp.media.phrase;

/**
 * PhrasePlayerクラス
 */
public class PhrasePlayer 
{
	/**
	 * PhrasePlayerのインスタンスを取得する
	 *
	 * @return mmpp.media.phrase.PhrasePlayerインスタンス
	 */
	public static PhrasePlayer getPlayer()
	{
		// Each call builds a new player, so two calls never return the same instance.
		return new PhrasePlayer();
	}

	/**
	 * フレーズトラックを取得
	 *
	 * @return トラックのインスタンス
	 */
	public PhraseTrack getTrack()
	{
		// Each call returns a fresh track that the player does not record.
		return new PhraseTrack();
	}

	/**
	 * フレーズトラックを閉じる
	 *
	 * @param track PhraseTrackのインスタンス
	 */
	public void closeTrack(PhraseTrack track)
	{
		return;
	}

	/**
	 * コンストラクタ
	 */
	public PhrasePlayer()
	{
		return;
	}

	/**
	 * PhraseTrackで発生したイベントをアプリケーションへ通知する。
	 * @param type event type
	 * @param event_code event code
	 */
	public static void handleEvent(final int type, final int event_code)
	{
		return;
	}

	/**
	 * フレーズのプレイバックを一時停止する
	 */
	public void pause()
	{
		return;
	}

	/**
	 * フレーズのプレイバックを再開する。
	 */
	public void resume()
	{
		return;
	}

	/**
	 * システムで保持しているトラックの数を返す。
	 * @return    保持しているトラック数
	 */
	public int getTrackCount()
	{
		// Always 0, however many tracks getTrack has handed out.
		return (0);
	}

	/**
	 * フレーズプレイヤーを終了させる。
	 */
	public void closePlayer()
	{
	}

	/**
	 * フレーズプレイヤーを強制終了させる。
	 */
	public void kill() 
	{
	}
}
