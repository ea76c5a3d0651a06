/*
 * Tests PhraseData, PhrasePlayer and PhraseTrack with a small generated MIDI song: parsing, play,
 * pause, resume, stop and seek, the end listener, track bookkeeping, master following and channel
 * settings. Each test instance takes the shared player and closes it afterwards, so the next test
 * gets a new, empty one.
 */
package mmpp.media.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.After;
import org.junit.Test;

public class PhraseTest
{
	private final PhrasePlayer player = PhrasePlayer.getPlayer();

	/**
	 * Type 0 MIDI with one note from tick 0 to 1440 at 480 ticks per beat: 3 beats, which is 1500
	 * ms at the default 120 beats per minute, as the playing-time check expects.
	 */
	private static byte[] song() throws Exception
	{
		Sequence sequence = new Sequence(Sequence.PPQ, 480);
		Track track = sequence.createTrack();
		track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 100), 0));
		track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), 1440));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MidiSystem.write(sequence, 0, out);
		return (out.toByteArray());
	}

	private PhraseTrack track() throws Exception
	{
		PhraseTrack track = player.getTrack();
		track.setPhraseData(new PhraseData(song()));
		return (track);
	}

	/**
	 * Polls up to 5 s, then asserts, so a condition that never holds fails the test.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	@After
	public void close()
	{
		player.closePlayer();
	}

	@Test
	public void readsMidiAndRefusesOtherData() throws Exception
	{
		byte[] song = song();
		PhraseData data = new PhraseData(song);
		assertEquals(song.length, data.getSize());
		assertEquals(1, data.getUseTracks());
		try
		{
			// Ten zero bytes must be refused; reaching the throw below means they were accepted.
			new PhraseData(new byte[10]);
		}
		catch (IllegalArgumentException e)
		{
			return;
		}
		throw new AssertionError();
	}

	@Test
	public void playsPausesResumesAndStops() throws Exception
	{
		PhraseTrack track = track();
		assertEquals(PhraseTrack.READY, track.getState());
		assertEquals(1500, track.getPlayingTime());
		track.play();
		assertEquals(PhraseTrack.PLAYING, track.getState());
		await(() -> track.getPosition() > 0);
		track.pause();
		int position = track.getPosition();
		// A paused track must keep its position, checked 100 ms later.
		Thread.sleep(100);
		assertEquals(PhraseTrack.PAUSED, track.getState());
		assertEquals(position, track.getPosition());
		track.resume();
		await(() -> track.getPosition() > position);
		track.stop();
		assertEquals(PhraseTrack.READY, track.getState());
		assertEquals(0, track.getPosition());
		track.seek(1000);
		assertEquals(1000, track.getPosition());
	}

	@Test
	public void listenerHearsTheEndOnAReadyTrack() throws Exception
	{
		PhraseTrack track = track();
		AtomicReference<String> heard = new AtomicReference<>();
		// State and position are read inside the callback, so the expected string checks them at
		// the moment the end is reported.
		track.setPhraseTrackListener((type, event) -> heard.set(type + " " + event + " " + track.getState() + " " + track.getPosition()));
		track.play(1000);
		await(() -> heard.get() != null);
		// 47 is the MIDI end-of-track meta type, and the event value is the track's number.
		assertEquals("47 " + track.getNumber() + " 1 0", heard.get());
	}

	@Test
	public void playerIsSharedAndKeepsAndPausesItsTracks() throws Exception
	{
		assertSame(player, PhrasePlayer.getPlayer());
		PhraseTrack one = track();
		PhraseTrack two = track();
		assertNotEquals(one.getNumber(), two.getNumber());
		assertEquals(2, player.getTrackCount());
		one.play();
		two.play();
		player.pause();
		assertEquals(PhraseTrack.PAUSED, one.getState());
		assertEquals(PhraseTrack.PAUSED, two.getState());
		player.resume();
		assertEquals(PhraseTrack.PLAYING, two.getState());
		player.closeTrack(one);
		assertEquals(1, player.getTrackCount());
		player.closePlayer();
		// Closing the player leaves its remaining tracks with no data, and getPlayer then builds a
		// new player.
		assertEquals(PhraseTrack.NO_DATA, two.getState());
		assertNotSame(player, PhrasePlayer.getPlayer());
	}

	@Test
	public void slaveFollowsItsMasterAndChannelsTakeTheSettings() throws Exception
	{
		PhraseTrack master = player.getTrack();
		// Volume set before data is loaded must still reach the channel, checked below as
		// controller 7.
		master.setVolume(30);
		master.setPhraseData(new PhraseData(song()));
		PhraseTrack slave = track();
		// Although called on master with slave as argument, the checks show slave copying master's
		// play, pause and stop.
		master.setMaster(slave);
		master.play();
		assertEquals(PhraseTrack.PLAYING, slave.getState());
		master.pause();
		assertEquals(PhraseTrack.PAUSED, slave.getState());
		master.stop();
		assertEquals(PhraseTrack.READY, slave.getState());
		master.setPanpot(0);
		master.setMute(true);
		// Channel 0 is the one the song uses; controller 7 is MIDI channel volume and 10 is pan.
		MidiChannel channel = master.synthesizer.getChannels()[0];
		assertEquals(30, channel.getController(7));
		assertEquals(0, channel.getController(10));
		assertTrue(channel.getMute());
	}

	@Test(expected = IllegalStateException.class)
	public void playWithoutDataFails()
	{
		player.getTrack().play();
	}
}
