/*
 * Handles the large quick-payment reply for a PosPresenter. The body is parsed with posGson into
 * JH3LargerQuickPay after the base handler runs, and the result goes to the presenter's payView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.JH3LargerQuickPay;
import com.lzy.okgo.model.Response;

/**
 * 大额快捷支付返回结果
 */
public class LargerQuickPayCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public LargerQuickPayCallback(PosPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Only code 0 counts as success. Every other code reaches payView.onFailure with the server
     * message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JH3LargerQuickPay jh3LargerQuickPay = presenter.posGson.fromJson(body, JH3LargerQuickPay.class);
        int code = jh3LargerQuickPay.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(jh3LargerQuickPay);
        } else {
            // This matches PosPayCallback's use of onFailure. LargerPayDetailCallback and
            // SplitStopPayCallback report errors on the same payView through onError instead.
            presenter.payView.onFailure(code, jh3LargerQuickPay.getMsg());
        }
    }
}
