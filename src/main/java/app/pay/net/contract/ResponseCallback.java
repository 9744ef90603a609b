package app.pay.net.contract;

import java.io.File;

/**
 * Every contract here except PayMarker extends this, directly or through PayCallbackL.
 */
public interface ResponseCallback {

    void onMessage(String message);

    void onError(int code, String msg);

    void onResult(Object result);

    void onSuccess(Object result);

    void onFailure(int code, String msg);

    void onStatus(int code, String msg);

    void onData(String name, String type, String path);

    void onUpload(File file, String account);
}
