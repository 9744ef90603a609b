/*
 * Handles the cancel button of a dialog on the gesture screen by writing a log line under the
 * activity's tag. Closing the dialog is left to the dialog's default button handling.
 */
package app.view.listener;

import android.content.DialogInterface;

import app.util3.Logger;

import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

/**
 * 点击取消验证监听
 */

public class GestureCancelClickListener implements DialogInterface.OnClickListener {

    public final GestureSettingAndCheckingActivity activity;

    public GestureCancelClickListener(GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.log(activity.tag, "Cancel button is clicked!!");
    }
}
