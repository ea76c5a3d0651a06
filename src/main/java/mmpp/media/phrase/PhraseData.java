/*
 * Holds the raw bytes of a MIDI file together with the Sequence parsed from them at construction,
 * so bad data fails at once with IllegalArgumentException. The file constructor reads the whole
 * file and passes the bytes to the byte-array constructor. PhraseTrack reads the package-private
 * sequence when the data is set on a track.
 */
package mmpp.media.phrase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

/**
 * PhraseDataクラス
 */
public class PhraseData 
{
	private final byte[] data;
	final Sequence sequence;

	/**
	 * バイト配列からPhraseDataを作成する。
	 * PhraseTrackに設定し、音声データをPlayする。
	 * @param data	音声データ
	 */
	public PhraseData(byte[] data)
	{
		this.data = data;
		try
		{
			sequence = MidiSystem.getSequence(new ByteArrayInputStream(data));
		}
		catch (InvalidMidiDataException | IOException e)
		{
			throw new IllegalArgumentException(e);
		}
	}
	/**
	 * ファイルからPhraseDataを作成する。
	 * PhraseTrackに設定し、音声データをPlayする。
	 * @param file_loc	ファイルの場所
	 */
	public PhraseData(String file_loc)
	{
		this(read(file_loc));
	}

	private static byte[] read(String file_loc)
	{
		try
		{
			return (Files.readAllBytes(Paths.get(file_loc)));
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 保有するデータの総数を返す。
	 * @return    データ数
	 */
	public int getSize()
	{
		// Gives the size in bytes of the stored file data, not a count of MIDI events.
		return (data.length);
	}

	/**
	 * 使用するトラックの数を返す。
	 * @return    トラック数
	 */
	public int getUseTracks()
	{
		return (sequence.getTracks().length);
	}
}
