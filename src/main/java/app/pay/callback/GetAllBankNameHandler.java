/*
 * Parses a bank-name list reply with the service's shared Gson and reports it to the service's
 * listener. Code 0 calls onSuccess with the parsed object; any other code calls onError with the
 * reply's own code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetAllBankName;
import com.lzy.okgo.model.Response;

public class GetAllBankNameHandler extends ResponseCallback {
    public final BankCardService service;
    public GetAllBankNameHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class handles the response before this handler parses the body.
        super.onSuccess(response);
        final String json = response.body();
        GetAllBankName temp = service.gson.fromJson(json, GetAllBankName.class);

        if (temp.getCode() == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(temp.getCode(), temp.getMsg());
        }
    }
}
