/*
 * Handles the reply to setting a payment password. It parses the reply with PreferenceGsonHolder's
 * gson, records the new status in prefs on success, and then reports to config.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.InitPayPwd;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置支付密码回调
 */

public class InitPayPwdCallback extends ResponseCallback {

    public final PreferenceGsonHolder presenter;

    public InitPayPwdCallback(PreferenceGsonHolder presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        InitPayPwd initPayPwd = presenter.gson.fromJson(jsonString, InitPayPwd.class);
        int code = initPayPwd.getCode();
        if (code == 0) {
            // The flag is written before config is told, so code run from config.onSuccess already
            // sees payPwdStatus as 1. A failed reply leaves the flag unchanged.
            presenter.prefs.putInt("payPwdStatus", 1);
            presenter.config.onSuccess(initPayPwd);
        } else {
            presenter.config.onError(code, initPayPwd.getMsg());
        }
    }
}
