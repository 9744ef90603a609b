/*
 * Splits a result callback into two outcomes for MoneyReceivingQrcodeActivity. onStart closes the
 * screen, while onFinish opens the transaction record screen instead.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MoneyReceivingQrcodeActivity;
import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;

/**
 * 关闭MoneyReceivingQrcodeActivity或打开我的交易记录
 */

public class FinishOrOpenRecordListener implements ResultCallback {

    public final MoneyReceivingQrcodeActivity activity;

    public FinishOrOpenRecordListener(MoneyReceivingQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // A fresh intent is built, so no extras from the receiving-code screen are carried over to
        // the record screen.
        Intent intent = new Intent(activity.context, MyTransactionRecordActivity.class);
        activity.startActivity(intent);
    }
}
