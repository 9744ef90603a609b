/*
 * Parses a POS payment reply into PosPay with the PosPresenter's posGson and reports to payView.
 * Code 0 is success. Otherwise onFailure is called, and an inner code of 99 takes priority over
 * the top-level code.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.PosPay;
import com.lzy.okgo.model.Response;

/**
 * POS支付请求返回结果
 */
public class PosPayCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public PosPayCallback(PosPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * The superclass handler runs first, then the body is parsed with the presenter's posGson.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        PosPay posPay = presenter.posGson.fromJson(body, PosPay.class);
        int code = posPay.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(posPay);
        } else if (posPay.getInnerCode() == 99) {
            presenter.payView.onFailure(posPay.getInnerCode(), posPay.getMsg());
        } else {
            presenter.payView.onFailure(code, posPay.getMsg());
        }
    }
}
