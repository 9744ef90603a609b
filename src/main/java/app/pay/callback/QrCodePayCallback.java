package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetQRCodePay;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取二维码支付回调
 */

public class QrCodePayCallback extends ResponseCallback {

    public final PrefsSystemApi presenter;

    public QrCodePayCallback(PrefsSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * The message is read before branching but only used on failure. Code 0 sends the parsed
     * GetQRCodePay to cardView.onSuccess, anything else to onError.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        GetQRCodePay getQRCode = presenter.cardGson.fromJson(jsonString, GetQRCodePay.class);
        int code = getQRCode.getCode();
        String msg = getQRCode.getMsg();
        if (code == 0) {
            presenter.cardView.onSuccess(getQRCode);
        } else {
            presenter.cardView.onError(code, msg);
        }
    }
}
