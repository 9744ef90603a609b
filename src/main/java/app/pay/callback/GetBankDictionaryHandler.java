/*
 * Turns a bank dictionary reply into GetBankDictionary using the service's Gson. It then notifies
 * the BankCardService listener of success when the code is 0, and of the error otherwise.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankDictionary;
import com.lzy.okgo.model.Response;

public class GetBankDictionaryHandler extends ResponseCallback {
    public final BankCardService service;
    public GetBankDictionaryHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetBankDictionary temp = service.gson.fromJson(json, GetBankDictionary.class);
        // The outer code alone decides the branch, and no other field is checked; for example,
        // code 5 becomes onError(5, msg).
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(code, msg);
        }

    }
}
