/*
 * Parses the reply that validates an edit-password SMS code and reports it to the PwdSmsPresenter
 * held by PaymentClient. Success goes to the presenter itself; failure goes directly to its view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;
import com.lzy.okgo.model.Response;

public class ValidateEditPwdSmsCodeHandler extends ResponseCallback {
    public final PaymentClient service;
    public ValidateEditPwdSmsCodeHandler(PaymentClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        ValidateEditPwdSmsCode temp = service.gson.fromJson(json, ValidateEditPwdSmsCode.class);
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.listener.onSuccess(temp);
        }else {
            // The trailing 0 marks a validation failure, while the SMS-request handler passes 1 to
            // the same method. For example, code 3 here shows showFailureCode(3, msg, 0).
            service.listener.view.showFailureCode(code, msg, 0);
        }
    }
}
