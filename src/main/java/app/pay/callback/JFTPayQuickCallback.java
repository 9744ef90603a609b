/*
 * Parses a quick-pay response into GetJFTPayQuick with the PosPresenter's posGson and reports it
 * to payView, splitting on the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetJFTPayQuick;

public class JFTPayQuickCallback extends ResponseCallback {

    public final PosPresenter api;

    public JFTPayQuickCallback(PosPresenter api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetJFTPayQuick getJFTPayQuick = api.posGson.fromJson(body, GetJFTPayQuick.class);
        // After the base handler, a code of 0 delivers the parsed object. Any other code goes to
        // onFailure with the server message.
        if (getJFTPayQuick.getCode() == 0) {
            api.payView.onSuccess(getJFTPayQuick);
        } else {
            api.payView.onFailure(getJFTPayQuick.getCode(), getJFTPayQuick.getMsg());
        }
    }
}
