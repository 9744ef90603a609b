/*
 * Broadcast receiver that registers the app id with the login screen's wxApi object on every
 * intent it receives. The intent's action and extras are not inspected.
 */
package app.view.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsatix.pay.view.activity.LoginActivity;

public class LoginAppRegisterReceiver extends BroadcastReceiver {
    public final LoginActivity activity;

    public LoginAppRegisterReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 注册应用的appId
        activity.wxApi.registerApp("app_id");
    }
};
