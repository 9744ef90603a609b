/*
 * Parses a bind-card confirmation response into JFTBindCardConfirm with the PrefsSystemApi's
 * cardGson and reports it to cardView, which is the view that PrefsSystemApi was constructed with.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JFTBindCardConfirm;

public class JFTBindCardConfirmCallback extends ResponseCallback {

    public final PrefsSystemApi api;

    public JFTBindCardConfirmCallback(PrefsSystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JFTBindCardConfirm jftBindCardConfirm = api.cardGson.fromJson(body, JFTBindCardConfirm.class);
        int code = jftBindCardConfirm.getCode();
        String msg = jftBindCardConfirm.getMsg();
        // Code 0 sends the parsed object to onSuccess. Any other code, together with its message,
        // goes to onFailure, so the view tells the two apart by callback.
        if (code == 0) {
            api.cardView.onSuccess(jftBindCardConfirm);
        } else {
            api.cardView.onFailure(code, msg);
        }
    }
}
