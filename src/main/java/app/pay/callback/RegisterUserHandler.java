/*
 * Parses the user-registration response with the PayPresenter's payGson. On success it stores the
 * mobile number and password the handler was built with, then notifies loginView; on failure it
 * reports the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.RegUser;

public class RegisterUserHandler extends ResponseCallback {
    public final PayPresenter presenter;
    /**
     * Kept from construction so they can be saved only after the server accepts the registration.
     */
    public final String mobile;
    public final String password;

    public RegisterUserHandler(PayPresenter presenter, BaseView view, String mobile, String password) {
        super(view);
        this.presenter = presenter;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        RegUser bean = presenter.payGson.fromJson(response.body(), RegUser.class);

        int code = bean.getCode();
        String msg = bean.getMsg();

        // On code 0 the mobile number is saved under "mobile" and the password under "loginPWD",
        // each followed by a commit, before loginView.onSuccess runs. Nonzero codes store nothing.
        if(code==0) {

            presenter.payPrefs.editor.putString("mobile", mobile);
            presenter.payPrefs.editor.commit();
            presenter.payPrefs.editor.putString("loginPWD", password);
            presenter.payPrefs.editor.commit();
            presenter.loginView.onSuccess(bean);
        } else {

            presenter.loginView.view.onFailure(code, msg);
        }
    }
}
