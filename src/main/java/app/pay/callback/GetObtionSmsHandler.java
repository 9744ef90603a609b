/*
 * Parses an SMS reply into GetObtionSms and routes it to the PrefsSystemApi view. Failures use the
 * view's onFailure, not onError as the other PrefsSystemApi handlers do.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetObtionSms;
import com.lzy.okgo.model.Response;

public class GetObtionSmsHandler extends ResponseCallback {
    public final PrefsSystemApi service;
    public GetObtionSmsHandler(PrefsSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetObtionSms temp = service.gson.fromJson(json, GetObtionSms.class);
        int code = temp.getCode();
        String msg = temp.getMsg();
        // Only code 0 counts as success. For example, code 4 calls onFailure(4, msg) with the
        // server's message untouched.
        if (code == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onFailure(code, msg);
        }

    }
}
