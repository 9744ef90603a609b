/*
 * Attaches a SelectNetworkShapeItemActivity to its layout's views and defines what the select
 * button does. The handler reads the activity's public fields at click time, as onCreate and the
 * item click listener left them. For activityType 2 it opens the transaction record screen or
 * submits an order through the presenter. For 4 it returns the chosen string, and for every other
 * type it returns the chosen merchant type. unbind detaches the listener and clears the bound
 * fields.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectNetworkShapeItemActivity_ViewBinding implements Unbinder {
  public SelectNetworkShapeItemActivity target;

  public View selectBtnView;

  public SelectNetworkShapeItemActivity_ViewBinding(final SelectNetworkShapeItemActivity target,
      View source) {
    this.target = target;

    View view;
    target.selectNetworkShapeActionBar = Utils.findRequiredViewAsType(source, R.id.select_network_shape_action_bar, "field 'selectNetworkShapeActionBar'", ActionBarView.class);
    target.selectItemLv = Utils.findRequiredViewAsType(source, R.id.select_item_lv, "field 'selectItemLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.selectBtn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the type at click time rather than at bind time; onCreate assigns it only after
        // ButterKnife.bind has run.
        int activityType = target.activityType;
        if (activityType == 2) {
          // midImgType comes from the "mid_img" preference; 3 skips the order request and opens
          // transaction records for the chosen cashier.
          if (target.midImgType == 3) {
            Intent intent = new Intent(target.context, MyTransactionRecordMoneyActivity.class);
            intent.putExtra("xwshId", target.xwshId);
            intent.putExtra("merchantName", target.merchantName);
            target.startActivity(intent);
          } else {
            // The loading indicator is shown before the asynchronous request; the activity's
            // onSuccess opens the QR screen when a non-empty code URL comes back.
            target.showToggle(target.getString(R.string.loading), false);
            // Stored location defaults to 0.0 for each coordinate, and customer data to an empty
            // string, when they were never saved.
            target.presenter.submitBusOrder(target.xwshId,
                BaseActivity.appPrefs.sharedPreferences.getString("home_cust_data", ""), 0,
                BaseActivity.appPrefs.sharedPreferences.getFloat("latitude", 0.0F),
                BaseActivity.appPrefs.sharedPreferences.getFloat("longitude", 0.0F));
          }
        } else if (activityType == 4) {
          // With an empty selection the click does nothing and the screen stays open.
          if (!TextUtils.isEmpty(target.selectedValue)) {
            Intent intent = new Intent();
            intent.putExtra("str", target.selectedValue);
            // The caller can pass this position back as the "selected" extra, which onCreate uses
            // to preselect the row next time.
            intent.putExtra("selected", target.adapter.selectedPosition);
            target.setResult(Activity.RESULT_OK, intent);
            target.finish();
          }
        } else if (TextUtils.isEmpty(target.merchantTypeName)) {
          target.showMessage("请选择入网形式");
        } else {
          Intent intent = new Intent();
          intent.putExtra("shopeName", target.merchantTypeName);
          intent.putExtra("merchantTypePort", target.merchantType);
          intent.putExtra("selected", target.adapter.selectedPosition);
          target.setResult(Activity.RESULT_OK, intent);
          target.finish();
        }
      }
    });
    Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", LinearLayout.class);
    target.merchantInEmptyTv = Utils.findRequiredViewAsType(source, R.id.merchant_in_empty_tv, "field 'merchantInEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectNetworkShapeItemActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectNetworkShapeActionBar = null;
    target.selectItemLv = null;
    target.selectBtn = null;
    target.merchantInEmptyTv = null;

    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
