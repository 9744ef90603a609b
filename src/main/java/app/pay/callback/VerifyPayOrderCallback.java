/*
 * Parses the reply into an IsVeriftyPayOrder with the PosPresenter's posGson. payView gets
 * onSuccess with the bean when the code is 0, or onFailure with the code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.IsVeriftyPayOrder;
import com.lzy.okgo.model.Response;

public class VerifyPayOrderCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public VerifyPayOrderCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        IsVeriftyPayOrder data = presenter.posGson.fromJson(body, IsVeriftyPayOrder.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Only the outer code is checked here; any flag inside the bean is left to the view.
        if (code == 0) {
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
