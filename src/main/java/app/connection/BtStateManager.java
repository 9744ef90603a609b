package app.connection;

import app.callback.ConnectRequest;

/**
 * The card reader link's state (0 none, 1 connecting, 2 connected) and the connect request whose
 * outcome is still to be reported.
 */
public class BtStateManager {
    private static final BtStateManager instance = new BtStateManager();

    private volatile int state = 0;
    private ConnectRequest connectRequest;

    public static BtStateManager getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ConnectRequest getConnectRequest() {
        return connectRequest;
    }

    public void setConnectRequest(ConnectRequest connectRequest) {
        this.connectRequest = connectRequest;
    }
}
