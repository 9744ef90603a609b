/*
 * Parses a system-note response into GetsysNoteOne with the PayApiClient's clientGson and reports
 * it to clientView by response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetsysNoteOne;

public class SysNoteCallback extends ResponseCallback {
    public final PayApiClient api;

    public SysNoteCallback(PayApiClient api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetsysNoteOne ono = api.clientGson.fromJson(body, GetsysNoteOne.class);
        // Code 0 passes the parsed note to onSuccess. Any other code is reported to onFailure with
        // its message.
        if (ono.getCode() == 0) {
            api.clientView.onSuccess(ono);

        } else {
            api.clientView.onFailure(ono.getCode(), ono.getMsg());
        }
    }
}
