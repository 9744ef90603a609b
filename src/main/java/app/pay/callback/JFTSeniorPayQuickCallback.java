/*
 * Parses a senior quick-pay response into JFTSeniorPayQuick with the PosPresenter's posGson and
 * reports the outcome to payView according to the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JFTSeniorPayQuick;

public class JFTSeniorPayQuickCallback extends ResponseCallback {

    public final PosPresenter api;

    public JFTSeniorPayQuickCallback(PosPresenter api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JFTSeniorPayQuick jftSeniorPayQuick = api.posGson.fromJson(body, JFTSeniorPayQuick.class);
        // After the base handler, a code of 0 passes the parsed object to onSuccess. Any other
        // code reports the code and message to onFailure.
        if (jftSeniorPayQuick.getCode() == 0) {
            api.payView.onSuccess(jftSeniorPayQuick);
        } else {
            api.payView.onFailure(jftSeniorPayQuick.getCode(), jftSeniorPayQuick.getMsg());
        }
    }
}
