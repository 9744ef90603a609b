/*
 * Parses a reply as JH3MicroATPay with the PosPresenter's Gson and splits it three ways. Code 0
 * goes to payView.onSuccess, and code 1 goes to showError on the same payView cast to
 * BasePresenter. Any other code goes to payView.onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.BasePresenter;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JH3MicroATPay;

public class MicroAtPayCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public MicroAtPayCallback(PosPresenter posPresenter, BaseView baseView) {
        super(baseView);
        presenter = posPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String body = stringHttpResponse.body();

        JH3MicroATPay jh3SplitPay = presenter.posGson.fromJson(body, JH3MicroATPay.class);
        if (jh3SplitPay.getCode() == 0) {
            presenter.payView.onSuccess(jh3SplitPay);
        } else if (jh3SplitPay.getCode() == 1) {
            PayCallbackL view = presenter.payView;
            int code = jh3SplitPay.getCode();
            String msg = jh3SplitPay.getMsg();
            ((BasePresenter) view).showError(code, msg);
        } else {
            presenter.payView.onError(jh3SplitPay.getCode(), jh3SplitPay.getMsg());
        }

    }

}
