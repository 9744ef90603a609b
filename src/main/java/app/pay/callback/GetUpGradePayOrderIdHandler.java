/*
 * Decodes an upgrade pay-order reply into GetUpGradePayOrderId and hands it to the PosPresenter's
 * view. Code 0 calls onSuccess; any other code calls onError with the server's message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetUpGradePayOrderId;
import com.lzy.okgo.model.Response;

public class GetUpGradePayOrderIdHandler extends ResponseCallback {
    public final PosPresenter service;
    public GetUpGradePayOrderIdHandler(PosPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class processes the response before this handler parses it with the presenter's
        // shared Gson.
        super.onSuccess(response);
        final String json = response.body();
        GetUpGradePayOrderId temp = service.gson.fromJson(json, GetUpGradePayOrderId.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
