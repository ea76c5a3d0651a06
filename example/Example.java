// What an app does with mmpp.media. Run after mvn -B compile:
// java -cp target/classes example/Example.java SONG.mid SOUND.wav
import mmpp.media.*;
import mmpp.media.phrase.*;

/**
 * Levels run from 1 to getLevelNum inclusive, and start returns at once, so the 300 ms sleep
 * covers the 200 ms vibration plus a 100 ms gap.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println("two beeps and a boop");
		Beep.playBeep(Beep.SND_4OCT_A, 200);
		Beep.playBeep(7, 200);
		Boop.playBeep(Boop.SND_4OCT_A, 200);
		System.out.println("vibrating at each level");
		for (int level = 1; level <= Vibration.getLevelNum(); level++)
		{
			Vibration.start(level, 200);
			Thread.sleep(300);
		}
		// A missing argument throws ArrayIndexOutOfBoundsException only when it is first read, so
		// without args[1] the phrase still plays first.
		PhraseData data = new PhraseData(args[0]);
		System.out.println(args[0] + ": " + data.getSize() + " bytes, " + data.getUseTracks() + " tracks");
		PhrasePlayer player = PhrasePlayer.getPlayer();
		PhraseTrack track = player.getTrack();
		track.setPhraseData(data);
		track.setPhraseTrackListener((type, event) -> System.out.println("event " + type + " on track " + event));
		track.play();
		// The track goes back to READY when the phrase ends, which ends this 500 ms poll.
		while (track.getState() != PhraseTrack.READY)
		{
			System.out.println("playing " + track.getPosition() + " of " + track.getPlayingTime() + " ms");
			Thread.sleep(500);
		}
		MediaPlayer media = new MediaPlayer();
		media.setMediaLocation(args[1]);
		media.setVolumeLabel("64");
		System.out.println("playing " + args[1] + " at volume " + media.getVolumeLevel());
		media.start();
		Thread.sleep(1000);
		media.stop();
		player.closePlayer();
		System.out.println("player closed");
	}
}
