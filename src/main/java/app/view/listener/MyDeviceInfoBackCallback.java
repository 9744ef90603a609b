/*
 * Result callback that on start either opens the home screen or closes the device info screen,
 * chosen by the activity's deviceType.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

/**
 * 功能：弹窗回调，按设备类型跳转首页或关闭当前界面
 */
public class MyDeviceInfoBackCallback implements ResultCallback {

    private final MyDeviceInfoActivity activity;

    public MyDeviceInfoBackCallback(final MyDeviceInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        // deviceType 1 reuses the activity's intent to start HomeActivity without finishing this
        // screen; any other value just finishes it.
        if (this.activity.deviceType == 1) {
            this.activity.intent.setClass(this.activity.context, HomeActivity.class);
            this.activity.startActivity(this.activity.intent);
        }
        else {
            this.activity.finish();
        }
    }

    @Override public void onFinish() {}
}
