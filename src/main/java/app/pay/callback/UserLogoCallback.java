/*
 * Parses the user logo reply into an UploadUserLogo with the PayApiClient's clientGson and reports
 * to presenter.clientView: onSuccess for code 0, onFailure with the code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UploadUserLogo;
import com.lzy.okgo.model.Response;

public class UserLogoCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public UserLogoCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        UploadUserLogo data = presenter.clientGson.fromJson(body, UploadUserLogo.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Unlike LogoUploadTask, no token is appended and the server's own code is passed on
        // failure.
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
