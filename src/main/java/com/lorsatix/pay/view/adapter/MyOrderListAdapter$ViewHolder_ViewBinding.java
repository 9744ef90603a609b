/*
 * Binds the views of the order row holder by id, checking each view's class before storing it. The
 * lookups run in layout order, so the first missing or wrongly typed view stops binding with an
 * exception naming that field. unbind() releases the holder and nulls the fields it set. A second
 * unbind() call throws, because the first clears the stored reference.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind(); null afterwards marks the bindings as
   * released.
   */
  public MyOrderListAdapter.ViewHolder holder;

  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Utils.findRequiredViewAsType throws, with the field name in its message, when the id is
    // missing from the row or the found view is of another class.
    holder.topLineIv = Utils.findRequiredViewAsType(source, R.id.top_line_iv, "field 'topLineIv'", ImageView.class);
    holder.myOrderNumber = Utils.findRequiredViewAsType(source, R.id.my_order_number, "field 'myOrderNumber'", TextView.class);
    holder.statusMsgTv = Utils.findRequiredViewAsType(source, R.id.status_msg_tv, "field 'statusMsgTv'", TextView.class);
    LinearLayout orderIdLayout = Utils.findRequiredViewAsType(source, R.id.order_id_layout, "field 'orderIdLayout'", LinearLayout.class);
    ImageView middleLineIv = Utils.findRequiredViewAsType(source, R.id.middle_line_iv, "field 'middleLineIv'", ImageView.class);
    ImageView goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    holder.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    holder.goodMoneyTv = Utils.findRequiredViewAsType(source, R.id.good_money_tv, "field 'goodMoneyTv'", TextView.class);
    holder.goodCountTv = Utils.findRequiredViewAsType(source, R.id.good_count_tv, "field 'goodCountTv'", TextView.class);
    LinearLayout orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", LinearLayout.class);
    ImageView middleSecondLineIv = Utils.findRequiredViewAsType(source, R.id.middle_second_line_iv, "field 'middleSecondLineIv'", ImageView.class);
    LinearLayout orderInfoSecondLayout = Utils.findRequiredViewAsType(source, R.id.order_info_second_layout, "field 'orderInfoSecondLayout'", LinearLayout.class);
    ImageView bottomLineIv = Utils.findRequiredViewAsType(source, R.id.bottom_line_iv, "field 'bottomLineIv'", ImageView.class);
    holder.sumCountTv = Utils.findRequiredViewAsType(source, R.id.sum_count_tv, "field 'sumCountTv'", TextView.class);
    holder.sumMoneyTv = Utils.findRequiredViewAsType(source, R.id.sum_money_tv, "field 'sumMoneyTv'", TextView.class);
    LinearLayout sumMoneyLayout = Utils.findRequiredViewAsType(source, R.id.sum_money_layout, "field 'sumMoneyLayout'", LinearLayout.class);
    // The five action views must be Buttons in the row layout, or these lookups throw.
    holder.detailsBtn = Utils.findRequiredViewAsType(source, R.id.details_btn, "field 'detailsBtn'", Button.class);
    holder.remandBtn = Utils.findRequiredViewAsType(source, R.id.remand_btn, "field 'remandBtn'", Button.class);
    holder.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    holder.rePayBtn = Utils.findRequiredViewAsType(source, R.id.re_pay_btn, "field 'rePayBtn'", Button.class);
    holder.confirmOrderBtn = Utils.findRequiredViewAsType(source, R.id.confirm_order_btn, "field 'confirmOrderBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can be cleared after the shared reference is dropped.
    MyOrderListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing the fields makes a repeated unbind() fail the null
    // check above.
    this.holder = null;

    holder.myOrderNumber = null;
    holder.statusMsgTv = null;
    holder.goodNameTv = null;
    holder.goodMoneyTv = null;
    holder.goodCountTv = null;
    holder.sumCountTv = null;
    holder.sumMoneyTv = null;
    holder.detailsBtn = null;
    holder.remandBtn = null;
    holder.payBtn = null;
    holder.rePayBtn = null;
    holder.confirmOrderBtn = null;
  }
}
