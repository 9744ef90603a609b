/*
 * Decodes a back-side ID card URL reply into GetIdCardBackUrl and hands it to the
 * GsonModelPresenter's model. Code 0 calls onSuccess; anything else calls onError with the reply's
 * code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetIdCardBackUrl;
import com.lzy.okgo.model.Response;

public class GetIdCardBackUrlHandler extends ResponseCallback {
    public final GsonModelPresenter service;
    public GetIdCardBackUrlHandler(GsonModelPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base handling precedes parsing and routing.
        super.onSuccess(response);
        final String json = response.body();
        GetIdCardBackUrl temp = service.gson.fromJson(json, GetIdCardBackUrl.class);

        if (temp.getCode() == 0) {
            service.model.onSuccess(temp);
        }else {
            service.model.onError(temp.getCode(), temp.getMsg());
        }

    }
}
