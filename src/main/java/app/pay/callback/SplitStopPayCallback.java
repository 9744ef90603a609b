/*
 * Parses the stop-split-payment reply into JH3SplitStopPay with the PosPresenter's posGson once
 * the base handler has run. The result is passed to the presenter's payView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.JH3SplitStopPay;
import com.lzy.okgo.model.Response;

/**
 * 停止分账支付返回结果
 */
public class SplitStopPayCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public SplitStopPayCallback(PosPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Code 0 is success. Every other code reaches payView.onError together with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JH3SplitStopPay jh3SplitStopPay = presenter.posGson.fromJson(body, JH3SplitStopPay.class);
        int code =jh3SplitStopPay.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(jh3SplitStopPay);
        } else {
            // Unlike PosPayCallback, no inner code is checked here; only the top-level code
            // decides the branch.
            presenter.payView.onError(code, jh3SplitStopPay.getMsg());
        }
    }
}
