package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseLineItemActivity;

/**
 * The action bar of the bill detail: back closes the screen; the right button, when it is the
 * retry of a payout that may be paid again (enableRetry), offers to switch the bill's card, as
 * BaseLineItemUmListener does.
 */
public class OnRightButtonClickListener implements ResultCallback {
    public final BaseLineItemActivity activity;

    public OnRightButtonClickListener(BaseLineItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        if (activity.enableRetry) {
            activity.showSwitchCardDialog(activity.bankName + " " + activity.getString(R.string.card_tail) + " (" + activity.bankCardTail + "",
                    activity.bankCardNum);
        }
    }
}
