/*
 * Opens the settings screens from one reused Intent and relays logout replies to the view. It also
 * builds a UserSessionPresenter bound to itself as sessionModel. Because the Intent is shared,
 * extras set by one navigation call stay on it for later calls.
 */
package app.pay.presenter;

import android.content.Context;
import android.content.Intent;

import com.lorsatix.pay.view.activity.AboutActivity;
import com.lorsatix.pay.view.activity.AcountManageActivity;
import com.lorsatix.pay.view.activity.MyQrcodeActivity;
import com.lorsatix.pay.view.activity.PasswordSettingActivity;
import com.lorsatix.pay.view.activity.PaymentSettingActivity;
import com.lorsatix.pay.view.activity.SafeSettingActivity;
import com.lorsatix.pay.view.javabean.LogoutAPP;

import app.pay.callback.UserSessionPresenter;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.FlagKeys;

public class LogoutPresenter  extends BasePresenter  implements ResponseCallback {

    public PayCallback logoutView;
    public FlagKeys sessionModel;
    public Intent intent;
    public Intent pendingIntent;
    public Context logoutContext;

    public LogoutPresenter(PayCallback view){
        super(view);
        logoutView = view;
        sessionModel = new UserSessionPresenter(this);
        intent = new Intent();
        // The view must be a Context; open() starts activities from it.
        logoutContext = (Context) view;
    }

    @Override
    public void onSuccess(Object object){
        super.onSuccess(object);
        // Only LogoutAPP results get this extra forward to logoutView; other results go through super
        // alone.
        if(object instanceof LogoutAPP){
            // logoutView is the same view given to super, so a LogoutAPP result reaches its
            // onSuccess twice: once in super and once here.
            logoutView.onSuccess(object);
        }
    }

    @Override
    public void onError(int code, String message){
        super.onError(code, message);
        // For a nonzero code super has already shown this notice on the same view, so it appears
        // twice; for code 0 it can show here while super retries an upload.
        logoutView.showNotice(code, message);
    }

    // 设置页的跳转: each opens its screen with the presenter's intent.
    public void goAcountManageLayoutAct() {
        open(AcountManageActivity.class);
    }

    public void goSafeSettingLayoutAct() {
        open(SafeSettingActivity.class);
    }

    public void goPaySettingLayoutAct() {
        open(PaymentSettingActivity.class);
    }

    public void goSecurityPwdActivity() {
        open(PasswordSettingActivity.class);
    }

    public void goAboutLayoutAct(int updateType) {
        // The extra stays on the shared intent, so later opens also carry updateType; the
        // qrcodeURL extra behaves the same way.
        intent.putExtra("updateType", updateType);
        open(AboutActivity.class);
    }

    public void goMyOrcodeActivity(String qrcodeUrl) {
        intent.putExtra("qrcodeURL", qrcodeUrl);
        open(MyQrcodeActivity.class);
    }

    public void open(Class<?> screen) {
        // setClass replaces the previous target screen, but extras from earlier calls are not
        // cleared.
        intent.setClass(logoutContext, screen);
        logoutContext.startActivity(intent);
    }
}
