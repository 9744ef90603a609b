/*
 * Handles the logout reply with UserSessionPresenter's gson. On code 0 it tells model first and
 * then resets the session state kept in prefs: the login flag, token, uid, cached money, location,
 * and the fingerprint and gesture switches. Any other code reaches model.onError and leaves prefs
 * untouched.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.LogoutAPP;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 退出登录回调
 */

public class LogoutCallback extends ResponseCallback {

    public final UserSessionPresenter presenter;

    public LogoutCallback(UserSessionPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        LogoutAPP logoutApp = presenter.gson.fromJson(jsonString, LogoutAPP.class);
        int code = logoutApp.getCode();
        String msg = logoutApp.getMsg();
        if (code == 0) {
            // model is notified before any key is cleared, so code it runs at once still sees the
            // old Token, uid and other values.
            presenter.model.onSuccess(logoutApp);
            // Flags that other code reads as booleans or ints are written back as false or 0
            // rather than removed. Plain values such as Token and uid are removed outright.
            presenter.prefs.putBoolean("isLoginSuccess", false);
            presenter.prefs.putInt("mBannerFailedListInt", 0);

            presenter.prefs.remove("Token");
            presenter.prefs.remove("loginPWD");
            presenter.prefs.remove("devicestatus");
            presenter.prefs.putInt("money", 0);
            presenter.prefs.putInt("login_type", 0);
            presenter.prefs.remove("showTodayTransaction");

            presenter.prefs.remove("uid");
            presenter.prefs.remove("note_type");
            presenter.prefs.remove("locationCity");
            presenter.prefs.remove("locationCityCode");
            //退出登录清除指纹支付标识
            presenter.prefs.putBoolean("fingerPrintUnlockOpened", false);
            presenter.prefs.putBoolean("fingerPrintPaymentOpened", false);
            presenter.prefs.putBoolean("gesturePwdOpened", false);
            presenter.prefs.remove("logurl");
            presenter.prefs.remove("logurlweichat");
            presenter.prefs.remove("switch_type");

            // This last group covers login-type, first-login and ID-card markers, so the next
            // sign-in starts without them.
            presenter.prefs.remove("wechat_lgoin_type");
            presenter.prefs.remove("login_type");
            presenter.prefs.remove("wechat_login");
            presenter.prefs.remove("first_login");
            presenter.prefs.remove("add_updata_idcard_type");
            presenter.prefs.remove("idCardInfoType");
        } else {
            presenter.model.onError(code, msg);
        }
    }
}
