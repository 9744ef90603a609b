/*
 * Binds PayResultActivity's views from a source view tree and routes clicks on four buttons to the
 * activity's onViewClicked. The constructor looks up every view by id, stores most of them in the
 * activity's fields and puts a debouncing click listener on the four clickable views, keeping each
 * of those in its own field here. unbind reverses this: it nulls the activity fields, removes the
 * four listeners and drops the view references. It can run only once per binding, and a second
 * call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value here marks a binding that has already been cleared.
     */
    public PayResultActivity target;

    /**
     * Each of these four fields holds one clickable view so that unbind can detach its listener
     * later; none of them is stored on the activity itself.
     */
    public View view2131297612;
    public View view2131297775;
    public View view2131297776;
    public View view2131298279;

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source tree or the view is not
        // of the stated class, so a layout missing any of these views fails right here rather than
        // at first use.
        target.payResultActionBar = Utils.findRequiredViewAsType(source, R.id.pay_result_action_bar, "field 'payResultActionBar'", ActionBarView.class);
        target.payWinBigNumber = Utils.findRequiredViewAsType(source, R.id.pay_win_bigNumber, "field 'payWinBigNumber'", TextView.class);
        target.payWinBank = Utils.findRequiredViewAsType(source, R.id.pay_win_bank, "field 'payWinBank'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.payWinNumber, "field 'payWinNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_win_view_details, "field 'payWinViewDetails' and method 'onViewClicked'");
        Utils.castView(view, R.id.pay_win_view_details, "field 'payWinViewDetails'", Button.class);
        view2131297612 = view;
        // All four listeners call the same target.onViewClicked, so the activity has to tell the
        // buttons apart by the passed view. The debouncing base class drops a repeat click that
        // arrives before the previous one has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payWinName = Utils.findRequiredViewAsType(source, R.id.pay_win_name, "field 'payWinName'", TextView.class);
        target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'paySuccessLayout'", LinearLayout.class);
        target.failedReasonTv = Utils.findRequiredViewAsType(source, R.id.failed_reason_tv, "field 'failedReasonTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receive_money_again_btn, "field 'receiveMoneyAgainBtn' and method 'onViewClicked'");
        target.receiveMoneyAgainBtn = Utils.castView(view, R.id.receive_money_again_btn, "field 'receiveMoneyAgainBtn'", Button.class);
        view2131297775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.receive_money_btn, "field 'receiveMoneyBtn' and method 'onViewClicked'");
        Utils.castView(view, R.id.receive_money_btn, "field 'receiveMoneyBtn'", Button.class);
        view2131297776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unblock_bankcard_btn, "field 'unblockBankcardBtn' and method 'onViewClicked'");
        target.unblockBankcardBtn = Utils.castView(view, R.id.unblock_bankcard_btn, "field 'unblockBankcardBtn'", Button.class);
        view2131298279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unblockBankcardLayout = Utils.findRequiredViewAsType(source, R.id.unblock_bankcard_layout, "field 'unblockBankcardLayout'", LinearLayout.class);
        target.payFailedLayout = Utils.findRequiredViewAsType(source, R.id.pay_failed_layout, "field 'payFailedLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.pay_loser_bigNumber, "field 'payLoserBigNumber'", TextView.class);
        target.payLoserBank = Utils.findRequiredViewAsType(source, R.id.pay_loser_bank, "field 'payLoserBank'", TextView.class);
        target.payLoserMessageLl = Utils.findRequiredViewAsType(source, R.id.pay_loser_message_ll, "field 'payLoserMessageLl'", LinearLayout.class);
        target.payLoserName = Utils.findRequiredViewAsType(source, R.id.pay_loser_name, "field 'payLoserName'", TextView.class);
        target.payLoserNameLl = Utils.findRequiredViewAsType(source, R.id.pay_loser_name_ll, "field 'payLoserNameLl'", LinearLayout.class);
        target.payWinMessage = Utils.findRequiredViewAsType(source, R.id.pay_win_message, "field 'payWinMessage'", TextView.class);
        target.payLoserMessage = Utils.findRequiredViewAsType(source, R.id.pay_loser_message, "field 'payLoserMessage'", TextView.class);
        target.failedLl = Utils.findRequiredViewAsType(source, R.id.failed_ll, "field 'failedLl'", LinearLayout.class);
        target.payMussage = Utils.findRequiredViewAsType(source, R.id.pay_mussage, "field 'payMussage'", TextView.class);
        target.payWinImg = Utils.findRequiredViewAsType(source, R.id.pay_win_img, "field 'payWinImg'", ImageView.class);
        target.gatheringNameLl = Utils.findRequiredViewAsType(source, R.id.gathering_name_ll, "field 'gatheringNameLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local and checked first, so a second unbind fails with IllegalStateException
        // before any field is touched.
        PayResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.payResultActionBar = null;
        target.payWinBigNumber = null;
        target.payWinBank = null;
        target.payWinName = null;
        target.paySuccessLayout = null;
        target.failedReasonTv = null;
        target.receiveMoneyAgainBtn = null;
        target.unblockBankcardBtn = null;
        target.unblockBankcardLayout = null;
        target.payFailedLayout = null;
        target.payLoserBank = null;
        target.payLoserMessageLl = null;
        target.payLoserName = null;
        target.payLoserNameLl = null;
        target.payWinMessage = null;
        target.payLoserMessage = null;
        target.failedLl = null;
        target.payMussage = null;
        target.payWinImg = null;
        target.gatheringNameLl = null;

        // The anonymous listeners capture the activity, so detaching them stops these views from
        // keeping a cleared activity reachable.
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297775.setOnClickListener(null);
        view2131297775 = null;
        view2131297776.setOnClickListener(null);
        view2131297776 = null;
        view2131298279.setOnClickListener(null);
        view2131298279 = null;
    }
}
