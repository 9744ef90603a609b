/*
 * Decodes a front-side ID card URL reply into GetIdCardFrontUrl and passes it to the
 * GsonModelPresenter's model. Code 0 is reported as success; every other code is passed on
 * unchanged as an error.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetIdCardFrontUrl;
import com.lzy.okgo.model.Response;

public class GetIdCardFrontUrlHandler extends ResponseCallback {
    public final GsonModelPresenter service;
    public GetIdCardFrontUrlHandler(GsonModelPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class processes the response before the body is parsed here.
        super.onSuccess(response);
        final String json = response.body();
        GetIdCardFrontUrl temp = service.gson.fromJson(json, GetIdCardFrontUrl.class);

        if (temp.getCode() == 0) {
            service.model.onSuccess(temp);
        }else {
            service.model.onError(temp.getCode(), temp.getMsg());
        }
    }
}
