/*
 * Delivers raw bytes on success, or an error code with a message.
 */
package pos.callback;

/** 接收二进制数据或错误。 */
public interface DataListener {
    void onData(byte[] data);

    void onError(int code, String message);
}
