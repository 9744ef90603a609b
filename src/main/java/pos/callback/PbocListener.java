package pos.callback;

/** 接收 PBOC 数据或错误。 */
public interface PbocListener {
    /**
     * Success delivers a PbocData. Failures report a code and message.
     */
    void onPbocData(PbocData data);

    void onError(int code, String message);
}
