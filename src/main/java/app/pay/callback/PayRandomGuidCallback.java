package app.pay.callback;

import com.lorsatix.pay.view.javabean.PayRandomGuid;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取支付唯一标识回调
 */

public class PayRandomGuidCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public PayRandomGuidCallback(PosPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parsed with PosPresenter's posGson. Only code 0 delivers the PayRandomGuid to payView; every
     * other code reaches onError with the server's message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        PayRandomGuid payRandomGuid = presenter.posGson.fromJson(jsonString, PayRandomGuid.class);
        int code = payRandomGuid.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(payRandomGuid);
        } else {
            presenter.payView.onError(code, payRandomGuid.getMsg());
        }
    }
}
