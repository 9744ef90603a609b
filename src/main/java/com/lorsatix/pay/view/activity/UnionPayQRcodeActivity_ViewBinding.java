/*
 * Looks up every view the QR code activity needs from a layout root, assigns each to the matching
 * field on the activity, and attaches debounced click listeners to four of them that all forward
 * to the activity's single onViewClicked handler. The constructor does all of the binding at once
 * and fails as soon as a required view is missing or has the wrong type. unbind reverses this: it
 * clears the activity's fields, then detaches the four listeners through the view references kept
 * here. It may be called only once per instance.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class UnionPayQRcodeActivity_ViewBinding implements Unbinder {
  public UnionPayQRcodeActivity target;

  /**
   * The four clickable views are kept here rather than read back from the activity, so unbind can
   * detach their listeners. Two of them, the save and withdraw buttons, are only type-checked and
   * never assigned to the activity.
   */
  public View qrcodeImgView;

  public View accomplishBtnView;

  public View saveImageBtnView;

  public View goToTransactionView;

  public UnionPayQRcodeActivity_ViewBinding(final UnionPayQRcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.qrcodeActionBar = Utils.findRequiredViewAsType(source, R.id.qrcode_action_bar, "field 'qrcodeActionBar'", ActionBarView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_qrcode, "field 'moneyTv'", TextView.class);
    target.payeeTv = Utils.findRequiredViewAsType(source, R.id.pay_payee_qrcode, "field 'payeeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_qrcode, "field 'typeTv'", TextView.class);
    // Clickable views are first found as a plain View, so one instance is cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.qrcode_img, "field 'qrcodeImg' and method 'onViewClicked'");
    target.qrcodeImg = Utils.castView(view, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    qrcodeImgView = view;
    // The debouncing listener drops clicks that arrive before it has run the re-enable step it
    // posts after a click, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method, and the activity tells the clicks apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_accomplish, "field 'accomplishBtn' and method 'onViewClicked'");
    target.accomplishBtn = Utils.castView(view, R.id.barcode_accomplish, "field 'accomplishBtn'", Button.class);
    accomplishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgStatusTv = Utils.findRequiredViewAsType(source, R.id.img_status_tv, "field 'imgStatusTv'", TextView.class);
    target.payPosMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_pos_money_qrcode, "field 'payPosMoneyTv'", TextView.class);
    target.payPosWayTv = Utils.findRequiredViewAsType(source, R.id.pay_pos_pay_way_qrcode, "field 'payPosWayTv'", TextView.class);
    target.payPosLl = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'payPosLl'", LinearLayout.class);
    target.unionPayLl = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'unionPayLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_image_btn, "field 'saveImageBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.save_image_btn, "field 'saveImageBtn'", Button.class);
    saveImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'goToTransaction' and method 'onViewClicked'");
    Utils.castView(view, R.id.withdraw_btn, "field 'goToTransaction'", Button.class);
    goToTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.qrcodeLv = Utils.findRequiredViewAsType(source, R.id.qrcode_lv, "field 'qrcodeLv'", LinearLayout.class);
    target.qrcodeLl = Utils.findRequiredViewAsType(source, R.id.qrcode_ll, "field 'qrcodeLl'", LinearLayout.class);
    target.qrcodeImgTwo = Utils.findRequiredViewAsType(source, R.id.qrcode_img_two, "field 'qrcodeImgTwo'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.qrcode_img_logo, "field 'qrcodeImgLogo'", ImageView.class);
    target.qrcodeFl = Utils.findRequiredViewAsType(source, R.id.qrcode_fl, "field 'qrcodeFl'", FrameLayout.class);
    target.jhMoneyTv = Utils.findRequiredViewAsType(source, R.id.jh_money_tv, "field 'jhMoneyTv'", TextView.class);
    target.imgStatusTvTow = Utils.findRequiredViewAsType(source, R.id.img_status_tv_two, "field 'imgStatusTvTow'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before anything else, so a second call
    // fails the null check instead of clearing everything twice.
    UnionPayQRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeActionBar = null;
    target.moneyTv = null;
    target.payeeTv = null;
    target.typeTv = null;
    target.qrcodeImg = null;
    target.accomplishBtn = null;
    target.imgStatusTv = null;
    target.payPosMoneyTv = null;
    target.payPosWayTv = null;
    target.payPosLl = null;
    target.unionPayLl = null;
    target.qrcodeLv = null;
    target.qrcodeLl = null;
    target.qrcodeImgTwo = null;
    target.qrcodeFl = null;
    target.jhMoneyTv = null;
    target.imgStatusTvTow = null;

    // Listener removal uses the references saved by the constructor, so unbind needs a completed
    // constructor. The references are then dropped so the views are not held by this object.
    qrcodeImgView.setOnClickListener(null);
    qrcodeImgView = null;
    accomplishBtnView.setOnClickListener(null);
    accomplishBtnView = null;
    saveImageBtnView.setOnClickListener(null);
    saveImageBtnView = null;
    goToTransactionView.setOnClickListener(null);
    goToTransactionView = null;
  }
}
