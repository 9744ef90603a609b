/*
 * Reports completion without a payload, or an error with an integer code and a message.
 */
package pos.callback;

/** 完成或出错。 */
public interface ResultListener {
    void onComplete();

    void onError(int code, String message);
}
