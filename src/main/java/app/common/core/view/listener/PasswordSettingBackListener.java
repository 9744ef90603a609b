package app.common.core.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.PasswordSettingActivity;

/**
 * 功能：标题栏返回，关闭密码设置界面
 */
public class PasswordSettingBackListener implements ResultCallback {

    private final PasswordSettingActivity activity;

    public PasswordSettingBackListener(PasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
