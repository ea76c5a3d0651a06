package mmpp.media.phrase;

/**
 * PhraseTrackListenerクラス
 */
public interface PhraseTrackListener {
    /**
     * PhraseTrackが再生中にイベントが発生した場合，リスナー経由で
     * アプリケーションへイベントを通知する。
     * @param type event type
     * @param event event code
     */
    public void eventNotify( final int type, final int event);
}
