/*
 * Decodes a merge-pay-out reply and routes it to the PrefsSystemApi view, choosing onSuccess or
 * onError by whether the code is 0.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.MergePayOut;
import com.lzy.okgo.model.Response;

public class MergePayOutHandler extends ResponseCallback {
    public final PrefsSystemApi service;
    public MergePayOutHandler(PrefsSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        // Typed as BeanUtils, the supertype of MergePayOut. Code and message are read through it,
        // and the full MergePayOut object is still what the view receives on success.
        BeanUtils temp = service.gson.fromJson(json, MergePayOut.class);
        int code = temp.getCode();
        String msg = temp.getMsg();
        if (code == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(code, msg);
        }

    }
}
