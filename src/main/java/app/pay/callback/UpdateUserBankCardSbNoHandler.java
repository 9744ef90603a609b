/*
 * Parses the reply to a card SbNo update into UpdateUserBankCardSbNo and forwards it to the
 * BankCardService listener. Code 0 calls onSuccess; any other code calls onError with the reply's
 * code and message unchanged.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpdateUserBankCardSbNo;
import com.lzy.okgo.model.Response;

public class UpdateUserBankCardSbNoHandler extends ResponseCallback {
    public final BankCardService service;
    public UpdateUserBankCardSbNoHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class processes the response ahead of parsing.
        super.onSuccess(response);
        final String json = response.body();
        UpdateUserBankCardSbNo temp = service.gson.fromJson(json, UpdateUserBankCardSbNo.class);

        if (temp.getCode() == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(temp.getCode(), temp.getMsg());
        }
    }
}
