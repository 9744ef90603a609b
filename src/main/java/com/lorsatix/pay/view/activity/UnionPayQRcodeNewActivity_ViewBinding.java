/*
 * Binds the eight views of the newer QR code screen into the activity's fields and routes clicks
 * on the code image and the two buttons to the activity's onViewClicked, whose switch handles
 * those three ids. The constructor performs every lookup and fails on the first missing or
 * mistyped view. unbind clears the fields and detaches the listeners, and a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;

public class UnionPayQRcodeNewActivity_ViewBinding implements Unbinder {
  public UnionPayQRcodeNewActivity target;

  /**
   * References kept so unbind can remove the listeners the constructor attached.
   */
  public View qrcodeImgView;

  public View saveQrcodeBtnView;

  public View dealRecordBtnView;

  public UnionPayQRcodeNewActivity_ViewBinding(final UnionPayQRcodeNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.unionPayBar = Utils.findRequiredViewAsType(source, R.id.union_pay_bar, "field 'unionPayBar'", ActionBarView.class);
    // Found once as a plain View, so one instance receives the field, the saved reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.qrcode_img, "field 'qrcodeImg' and method 'onViewClicked'");
    target.qrcodeImg = Utils.castView(view, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    qrcodeImgView = view;
    // Clicks that arrive before the re-enable step posted after the previous click are dropped, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.unionPayTv = Utils.findRequiredViewAsType(source, R.id.union_pay_tv, "field 'unionPayTv'", TextView.class);
    target.unionPayCl = Utils.findRequiredViewAsType(source, R.id.union_pay_cl, "field 'unionPayCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.save_qrcode_btn, "field 'saveQrcodeBtn' and method 'onViewClicked'");
    target.saveQrcodeBtn = Utils.castView(view, R.id.save_qrcode_btn, "field 'saveQrcodeBtn'", Button.class);
    saveQrcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_record_btn, "field 'dealRecordBtn' and method 'onViewClicked'");
    target.dealRecordBtn = Utils.castView(view, R.id.deal_record_btn, "field 'dealRecordBtn'", Button.class);
    dealRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rangeDescTv = Utils.findRequiredViewAsType(source, R.id.range_desc_tv, "field 'rangeDescTv'", TextView.class);
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    UnionPayQRcodeNewActivity target = this.target;
    // Nulling target first makes any later call fail here rather than touch the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unionPayBar = null;
    target.qrcodeImg = null;
    target.unionPayTv = null;
    target.unionPayCl = null;
    target.saveQrcodeBtn = null;
    target.dealRecordBtn = null;
    target.rangeDescTv = null;
    target.headImageIv = null;

    // Listeners come off last, through the saved references, so this requires a fully completed
    // constructor.
    qrcodeImgView.setOnClickListener(null);
    qrcodeImgView = null;
    saveQrcodeBtnView.setOnClickListener(null);
    saveQrcodeBtnView = null;
    dealRecordBtnView.setOnClickListener(null);
    dealRecordBtnView = null;
  }
}
