/*
 * Parses the QR code reply into a PayQRCode with the SystemApi's gson and delivers it to
 * presenter.view: onSuccess for code 0, onFailure with the server's code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.PayQRCode;
import com.lzy.okgo.model.Response;

public class PayQrCodeCallback extends ResponseCallback {
    public final SystemApi presenter;

    /**
     * Any SystemApi subclass, such as PosPresenter or MerchantPresenter, can be passed here.
     */
    public PayQrCodeCallback(SystemApi presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        PayQRCode data = presenter.gson.fromJson(body, PayQRCode.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.view.onSuccess(data);
        } else {
            presenter.view.onFailure(code, msg);
        }
    }
}
