package app.pay.callback;

import com.lorsatix.pay.view.javabean.OpenJHBusiness;
import app.network.ResponseCallback;
import lib.http.client.model.HttpResponse;

/**
 * 开通商户回调
 */

public class OpenBusinessCallback extends ResponseCallback {

    public final PosSystemApi presenter;

    public OpenBusinessCallback(PosSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Base handling runs first. The body is then parsed with gson; code 0 goes to
     * posView.onSuccess, and any other code goes to onError with its message.
     */
    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);
        String jsonString = response.body();
        OpenJHBusiness openBusiness = presenter.gson.fromJson(jsonString, OpenJHBusiness.class);
        int code = openBusiness.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(openBusiness);
        } else {
            presenter.posView.onError(code, openBusiness.getMsg());
        }
    }
}
