/*
 * Parses the reply to a push channel id update into UpdateBaiDuPushChannelId and reports it to the
 * PayApiClient's view. Code 0 is success; anything else goes to onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpdateBaiDuPushChannelId;
import com.lzy.okgo.model.Response;

public class UpdateBaiDuPushChannelIdHandler extends ResponseCallback {
    public final PayApiClient service;
    public UpdateBaiDuPushChannelIdHandler(PayApiClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class sees the response first; parsing uses the client's shared Gson
        // afterwards.
        super.onSuccess(response);
        final String json = response.body();
        UpdateBaiDuPushChannelId temp = service.gson.fromJson(json, UpdateBaiDuPushChannelId.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
