/*
 * Decodes a bank-province reply into GetBankProvinceName with the shared Gson. It passes the
 * object to the BankCardService listener on code 0, or the code and message to onError for any
 * other value.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankProvinceName;
import com.lzy.okgo.model.Response;

public class GetBankProvinceNameHandler extends ResponseCallback {
    public final BankCardService service;
    public GetBankProvinceNameHandler(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base-class handling happens before parsing, so it runs whatever the body holds.
        super.onSuccess(response);
        final String json = response.body();
        GetBankProvinceName temp = service.gson.fromJson(json, GetBankProvinceName.class);
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.listener.onSuccess(temp);
        }else {
            service.listener.onError(code, msg);
        }

    }
}
