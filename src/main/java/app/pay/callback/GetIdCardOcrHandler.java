/*
 * Parses an ID card OCR reply into GetIdCardOcr. Unlike the URL handlers, it reports to the
 * presenter's callback field rather than to its model.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetIdCardOcr;
import com.lzy.okgo.model.Response;

public class GetIdCardOcrHandler extends ResponseCallback {
    public final GsonModelPresenter service;
    public GetIdCardOcrHandler(GsonModelPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        GetIdCardOcr temp = service.gson.fromJson(json, GetIdCardOcr.class);

        // Only the outer code is checked. For example, code 0 passes the object to onSuccess,
        // while code 7 becomes onError(10010, msg) and keeps only the server's message.
        if (temp.getCode() == 0) {
            service.callback.onSuccess(temp);
        }else {
            // OCR failures are always reported with the fixed code 10010
            service.callback.onError(10010, temp.getMsg());
        }
    }
}
