/*
 * Parses the reply into a SumbitPosMoneyAgain with the PosPresenter's posGson. payView receives
 * onSuccess on code 0, or onFailure with the code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SumbitPosMoneyAgain;
import com.lzy.okgo.model.Response;

public class PosMoneyAgainCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public PosMoneyAgainCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        SumbitPosMoneyAgain data = presenter.posGson.fromJson(body, SumbitPosMoneyAgain.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Only the code decides the branch; the bean's other fields are left to the view.
        if (code == 0) {
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
