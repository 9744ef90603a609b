/*
 * Parses a face-compare JSON reply into FaceCompare with the presenter's shared Gson and reports
 * it to the presenter's model. Code 0 means success; otherwise one error code is chosen from the
 * inner or the outer code.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.FaceCompare;
import com.lzy.okgo.model.Response;

public class FaceCompareHandler extends ResponseCallback {
    public final GsonModelPresenter service;
    public FaceCompareHandler(GsonModelPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class's handling runs first, before the body is parsed.
        super.onSuccess(response);
        final String json = response.body();
        FaceCompare temp = service.gson.fromJson(json, FaceCompare.class);

        // inner codes 7773, 7775 and 7776 are passed on instead of the outer code
        if (temp.getCode() == 0) {
            service.model.onSuccess(temp);
        }else if (temp.getInnerCode() == 7776||temp.getInnerCode() == 7773){
            service.model.onError(temp.getInnerCode(), temp.getMsg());
        }else if (temp.getInnerCode() == 7775){
            service.model.onError(temp.getInnerCode(), temp.getMsg());
        }else {
            service.model.onError(temp.getCode(), temp.getMsg());
        }
    }
}
