package mmpp.media.phrase;

/**
 * PhraseDataクラス
 */
public class PhraseData 
{

	/**
	 * バイト配列からPhraseDataを作成する。
	 * PhraseTrackに設定し、音声データをPlayする。
	 * @param data	音声データ
	 */
	public PhraseData(byte[] data)
	{
	}
	/**
	 * ファイルからPhraseDataを作成する。
	 * PhraseTrackに設定し、音声データをPlayする。
	 * @param file_loc	ファイルの場所
	 */
	public PhraseData(String file_loc)
	{
	}

	/**
	 * 保有するデータの総数を返す。
	 * @return    データ数
	 */
	public int getSize()
	{
		// Always 0, whichever constructor built the object.
		return (0);
	}

	/**
	 * 使用するトラックの数を返す。
	 * @return    トラック数
	 */
	public int getUseTracks()
	{
		// Always 0, so loops over the tracks run zero times.
		return (0);
	}
}
