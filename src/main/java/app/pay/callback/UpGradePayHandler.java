/*
 * Decodes an upgrade-pay reply into UpGradePay and forwards it to the PosPresenter's view. Code 0
 * calls onSuccess; any other code calls onError with the reply's code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpGradePay;
import com.lzy.okgo.model.Response;

public class UpGradePayHandler extends ResponseCallback {
    public final PosPresenter service;
    public UpGradePayHandler(PosPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class handles the response before parsing.
        super.onSuccess(response);
        final String json = response.body();
        UpGradePay temp = service.gson.fromJson(json, UpGradePay.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
