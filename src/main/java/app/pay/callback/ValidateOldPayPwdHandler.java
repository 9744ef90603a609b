/*
 * Decodes the reply to an old-pay-password check into ValidateOldPayPwd and routes it to the
 * PayApiClient's view. The reply code chooses between onSuccess and onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateOldPayPwd;
import com.lzy.okgo.model.Response;

public class ValidateOldPayPwdHandler extends ResponseCallback {
    public final PayApiClient service;
    public ValidateOldPayPwdHandler(PayApiClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        ValidateOldPayPwd temp = service.gson.fromJson(json, ValidateOldPayPwd.class);
        // Code and message are read once before branching. For example, code 6 becomes onError(6,
        // msg), and only code 0 passes the object on as success.
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(code, msg);
        }

    }
}
