package mmpp.media.phrase;

/**
 * PhraseTrackクラス
 */
public class PhraseTrack 
{
	/**
	 * トラックのインスタンスを作成する
	 */
	public PhraseTrack()
	{
	}
	
	/**
	 * 保持するコンテンツをセットします
	 *
     * @param data 生成したPhraseDataのインスタンス
	 */
	public void setPhraseData(PhraseData data)
	{
	}
	
	/**
	 * 保持しているデータを削除する
	 */
	public void removePhraseData()
	{
	}

	/**
	 * トラックのステートを取得する。
	 * @return  ステータス
	 */
	public int getState()
	{
		// Always 0, whatever play, pause or stop was called before.
		return 0;
	}

	/**
	 * PhraseTrackに保持したコンテンツのプレイバックを開始する
	 */
	public void play()
	{
	}
	
	/**
	 * PhraseTrackに保持したコンテンツのプレイバックを指定位置から開始する。
	 *
	 * @param start_pos  プレイバックの開始位置
	 */
	public void play(int start_pos)
	{
	}

	/**
	 * 保持しているデータの再生開始ポジションを設定する。
	 *
	 * @param pos  データの開始位置
	 */
	public void seek(int pos)
	{
	}

	/**
	 * 保持しているコンテンツの現在のポジションを返す。
	 *
	 * @return  現在のポジション
	 */
	public int getPosition()
	{
		// Stays 0 after seek or play(start_pos).
		return (0);
	}

	/**
	 * プレイバックを一時停止する
	 */
	public void pause()
	{
	}

	/**
	 * 一時停止したデータを再生する
	 */
	public void resume()
	{
	}

	/**
	 * データのプレイバックを終了する
	 */
	public void stop()
	{
	}

	/**
	 * トラックの番号を返す。
	 *
	 * @return トラック番号
	 */
	public int getNumber()
	{
		return 0;
	}

	/**
	 * 保持するデータへのアクセスを行う。
     *
     * @return 現在保持しているPhraseDataを返す。PhraseDataを保持し
     *         ていない場合は nullを返す。
	 */
	public PhraseData getPhraseData()
	{
        // Always null, even after setPhraseData, so callers must handle the no-data case.
        return null;
	}

	/**
	 * 保持するコンテンツの演奏時間を返す。
	 */
	public int getPlayingTime()
	{
		// Always 0, so progress computed as position over playing time divides by zero.
		return 0;
	}

	/**
	 * 演奏時のコンテンツの音量を設定する。
	 */
	public void setVolume()
	{
	}

	/**
	 * 現在設定されている音量を返す。
	 *
	 * @return 音量
	 */
	public int getVolume()
	{
		// Always 0; setVolume takes no value, and nothing is stored.
		return 0;
	}

	/**
	 * 演奏時のコンテンツの音像の定位を設定する。PAN
	 *
	 * @param pan 音像の定位
	 */
	public void setPanpot(int pan)
	{
	}

	/**
	 * 現在設定されているパンポットを返す。
	 *
	 * @return パンポット
	 */
	public int getPanpot()
	{
		return 0;
	}

	/**
	 * コンテンツに、他トラックと同期再生可能とするマスタ＝スレーブ構成を設定する。
	 *
	 * @param slave スレーブトラック
	 */
	public void setMaster(final PhraseTrack slave)
	{
	}

	/**
	 * このトラックがマスター設定されているか判定する。
	 */
	public int getIsMaster()
	{
		return 0;
	}

	/**
	 * このトラックがマスター設定されていれば、マスターのトラックオブジェクトを返す。
	 *
	 * @return マスタートラック
	 */
	public PhraseTrack getMaster()
	{
		// Always null, even after setMaster.
		return null;
	}

	/**
	 * ミュートを設定する。
	 */
	public void setMute(final boolean newMute)
	{
	}

	/**
	 * ミュート状態を返す。
	 */
	public boolean getMute()
	{
		// Always false, even after setMute(true).
		return false;
	}

	/**
	 * PhraseTrackが再生中にイベントが発生した場合，リスナー経由で
	 * アプリケーションへイベントを通知する。
	 * @param listener イベントリスナー
	 */
	public void setPhraseTrackListener( final PhraseTrackListener listener )
	{
	}
}
