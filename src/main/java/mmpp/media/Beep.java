package mmpp.media;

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
	}
}
