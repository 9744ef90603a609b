/*
 * Parses the registration reply into a RegisterMerchant_JHV3 with the BankCardService's cardGson
 * and reports to presenter.listener: onSuccess on code 0, onFailure with the server's code and
 * message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.RegisterMerchant_JHV3;
import com.lzy.okgo.model.Response;

public class RegisterMerchantCallback extends ResponseCallback {
    public final BankCardService presenter;

    public RegisterMerchantCallback(BankCardService presenter, BaseView listener) {
        // The listener goes only to the base callback; results are delivered through
        // presenter.listener.
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        RegisterMerchant_JHV3 data = presenter.cardGson.fromJson(body, RegisterMerchant_JHV3.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.listener.onSuccess(data);
        } else {
            presenter.listener.onFailure(code, msg);
        }
    }
}
