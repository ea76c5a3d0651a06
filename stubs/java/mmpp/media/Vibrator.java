// Stand-in for the vibrator, a device this machine lacks: it keeps its level and prints what it would do.
package mmpp.media;

final class Vibrator
{
	static final int LEVELS = 3;
	static volatile int level;

	static void set(int newLevel)
	{
		level = newLevel;
		System.out.println(newLevel == 0 ? "vibrator off" : "vibrator on at level " + newLevel);
	}
}
