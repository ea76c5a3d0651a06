package mmpp.media;

/**
 * Vibrationクラス
 */
public final class Vibration 
{
	/**
	 * バイブレータを振動させる
	 *
	 * @param level バイブレータの強さ
	 * @param duration バイブレータの動作時間
	 */
	public static void start(int level, int duration)
	{
	}

	/**
	 * バイブレータの振動を停止する
	 */
	public static void stop()
	{
	}

	/**
	 * バイブレータの段階数を得ます
	 * @return 強度の段階数
	 */
	public static int getLevelNum()
	{
		// Always 0, so callers dividing by the level count must guard against zero.
		return 0;
	}
}
