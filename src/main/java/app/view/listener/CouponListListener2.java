package app.view.listener;

import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.adapter.CouponTypeListAdapter;

/**
 * Holds the coupon list activity for the adapter's type-check listener.
 */
public class CouponListListener2 implements CouponTypeListAdapter.CouponTypeCheckListener {

    public final CouponListActivity activity;

    public CouponListListener2(CouponListActivity activity) {
        this.activity = activity;
    }

}
