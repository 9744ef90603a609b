/*
 * Holds one connect attempt's manager, address and callback; reportTimeout sends error -16 and its
 * message to that callback.
 */
package app.callback;

import app.callback.bluetooth.ConnectCallback;
import app.util.AppUtils;

/**
 * 蓝牙连接请求
 */
public class ConnectRequest {
    public final CardReaderManager manager;
    public final String address;
    public final ConnectCallback callback;

    public ConnectRequest(CardReaderManager connectManager, String address, ConnectCallback callback) {
        this.manager = connectManager;
        this.address = address;
        this.callback = callback;
    }

    /**
     * Reports only through the stored callback; the connection state is not changed here.
     */
    public void reportTimeout() {
        this.callback.onError(-16, AppUtils.getCardErrorMessage((byte) -16));
    }
}
