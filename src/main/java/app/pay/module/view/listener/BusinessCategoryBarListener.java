package app.pay.module.view.listener;

import com.lorsatix.pay.view.activity.BusinessCategoryPOSActivity;

import app.net.callback.ResultCallback;

/**
 * The POS category screen's action bar: back closes it; the bar has no refresh button.
 */
public class BusinessCategoryBarListener implements ResultCallback {

    public final BusinessCategoryPOSActivity activity;

    public BusinessCategoryBarListener(BusinessCategoryPOSActivity activity) {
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
