/*
 * Holds the coupon list activity for the adapter's type-check callback and declares nothing beyond
 * its constructor.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.adapter.CouponTypeListAdapter;

public class CouponTypeListListener implements CouponTypeListAdapter.CouponTypeCheckListener {

    public final CouponListActivity activity;

    public CouponTypeListListener(CouponListActivity activity) {
        this.activity = activity;
    }

}
