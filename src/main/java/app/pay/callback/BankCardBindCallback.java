/*
 * Parses the card binding reply into a BankCardBindJHV3 with the BankCardService's cardGson and
 * reports to presenter.listener: onSuccess for code 0, and onFailure with the server's code and
 * message for anything else.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BankCardBindJHV3;
import com.lzy.okgo.model.Response;

public class BankCardBindCallback extends ResponseCallback {
    public final BankCardService presenter;

    public BankCardBindCallback(BankCardService presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        // The base callback's onSuccess runs before the body is parsed, so its handling comes
        // first on every reply.
        super.onSuccess(response);
        String body = response.body();
        BankCardBindJHV3 data = presenter.cardGson.fromJson(body, BankCardBindJHV3.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.listener.onSuccess(data);
        } else {
            presenter.listener.onFailure(code, msg);
        }
    }
}
