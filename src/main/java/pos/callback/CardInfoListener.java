/*
 * Delivers read card data as a CardInfo, or an error code with a message.
 */
package pos.callback;

/** 返回读卡数据或错误。 */
public interface CardInfoListener {
    void onCardInfo(CardInfo info);

    void onError(int code, String message);
}
