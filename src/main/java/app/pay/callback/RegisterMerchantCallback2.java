/*
 * Parses the merchant-registration reply into a RegisterMerchant with PosSystemApi's gson. It
 * sends posView the object on code 0, or the server's code and message otherwise.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.RegisterMerchant;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 注册商户回调
 */

public class RegisterMerchantCallback2 extends ResponseCallback {

    public final PosSystemApi presenter;

    public RegisterMerchantCallback2(PosSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        // The base onSuccess has already run, and the raw body is parsed here without any check of
        // its own before the code is read.
        RegisterMerchant registerMerchant = presenter.gson.fromJson(jsonString, RegisterMerchant.class);
        int code = registerMerchant.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(registerMerchant);
        } else {
            presenter.posView.onError(code, registerMerchant.getMsg());
        }
    }
}
