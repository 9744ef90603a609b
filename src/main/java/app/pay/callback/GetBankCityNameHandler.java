/*
 * Parses a bank-city reply into GetBankCityName with the shared Gson and forwards it to the
 * BankCardService listener. The reply code decides between success and error.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankCityName;
import com.lzy.okgo.model.Response;

public class GetBankCityNameHandler extends ResponseCallback {
    public final BankCardService service;
    public GetBankCityNameHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetBankCityName temp = service.gson.fromJson(json, GetBankCityName.class);
        // Code and message are read once. Any non-zero code, negative ones included, takes the
        // error branch unchanged; for example, code 2 gives onError(2, msg).
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(code, msg);
        }

    }
}
