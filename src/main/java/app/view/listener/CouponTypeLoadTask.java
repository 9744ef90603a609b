/*
 * Applies a chosen coupon type on the coupon list screen. It shows the type's title with a
 * trailing drawable, hides the type grid, shows the radio group, and empties the current list. It
 * then asks the presenter for coupons matching the screen's status and pay type, from every
 * source, starting at 0.
 */
package app.view.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.pay.presenter.PayRecordPresenter;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.javabean.GetCouponList;
import com.lorsatix.pay.view.javabean.GetZDCouponList;

public class CouponTypeLoadTask implements Runnable {
    private final CouponTypeListListener controller;
    private final GetZDCouponList.RowsBean rowBean;

    public CouponTypeLoadTask(CouponTypeListListener controller, GetZDCouponList.RowsBean rowBean) {
        this.controller = controller;
        this.rowBean = rowBean;
    }

    @Override
    public void run() {
        // Reading controller.activity on each line means the task acts on whatever activity the
        // controller holds when it runs, not when it was built.
        controller.activity.typeTitleTv.setText(rowBean.getTitle());
        CouponListActivity activity = controller.activity;
        activity.typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(activity.context, R.drawable.b205), null);
        controller.activity.couponTypeGv.setVisibility(View.GONE);
        controller.activity.topRadioGroup.setVisibility(View.VISIBLE);
        // Clearing the list before the query means the results start from an empty list.
        controller.activity.couponList.clear();
        controller.activity.showToggle(controller.activity.getString(R.string.tx_record_cancel_btn_txt), false);
        ((PayRecordPresenter) controller.activity.presenter).queryCoupons(controller.activity.couponStatus,
                controller.activity.couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
    }
}
