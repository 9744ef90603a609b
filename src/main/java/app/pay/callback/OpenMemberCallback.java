/*
 * Parses the open-member reply into a GetOpenMember with the PayApiClient's clientGson and reports
 * it to presenter.clientView. Code 0 means success, and any other code reaches onFailure with the
 * server's message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetOpenMember;
import com.lzy.okgo.model.Response;

public class OpenMemberCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public OpenMemberCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        // Parsing reuses the presenter's Gson instead of creating one per reply.
        GetOpenMember data = presenter.clientGson.fromJson(body, GetOpenMember.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
