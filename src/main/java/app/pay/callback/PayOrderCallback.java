/*
 * Parses the pay order reply into a GetPayOrder with the PosPresenter's posGson. payView then gets
 * onSuccess with the bean for code 0, or onFailure with the code and message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPayOrder;
import com.lzy.okgo.model.Response;

public class PayOrderCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public PayOrderCallback(PosPresenter posPresenter, BaseView listener) {
        super(listener);
        this.presenter = posPresenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The base callback's onSuccess runs before any parsing here.
        super.onSuccess(response);
        String body = response.body();
        GetPayOrder data = presenter.posGson.fromJson(body, GetPayOrder.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
