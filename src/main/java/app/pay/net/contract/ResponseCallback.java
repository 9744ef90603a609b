/*
 * Base contract for the request flow, extending BaseView: the PayCallback contracts extend it
 * directly or through PayCallbackL, and it declares the result, failure and status callbacks plus
 * order submission and image upload.
 */
package app.pay.net.contract;

import java.io.File;

public interface ResponseCallback extends BaseView {

    void onMessage(String message);

    void onError(int code, String msg);

    void onResponse(Object result);

    void onSuccess(Object result);

    void onFailure(int code, String msg);

    void onStatus(int code, String msg);

    void submitOrder(String busChannelID, String money, String commodityName);

    void uploadImage(File imageFile, String imagePath);
}
