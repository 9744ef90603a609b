/*
 * Receives either a detected CardInfo, or an integer code with a message.
 */
package pos.callback;

/** 返回检测到的卡信息或错误。 */
public interface CardDetectListener {
    void onCardDetected(CardInfo card);

    void onError(int code, String message);
}
