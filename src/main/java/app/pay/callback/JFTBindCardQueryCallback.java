/*
 * Parses a bind-card query response into JFTBindCardQuery with the PrefsSystemApi's cardGson and
 * reports it to cardView, the view that PrefsSystemApi was constructed with.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JFTBindCardQuery;

public class JFTBindCardQueryCallback extends ResponseCallback {

    public final PrefsSystemApi api;

    public JFTBindCardQueryCallback(PrefsSystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JFTBindCardQuery jftBindCardQuery = api.cardGson.fromJson(body, JFTBindCardQuery.class);
        int code = jftBindCardQuery.getCode();
        String msg = jftBindCardQuery.getMsg();
        // Code 0 sends the parsed query result to onSuccess. Any other code is passed unchanged to
        // onFailure along with the server message.
        if (code == 0) {
            api.cardView.onSuccess(jftBindCardQuery);
        } else {
            api.cardView.onFailure(code, msg);
        }
    }
}
