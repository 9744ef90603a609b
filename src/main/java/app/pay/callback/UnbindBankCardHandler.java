/*
 * Parses an unbind-card reply into UnbindBankCard and notifies the BankCardService listener. Code
 * 0 calls onSuccess with the object; any other code calls onError with the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UnbindBankCard;
import com.lzy.okgo.model.Response;

public class UnbindBankCardHandler extends ResponseCallback {
    public final BankCardService service;
    public UnbindBankCardHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base handling happens before the shared Gson parses the body.
        super.onSuccess(response);
        final String json = response.body();
        UnbindBankCard temp = service.gson.fromJson(json, UnbindBankCard.class);

        if (temp.getCode() == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(temp.getCode(), temp.getMsg());
        }
    }
}
