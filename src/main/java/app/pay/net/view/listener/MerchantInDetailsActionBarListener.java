package app.pay.net.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MerchantInDetailsActivity;

/** The merchant detail page's action bar: back closes it; it has no right button. */
public class MerchantInDetailsActionBarListener implements ResultCallback {
    public final MerchantInDetailsActivity activity;

    public MerchantInDetailsActionBarListener(MerchantInDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
