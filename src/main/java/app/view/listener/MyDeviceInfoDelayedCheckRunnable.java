/*
 * Runnable that shows the activity's upload dialog when run, but only if the dialog is not already
 * showing and the activity is not finishing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

/**
 * 功能：界面未关闭且弹窗未显示时显示弹窗
 */
public class MyDeviceInfoDelayedCheckRunnable implements Runnable {

    private final MyDeviceInfoActivity activity;

    public MyDeviceInfoDelayedCheckRunnable(final MyDeviceInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void run() {
        if (!activity.uploadDialog.isShowing() && !activity.isFinishing()) {
            activity.uploadDialog.show();
        }
    }
}
