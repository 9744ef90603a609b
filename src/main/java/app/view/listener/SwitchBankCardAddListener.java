/*
 * Callback for the bank card switcher: onStart closes the screen, while onFinish opens
 * AddBankcardActivity.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AddBankcardActivity;
import com.lorsatix.pay.view.activity.SwitchBankCardActivity;

public class SwitchBankCardAddListener implements ResultCallback {
    public final SwitchBankCardActivity activity;

    public SwitchBankCardAddListener(SwitchBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        SwitchBankCardActivity mActivity = activity;
        // Reuses the activity's intent, so any extras it already carries travel along with
        // bankCardType 1 and from 11.
        mActivity.intent.setClass(mActivity.context, AddBankcardActivity.class);
        mActivity.intent.putExtra("bankCardType", 1);
        mActivity.intent.putExtra("from", 11);
        mActivity.startActivity(mActivity.intent);
    }
}
