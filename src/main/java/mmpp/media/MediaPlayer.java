package mmpp.media;

/**
 * MediaPlayerクラス
 */
public class MediaPlayer
{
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
		// Every call returns a new empty string, whatever setVolumeLabel was given, so parsing it
		// as a number finds no digits.
		return new String();
	}

	/**
	 * Looping再生をセット
	 *
	 * @param loop  Looping再生するかどうか
	 */
	public void setPlayBackLoop(boolean loop)
	{
	}

	/**
	 * Looping再生するかどうかを返す
	 *
	 * @return  boolean true:Looping再生する false:Looping再生しない
	 */
	public boolean isPlaybackLoop()
	{
		// Always false, even after setPlayBackLoop(true), since no loop flag is kept.
		return (false);
	}

	/**
	 * リニア音量を設定する
	 *
	 * @param label リニア音量の値
	 */
	public void setVolumeLabel(String label)
	{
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
	}

	/**
	 * バイト配列を再生データとして設定する
	 *
	 * @param media 再生データ
	 */
	public void setMediaSource(byte[] media)
	{
	}

	/**
	 * 再生するファイルへのパスを指定する
	 *
	 * @param file_loc ファイルへのパス
	 */
	public void setMediaLocation(String file_loc)
	{
	}

	/**
	 * 再生を開始する
	 */
	public void start()
	{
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
}
