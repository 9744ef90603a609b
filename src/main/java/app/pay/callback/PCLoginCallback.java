/*
 * Handles a password-login response. On success it saves the login details in the GsonPresenter's
 * prefs and notifies the presenter, which must be a UserPresenter for the casts to succeed. On
 * failure it reports through that presenter's view, and a pending first login replaces the
 * server's code with 9001.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.pay.presenter.UserPresenter;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.PCLogin;

public class PCLoginCallback extends ResponseCallback {
    public final GsonPresenter api;
    public final String loginPassword;
    public final boolean autoLogin;
    public final String token;
    public final String mobile;

    /**
     * The password, mobile, auto-login flag and token are captured when the request is made, so
     * that they can be written to prefs only after the server accepts the login.
     */
    public PCLoginCallback(GsonPresenter api, app.pay.net.contract.ResponseCallback view,
                           String loginPassword, String mobile, boolean autoLogin, String token) {
        super(view);
        this.api = api;
        this.loginPassword = loginPassword;
        this.mobile = mobile;
        this.autoLogin = autoLogin;
        this.token = token;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        PCLogin pcLogin = api.userGson.fromJson(body, PCLogin.class);
        int code = pcLogin.getCode();
        pcLogin.getData();
        pcLogin.getMsg();
        // On success the password, mobile and login_type 0 are stored before the presenter is
        // notified, so the presenter's success handling can already read them.
        if (code == 0) {
            api.userPrefs.put("loginPWD", loginPassword);
            api.userPrefs.put("mobile", mobile);
            api.userPrefs.put("login_type", 0);
            // Only an auto-login clears the "logurl" entry and replaces "Token" with the token
            // captured in the constructor.
            if (autoLogin) {
                api.userPrefs.remove("logurl");
                api.userPrefs.put("Token", this.token);
            }
            ((UserPresenter) api.userView).onSuccess(pcLogin);
        } else if (api.userPrefs.getInt("first_login", 0) == 1) {
            //首次登录失败时返回9001
            ((UserPresenter) api.userView).view.onFailure(9001, pcLogin.getMsg());

        } else {    //登陆失败

            ((UserPresenter) api.userView).view.onFailure(code, pcLogin.getMsg());
        }
    }
}
