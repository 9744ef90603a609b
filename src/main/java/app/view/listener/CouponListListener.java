/*
 * Coupon check callback bound to the coupon list screen; it keeps the activity but overrides no
 * interface methods.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.adapter.CouponListAdapter;

public class CouponListListener implements CouponListAdapter.CouponCheckListener {

    public final CouponListActivity activity;

    public CouponListListener(CouponListActivity activity) {
        this.activity = activity;
    }
}
