/*
 * Parses the large-payment detail reply into a JH3LargerPayDetail using the PosPresenter's posGson
 * and passes the outcome to the presenter's payView. The base ResponseCallback handler is called
 * before the body is parsed.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.JH3LargerPayDetail;
import com.lzy.okgo.model.Response;

/**
 * 大额支付详情返回结果
 */

public class LargerPayDetailCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public LargerPayDetailCallback(PosPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Only code 0 counts as success. Any other code reaches payView.onError with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JH3LargerPayDetail jh3LargerPayDetail = presenter.posGson.fromJson(body, JH3LargerPayDetail.class);
        int code = jh3LargerPayDetail.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(jh3LargerPayDetail);
        } else {
            // Failures here use payView.onError, while LargerQuickPayCallback and PosPayCallback
            // report on the same payView through onFailure.
            presenter.payView.onError(code, jh3LargerPayDetail.getMsg());
        }
    }
}
