/*
 * Parses the invitation reply into a GetInvitation with the PayApiClient's clientGson and passes
 * it to presenter.clientView: onSuccess for code 0, onFailure with the server's code and message
 * for any other code.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lzy.okgo.model.Response;

public class InvitationCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public InvitationCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetInvitation data = presenter.clientGson.fromJson(body, GetInvitation.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // The message is read before the branch but is only used on failure.
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
