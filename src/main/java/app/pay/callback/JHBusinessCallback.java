/*
 * Parses a business-info response into GetJHBusiness with the Gson inherited from SystemApi and
 * reports it to posView, the view given to PosSystemApi.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetJHBusiness;

public class JHBusinessCallback extends ResponseCallback {

    public final PosSystemApi api;

    public JHBusinessCallback(PosSystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetJHBusiness getJHBusiness = api.gson.fromJson(body, GetJHBusiness.class);
        // Code 0 delivers the parsed object. Any other code is reported to onFailure with the
        // server message.
        if (getJHBusiness.getCode() == 0) {
            api.posView.onSuccess(getJHBusiness);
        } else {
            api.posView.onFailure(getJHBusiness.getCode(), getJHBusiness.getMsg());
        }
    }
}
