/*
 * Decodes the reply to a card CVN2 or date update into UpdateCvn2OrPanDate and notifies the
 * BankCardService listener. Code 0 calls onSuccess; any other code calls onError with the server's
 * code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpdateCvn2OrPanDate;
import com.lzy.okgo.model.Response;

public class UpdateCvn2OrPanDateHandler extends ResponseCallback {
    public final BankCardService service;
    public UpdateCvn2OrPanDateHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base-class handling runs before the body is parsed.
        super.onSuccess(response);
        final String json = response.body();
        UpdateCvn2OrPanDate temp = service.gson.fromJson(json, UpdateCvn2OrPanDate.class);

        if (temp.getCode() == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(temp.getCode(), temp.getMsg());
        }
    }
}
