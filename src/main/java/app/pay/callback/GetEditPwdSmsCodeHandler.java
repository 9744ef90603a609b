/*
 * Parses the reply to a request for an edit-password SMS code and reports it to the
 * PwdSmsPresenter held by PaymentClient. Success goes to the presenter; failure goes straight to
 * the presenter's view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetEditPwdSmsCode;
import com.lzy.okgo.model.Response;

public class GetEditPwdSmsCodeHandler extends ResponseCallback {
    public final PaymentClient service;
    public GetEditPwdSmsCodeHandler(PaymentClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetEditPwdSmsCode temp = service.gson.fromJson(json, GetEditPwdSmsCode.class);
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.listener.onSuccess(temp);
        }else {
            // The trailing 1 tells this failure apart from the SMS-validation handler's, which
            // passes 0 to the same showFailureCode method.
            service.listener.view.showFailureCode(code, msg,1);
        }

    }
}
