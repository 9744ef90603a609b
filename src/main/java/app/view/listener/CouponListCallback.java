/*
 * On the coupon list screen, onStart closes the screen without setting a result. onFinish returns
 * the selected coupon id, amount and minimum spend to the caller with RESULT_OK, then closes the
 * screen.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.CouponListActivity;

public class CouponListCallback implements ResultCallback {
    private final CouponListActivity activity;

    public CouponListCallback(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent();
        intent.putExtra("selectedCouponId", activity.selectedCouponId);
        intent.putExtra("couponMoney", activity.selectedCouponMoney);
        intent.putExtra("couponMinMoney", activity.selectedCouponMinMoney);
        // setResult must run before finish; otherwise the caller would not receive these extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
