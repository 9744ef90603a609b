/*
 * Result callback whose onStart finishes the transaction-record money activity; onFinish is empty,
 * so only the start event closes that screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.MyTransactionRecordMoneyActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class MyTransactionRecordMoneyCloseCallback implements ResultCallback {

    private final MyTransactionRecordMoneyActivity activity;

    public MyTransactionRecordMoneyCloseCallback(final MyTransactionRecordMoneyActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
