/*
 * Connects an OrderDetailsActivity to the views of its inflated layout. The constructor looks up
 * each view under source by id and checks its type, then stores most of them in the activity's
 * fields. It also sends clicks from six views to the activity's one onViewClicked handler. Those
 * six views are kept in this object's own fields so that unbind can later remove their listeners.
 * unbind may be called only once; it clears the activity's view fields and those listeners, so the
 * activity no longer holds its views.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Holds the activity until unbind runs; a null target means the bindings have already been
 * cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    public OrderDetailsActivity target;

    /**
     * Each of these six fields keeps one clickable view found in the constructor, so unbind can
     * remove the listener set on it.
     */
    public View view2131296838;
    public View view2131297515;
    public View view2131297517;
    public View view2131297518;
    public View view2131297519;
    public View view2131297533;

    /**
     * Every lookup throws if the id is missing from source or the view has a different type, so
     * the layout must contain all of these ids; the quoted text only goes into that error message.
     * The first failure stops the constructor, and target keeps whatever fields were already
     * assigned.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first and then cast, so one lookup
        // serves both the type check and the listener.
        View view;
        target.orderDetailActionBar = Utils.findRequiredViewAsType(source, R.id.order_detail_action_bar, "field 'orderDetailActionBar'", ActionBarView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
        target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
        target.receiverMobileTv = Utils.findRequiredViewAsType(source, R.id.receiver_mobile_tv, "field 'receiverMobileTv'", TextView.class);
        target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_address_tv, "field 'receiverAddressTv'", TextView.class);
        // The result is not stored, but the call still throws if order_info_iv is missing or is
        // not an ImageView.
        Utils.findRequiredViewAsType(source, R.id.order_info_iv, "field 'orderInfoIv'", ImageView.class);
        target.orderInfoNameTv = Utils.findRequiredViewAsType(source, R.id.order_info_name_tv, "field 'orderInfoNameTv'", TextView.class);
        target.orderInfoPriceTv = Utils.findRequiredViewAsType(source, R.id.order_info_price_tv, "field 'orderInfoPriceTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
        target.orderTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_price_tv, "field 'orderTotalPriceTv'", TextView.class);
        target.realPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'realPayMoneyTv'", TextView.class);
        target.orderNumberingTv = Utils.findRequiredViewAsType(source, R.id.order_numbering_tv, "field 'orderNumberingTv'", TextView.class);
        // Uses the untyped lookup because the raw View is needed for the listener; the cast on the
        // next line only checks the type, since its result is not assigned to target.
        view = Utils.findRequiredView(source, R.id.order_numbering_copy_tv, "field 'orderNumberingCopyTv' and method 'onViewClicked'");
        Utils.castView(view, R.id.order_numbering_copy_tv, "field 'orderNumberingCopyTv'", TextView.class);
        view2131297533 = view;
        // All six listeners forward to the same target.onViewClicked, which has to tell the views
        // apart by id. The debouncing base class ignores clicks from any such listener until a
        // runnable posted after the first click has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.orderCommitTimeTv = Utils.findRequiredViewAsType(source, R.id.order_commit_time_tv, "field 'orderCommitTimeTv'", TextView.class);
        target.paidInfoLayout = Utils.findRequiredViewAsType(source, R.id.paid_info_layout, "field 'paidInfoLayout'", ConstraintLayout.class);
        target.orderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'orderPayTimeTv'", TextView.class);
        target.orderPayMethodTv = Utils.findRequiredViewAsType(source, R.id.order_pay_method_tv, "field 'orderPayMethodTv'", TextView.class);
        target.orderPayAccountTv = Utils.findRequiredViewAsType(source, R.id.order_pay_account_tv, "field 'orderPayAccountTv'", TextView.class);
        target.sentTimeTv = Utils.findRequiredViewAsType(source, R.id.sent_time_tv, "field 'sentTimeTv'", TextView.class);
        target.deliveryInfoTv = Utils.findRequiredViewAsType(source, R.id.delivery_info_tv, "field 'deliveryInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delivery_info_copy_tv, "field 'deliveryInfoCopyTv' and method 'onViewClicked'");
        // Unlike the order-number copy view, this view is both stored on target and given a
        // listener.
        target.deliveryInfoCopyTv = Utils.castView(view, R.id.delivery_info_copy_tv, "field 'deliveryInfoCopyTv'", TextView.class);
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Like the other lookups below whose result is dropped, this only checks that the view is
        // present and has the right type.
        Utils.findRequiredViewAsType(source, R.id.sent_delivery_info_layout, "field 'sentDeliveryInfoLayout'", ConstraintLayout.class);
        target.receiptTimeTv = Utils.findRequiredViewAsType(source, R.id.receipt_time_tv, "field 'receiptTimeTv'", TextView.class);
        target.sentInfoLayout = Utils.findRequiredViewAsType(source, R.id.sent_info_layout, "field 'sentInfoLayout'", ConstraintLayout.class);
        target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'bottomButtonLayout'", ConstraintLayout.class);
        // The pay, confirm and remand buttons each go through lookup, cast, save and listener in
        // turn; saving the view in its own field lets unbind reach it.
        view = Utils.findRequiredView(source, R.id.order_detail_pay_btn, "field 'orderDetailPayBtn' and method 'onViewClicked'");
        target.orderDetailPayBtn = Utils.castView(view, R.id.order_detail_pay_btn, "field 'orderDetailPayBtn'", Button.class);
        view2131297518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn' and method 'onViewClicked'");
        target.orderDetailConfirmBtn = Utils.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'", Button.class);
        view2131297517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_remand_btn, "field 'orderDetailRemandBtn' and method 'onViewClicked'");
        target.orderDetailRemandBtn = Utils.castView(view, R.id.order_detail_remand_btn, "field 'orderDetailRemandBtn'", Button.class);
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.order_address_layout, "field 'orderAddressLayout'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
        target.gapIv = Utils.findRequiredViewAsType(source, R.id.gap_iv, "field 'gapIv'", ImageView.class);
        target.realPayMoney = Utils.findRequiredViewAsType(source, R.id.real_pay_money, "field 'realPayMoney'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", ConstraintLayout.class);
        target.orderNumbering = Utils.findRequiredViewAsType(source, R.id.order_numbering, "field 'orderNumbering'", TextView.class);
        target.orderCommitTime = Utils.findRequiredViewAsType(source, R.id.order_commit_time, "field 'orderCommitTime'", TextView.class);
        target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
        target.orderPayMethod = Utils.findRequiredViewAsType(source, R.id.order_pay_method, "field 'orderPayMethod'", TextView.class);
        target.orderPayAccount = Utils.findRequiredViewAsType(source, R.id.order_pay_account, "field 'orderPayAccount'", TextView.class);
        target.sentTime = Utils.findRequiredViewAsType(source, R.id.sent_time, "field 'sentTime'", TextView.class);
        target.deliveryInfo = Utils.findRequiredViewAsType(source, R.id.delivery_info, "field 'deliveryInfo'", TextView.class);
        target.receiptTime = Utils.findRequiredViewAsType(source, R.id.receipt_time, "field 'receiptTime'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.delivery_info_layout, "field 'deliveryInfoLayout'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.order_confrom_btn, "field 'orderConfromBtn' and method 'onViewClicked'");
        target.orderConfromBtn = Utils.castView(view, R.id.order_confrom_btn, "field 'orderConfromBtn'", Button.class);
        view2131297515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.orderPayAccountLl = Utils.findRequiredViewAsType(source, R.id.order_pay_account_ll, "field 'orderPayAccountLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        OrderDetailsActivity target = this.target;
        // A second call finds target null and throws, so unbind cannot be repeated.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields the constructor assigned on target are reset; views that were looked up
        // but not stored have nothing to clear.
        target.orderDetailActionBar = null;
        target.orderStatusTv = null;
        target.receiverNameTv = null;
        target.receiverMobileTv = null;
        target.receiverAddressTv = null;
        target.orderInfoNameTv = null;
        target.orderInfoPriceTv = null;
        target.totalPriceTv = null;
        target.freightTv = null;
        target.orderTotalPriceTv = null;
        target.realPayMoneyTv = null;
        target.orderNumberingTv = null;
        target.orderCommitTimeTv = null;
        target.paidInfoLayout = null;
        target.orderPayTimeTv = null;
        target.orderPayMethodTv = null;
        target.orderPayAccountTv = null;
        target.sentTimeTv = null;
        target.deliveryInfoTv = null;
        target.deliveryInfoCopyTv = null;
        target.receiptTimeTv = null;
        target.sentInfoLayout = null;
        target.bottomButtonLayout = null;
        target.orderDetailPayBtn = null;
        target.orderDetailConfirmBtn = null;
        target.orderDetailRemandBtn = null;
        target.gapIv = null;
        target.realPayMoney = null;
        target.orderNumbering = null;
        target.orderCommitTime = null;
        target.orderPayTime = null;
        target.orderPayMethod = null;
        target.orderPayAccount = null;
        target.sentTime = null;
        target.deliveryInfo = null;
        target.receiptTime = null;
        target.orderConfromBtn = null;
        target.orderPayAccountLl = null;

        // Removing each listener drops the anonymous listener, which captures target, from its
        // view. All six fields are non-null here because the constructor set them and a second
        // unbind throws before this point.
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131297517.setOnClickListener(null);
        view2131297517 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
        view2131297515.setOnClickListener(null);
        view2131297515 = null;
    }
}
