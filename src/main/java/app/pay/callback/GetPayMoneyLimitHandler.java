/*
 * Turns a pay-money-limit reply into GetPayMoneyLimit and passes it to the PrefsSystemApi view.
 * The reply code chooses between onSuccess and onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPayMoneyLimit;
import com.lzy.okgo.model.Response;

public class GetPayMoneyLimitHandler extends ResponseCallback {
    public final PrefsSystemApi service;
    public GetPayMoneyLimitHandler(PrefsSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetPayMoneyLimit temp = service.gson.fromJson(json, GetPayMoneyLimit.class);
        // Code and message are read before branching. A non-zero code such as 9 reaches the view
        // unchanged as onError(9, msg).
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(code, msg);
        }

    }
}
