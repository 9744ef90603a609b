/*
 * Adapts a UserDataCallback to DataCallback for the asynchronous type 1 path of getUserData: reply
 * bytes become a string in the platform default charset, and errors pass through unchanged.
 */
package app.callback;

import app.callback.command.CardResponse;
import app.callback.command.DataCallback;
import app.callback.command.UserDataCallback;

public class ConnectCallbackAdapter implements DataCallback {
    public final UserDataCallback userCallback;

    public ConnectCallbackAdapter(CardReaderManager cardReaderManager, UserDataCallback callback) {
        this.userCallback = callback;
    }

    @Override
    public void onData(CardResponse response) {
        this.userCallback.onGetUserDataSucc(new String(response.data));
    }

    @Override
    public void onError(final int errorCode, final String errorMsg) {
        this.userCallback.onError(errorCode, errorMsg);
    }
}
