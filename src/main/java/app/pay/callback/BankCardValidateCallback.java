/*
 * Parses the card validation reply into a ValidateBankCard with the PayApiClient's clientGson,
 * then calls presenter.clientView.onSuccess when the code is 0, or onFailure with the code and
 * message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateBankCard;
import com.lzy.okgo.model.Response;

public class BankCardValidateCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public BankCardValidateCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        // The whole bean is passed on success, so any card details the view needs are read from it
        // and not from this callback.
        ValidateBankCard data = presenter.clientGson.fromJson(body, ValidateBankCard.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
