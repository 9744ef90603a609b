/*
 * Binds TakeMoneyTimeActivity's action bar and list and wires its confirm button. A click shows
 * progress and posts the activity's payOutValue as "mergePayOutAutoType" to the set-auto-type URL.
 * The response is handled by MergePayOutAutoTypeCallback with the pay model's listener. unbind
 * clears the fields and removes the click listener.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.MergePayOutAutoTypeCallback;
import app.pay.callback.PayApiClient;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;

public class TakeMoneyTimeActivity_ViewBinding implements Unbinder {
  public TakeMoneyTimeActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View confirmButtonView;

  public TakeMoneyTimeActivity_ViewBinding(final TakeMoneyTimeActivity target, View source) {
    this.target = target;

    target.takeMoneyTimeBar = Utils.findRequiredViewAsType(source, R.id.take_money_time_bar, "field 'takeMoneyTimeBar'", ActionBarView.class);
    target.takeMoneTimeLv = Utils.findRequiredViewAsType(source, R.id.take_mone_time_lv, "field 'takeMoneTimeLv'", ListView.class);
    View view = Utils.findRequiredView(source, R.id.confrom_btn, "field 'confromBtn' and method 'onClick'");
    Button confromBtn = Utils.castView(view, R.id.confrom_btn, "field 'confromBtn'", Button.class);
    confirmButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        TakeMoneyTimeActivity activity = target;
        activity.showToggle(activity.getString(R.string.loading), false);
        PayCallbackP presenter = activity.presenter;
        // The value is read at click time, so it sends whatever the activity holds then, which is
        // -1 if nothing was ever passed in.
        int payOutValue = activity.payOutValue;
        RefreshableView model = ((PayRecordPresenter) presenter).model;
        // 提交选中的自动提现类型
        if (model != null) {
          PayApiClient payModel = (PayApiClient) model;
          JSONObject params = new JSONObject();
          params.put("mergePayOutAutoType", Integer.valueOf(payOutValue));
          AppUtils.post(ApiUrls.setUserMergePayOutAutoType, params, new MergePayOutAutoTypeCallback(payModel, payModel.listener));
        }
      }
    });
  }

  @Override
  public void unbind() {
    TakeMoneyTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeMoneyTimeBar = null;
    target.takeMoneTimeLv = null;

    // The listener is removed before the reference is dropped, so later clicks cannot reach the
    // cleared target.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
