/*
 * Forwards connection outcomes to the owning DownloadRetry's listener: an error passes on only its
 * code, and a successful open reports download completion.
 */
package app.callback;

import app.callback.bluetooth.ConnectCallback;

public class DownloadCallback implements ConnectCallback {

    public final DownloadRetry owner;

    public DownloadCallback(DownloadRetry owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        owner.listener.onDownloadError(code);
    }

    @Override
    public void openSucc() {
        owner.listener.onDownloadComplete();
    }
}
