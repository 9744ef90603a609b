/*
 * Connects AddLabelActivity's view fields to the views in its inflated layout, and routes taps on
 * scan_iv, scan_item_iv, next_btn and scan_tv to onViewClicked. unbind reverses both: it clears
 * the fields and removes the tap listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class AddLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call uses that null to detect that the bindings are
   * already cleared.
   */
  public AddLabelActivity target;

  /**
   * Holds the scan_iv view so unbind can remove its listener; the three fields below do the same
   * for scan_item_iv, next_btn and scan_tv.
   */
  public View view2131297895;

  public View view2131297894;

  public View view2131297468;

  public View view2131297897;

  /**
   * Each required lookup throws if source lacks the ID or the view has another type, so a layout
   * that does not match fails here at bind time rather than at first use.
   */
  public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
    this.target = target;

    View view;
    target.addLabelActionBar = Utils.findRequiredViewAsType(source, R.id.add_label_action_bar, "field 'addLabelActionBar'", ActionBarView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // The result is not kept, so this lookup only checks that the layout contains this view with
    // this type; the same holds for lable_cl and linearLayout20.
    Utils.findRequiredViewAsType(source, R.id.sn_name_tv, "field 'snNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    view2131297895 = view;
    // A debouncing listener ignores a tap that follows another before clicks are re-enabled on the
    // main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_item_iv, "field 'scanItemIv' and method 'onViewClicked'");
    target.scanItemIv = Utils.castView(view, R.id.scan_item_iv, "field 'scanItemIv'", ImageView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.lable_cl, "field 'lableCl'", ConstraintLayout.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
    target.lableNameTv = Utils.findRequiredViewAsType(source, R.id.lable_name_tv, "field 'lableNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_tv, "field 'scanTv' and method 'onViewClicked'");
    target.scanTv = Utils.castView(view, R.id.scan_tv, "field 'scanTv'", TextView.class);
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.snEt = Utils.findRequiredViewAsType(source, R.id.sn_et, "field 'snEt'", EditText.class);
    target.lableLv = Utils.findRequiredViewAsType(source, R.id.lable_lv, "field 'lableLv'", ListView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.listEndIv = Utils.findRequiredViewAsType(source, R.id.list_end_iv, "field 'listEndIv'", ImageView.class);
    target.listEndAlphaIv = Utils.findRequiredViewAsType(source, R.id.list_end_alpha_iv, "field 'listEndAlphaIv'", ImageView.class);
  }

  /**
   * Calling unbind twice throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    AddLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLabelActionBar = null;
    target.merchantNameTv = null;
    target.iv1 = null;
    target.scanIv = null;
    target.scanItemIv = null;
    target.labelTv = null;
    target.iv2 = null;
    target.nextBtn = null;
    target.lableNameTv = null;
    target.scanTv = null;
    target.snTv = null;
    target.snEt = null;
    target.lableLv = null;
    target.iv = null;
    target.listEndIv = null;
    target.listEndAlphaIv = null;

    // Each stored clickable view loses its listener so it no longer forwards taps to the cleared
    // activity.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
  }
}
