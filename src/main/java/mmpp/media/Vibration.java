/*
 * Runs the vibrator at a level for a duration in milliseconds, and a shared daemon timer switches
 * it off afterwards. Each start replaces the pending task, and a task stops the vibrator only if
 * it is still the latest one, so an earlier timer cannot cut a newer vibration short.
 */
package mmpp.media;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Vibrationクラス
 */
public final class Vibration 
{
	private static final Timer timer = new Timer(true);
	private static TimerTask pending;

	/**
	 * バイブレータを振動させる
	 *
	 * @param level バイブレータの強さ
	 * @param duration バイブレータの動作時間
	 */
	public static synchronized void start(int level, int duration)
	{
		Vibrator.set(level);
		pending = new TimerTask()
		{
			public void run()
			{
				synchronized (Vibration.class)
				{
					if (pending == this)
					{
						stop();
					}
				}
			}
		};
		timer.schedule(pending, duration);
	}

	/**
	 * バイブレータの振動を停止する
	 */
	public static synchronized void stop()
	{
		pending = null;
		Vibrator.set(0);
	}

	/**
	 * バイブレータの段階数を得ます
	 * @return 強度の段階数
	 */
	public static int getLevelNum()
	{
		return Vibrator.LEVELS;
	}
}
