/*
 * Back and search hooks for the transaction record screen; onFinish opens the search conditions
 * through a static helper.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;

public class MyTransactionRecordBackListener implements ResultCallback {

    public final MyTransactionRecordActivity activity;

    public MyTransactionRecordBackListener(MyTransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // When qrCodeType is 1, a fresh intent opens the home screen and this activity is not
        // finished. Any other value just finishes it.
        if (this.activity.qrCodeType == 1) {
            Intent resultIntent = new Intent();
            resultIntent.setClass(this.activity.context, HomeActivity.class);
            this.activity.startActivity(resultIntent);
            return;
        }
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        MyTransactionRecordActivity.openSearchCondition(this.activity);
    }
}
