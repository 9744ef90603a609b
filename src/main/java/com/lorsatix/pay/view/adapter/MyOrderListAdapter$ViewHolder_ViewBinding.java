package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import g.c.c_2;

/**
 * Binder for MyOrderListAdapter.ViewHolder. Every id looked up here, including those kept only in
 * locals, must exist in item_my_order_list with the type given.
 */
public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyOrderListAdapter.ViewHolder holder;

  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Holder fields must keep the same ids as their @BindView annotations.
    holder.topLineIv = c_2.b(source, R.id.top_line_iv, "field 'topLineIv'", ImageView.class);
    holder.myOrderNumber = c_2.b(source, R.id.my_order_number, "field 'myOrderNumber'", TextView.class);
    holder.statusMsgTv = c_2.b(source, R.id.status_msg_tv, "field 'statusMsgTv'", TextView.class);
    LinearLayout orderIdLayout = c_2.b(source, R.id.order_id_layout, "field 'orderIdLayout'", LinearLayout.class);
    ImageView middleLineIv = c_2.b(source, R.id.middle_line_iv, "field 'middleLineIv'", ImageView.class);
    ImageView goodIv = c_2.b(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    holder.goodNameTv = c_2.b(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    holder.goodMoneyTv = c_2.b(source, R.id.good_money_tv, "field 'goodMoneyTv'", TextView.class);
    holder.goodCountTv = c_2.b(source, R.id.good_count_tv, "field 'goodCountTv'", TextView.class);
    LinearLayout orderInfoLayout = c_2.b(source, R.id.order_info_layout, "field 'orderInfoLayout'", LinearLayout.class);
    ImageView middleSecondLineIv = c_2.b(source, R.id.middle_second_line_iv, "field 'middleSecondLineIv'", ImageView.class);
    LinearLayout orderInfoSecondLayout = c_2.b(source, R.id.order_info_second_layout, "field 'orderInfoSecondLayout'", LinearLayout.class);
    ImageView bottomLineIv = c_2.b(source, R.id.bottom_line_iv, "field 'bottomLineIv'", ImageView.class);
    holder.sumCountTv = c_2.b(source, R.id.sum_count_tv, "field 'sumCountTv'", TextView.class);
    holder.sumMoneyTv = c_2.b(source, R.id.sum_money_tv, "field 'sumMoneyTv'", TextView.class);
    LinearLayout sumMoneyLayout = c_2.b(source, R.id.sum_money_layout, "field 'sumMoneyLayout'", LinearLayout.class);
    holder.detailsBtn = c_2.b(source, R.id.details_btn, "field 'detailsBtn'", Button.class);
    holder.remandBtn = c_2.b(source, R.id.remand_btn, "field 'remandBtn'", Button.class);
    holder.payBtn = c_2.b(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    holder.rePayBtn = c_2.b(source, R.id.re_pay_btn, "field 'rePayBtn'", Button.class);
    holder.confirmOrderBtn = c_2.b(source, R.id.confirm_order_btn, "field 'confirmOrderBtn'", Button.class);
  }

  /**
   * Unbinding works once per binder. holder is nulled before the fields are cleared, so a second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyOrderListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
