package mmpp.media;

/**
 * Boopクラス
 */
public final class Boop
{
	/**
	 * 4オクターブのラの音
	 */
	public final static int SND_4OCT_A = 0;

	/**
	 * ビープをプレイバックする
	 *
	 * @param note ピッチ値
	 * @param time  再生する時間の長さ(ms)
	 */
	public static void playBeep(int note, int time)
	{
		Beep.playBeep(note, time);
	}
}
