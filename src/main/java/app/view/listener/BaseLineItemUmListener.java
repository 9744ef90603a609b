package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BaseLineItemUMActivity;

public class BaseLineItemUmListener implements ResultCallback {

    public final BaseLineItemUMActivity activity;

    public BaseLineItemUmListener(BaseLineItemUMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        String titleInfo = this.activity.bankName + " " + this.activity.getString(2131755251) + " (" + this.activity.cardLast4 + "";
        this.activity.showCardSwitchDialog(titleInfo, this.activity.cardNumber);
    }
}
