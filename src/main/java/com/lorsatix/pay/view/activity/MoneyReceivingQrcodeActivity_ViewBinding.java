/*
 * Binds the views of a money-receiving QR code screen to fields of a MoneyReceivingQrcodeActivity
 * and routes taps on six of them to that activity. The constructor looks up each view by id under
 * source, checks its type and assigns it to the activity. Each clickable view is also kept in a
 * field of this binding and given a DebouncingOnClickListener that calls target.onViewClicked.
 * unbind() reverses this: it nulls the activity's view fields, detaches the six listeners, then
 * clears target. A second unbind() throws, so each binding may be unbound only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;

public class MoneyReceivingQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null and checks it to detect a second call.
   */
  public MoneyReceivingQrcodeActivity target;

  /**
   * Clickable views are held here as well as on the activity, so unbind() can still reach them to
   * remove their listeners after the activity's fields are nulled.
   */
  public View wechatIvView;

  public View ailipayIvView;

  public View saveQrcodeTvView;

  public View settingMoneyTvView;

  public View quotaSettlementNextBtnView;

  public View quotaSettlementBtnView;

  /**
   * source is the root that every id is searched under. A view that is missing or of the wrong
   * type makes ButterKnife throw here, using the quoted description, so the layout must contain
   * all of these ids.
   */
  public MoneyReceivingQrcodeActivity_ViewBinding(final MoneyReceivingQrcodeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because each one needs both a typed field and a listener.
    View view;
    target.unionPayBar =  Utils.findRequiredViewAsType(source, R.id.union_pay_bar, "field 'unionPayBar'", ActionBarView.class);
    // Looked up only to make sure the view exists; it is not kept.
    Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.qrcodeImg =  Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    // Clickable views use two steps: findRequiredView returns the plain View for the listener, and
    // castView gives the typed field.
    view =  Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onViewClicked'");
    target.wechatIv =  Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    wechatIvView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous tap's
    // reset has run on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked, so it must tell the views apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view =  Utils.findRequiredView(source, R.id.ailipay_iv, "field 'ailipayIv' and method 'onViewClicked'");
    target.ailipayIv =  Utils.castView(view, R.id.ailipay_iv, "field 'ailipayIv'", ImageView.class);
    ailipayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Checked for presence only, like titleIv and btnLl below; nothing stores it.
    Utils.findRequiredViewAsType(source, R.id.union_pay_cl, "field 'unionPayCl'", ConstraintLayout.class);
    view =  Utils.findRequiredView(source, R.id.save_qrcode_tv, "field 'saveQrcodeTv' and method 'onViewClicked'");
    target.saveQrcodeTv =  Utils.castView(view, R.id.save_qrcode_tv, "field 'saveQrcodeTv'", TextView.class);
    saveQrcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", ImageView.class);
    view =  Utils.findRequiredView(source, R.id.setting_money_tv, "field 'settingMoneyTv' and method 'onViewClicked'");
    target.settingMoneyTv =  Utils.castView(view, R.id.setting_money_tv, "field 'settingMoneyTv'", TextView.class);
    settingMoneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headImageIv =  Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", RoundImageView.class);
    target.saveImageMoneyTv =  Utils.findRequiredViewAsType(source, R.id.save_image_money_tv, "field 'saveImageMoneyTv'", TextView.class);
    target.saveImageQrcode =  Utils.findRequiredViewAsType(source, R.id.save_image_qrcode, "field 'saveImageQrcode'", ImageView.class);
    target.saveWechatIv =  Utils.findRequiredViewAsType(source, R.id.save_wechat_iv, "field 'saveWechatIv'", ImageView.class);
    target.saveAlipayIv =  Utils.findRequiredViewAsType(source, R.id.save_alipay_iv, "field 'saveAlipayIv'", ImageView.class);
    target.saveImageLl =  Utils.findRequiredViewAsType(source, R.id.save_image_ll, "field 'saveImageLl'", LinearLayout.class);
    target.qrcodeMoneyTv =  Utils.findRequiredViewAsType(source, R.id.qrcode_money_tv, "field 'qrcodeMoneyTv'", TextView.class);
    target.imgStatusTv =  Utils.findRequiredViewAsType(source, R.id.img_status_tv, "field 'imgStatusTv'", TextView.class);
    target.saveImgStatusTv =  Utils.findRequiredViewAsType(source, R.id.save_img_status_tv, "field 'saveImgStatusTv'", TextView.class);
    target.qrcodeNameTv =  Utils.findRequiredViewAsType(source, R.id.qrcode_name_tv, "field 'qrcodeNameTv'", TextView.class);
    target.saveImageNameTv =  Utils.findRequiredViewAsType(source, R.id.save_image_name_tv, "field 'saveImageNameTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.quotaSettlementTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_tv, "field 'quotaSettlementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn' and method 'onViewClicked'");
    target.quotaSettlementNextBtn = Utils.castView(view, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn'", ImageView.class);
    quotaSettlementNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.quotaSettlementNextTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_next_tv, "field 'quotaSettlementNextTv'", TextView.class);
    target.quotaSettlementContentTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_content_tv, "field 'quotaSettlementContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quota_settlement_btn, "field 'quotaSettlementBtn' and method 'onViewClicked'");
    // The Switch gets a click listener rather than a checked-change listener. Android toggles a
    // CompoundButton before it delivers the click, so onViewClicked sees the new checked state.
    target.quotaSettlementBtn = Utils.castView(view, R.id.quota_settlement_btn, "field 'quotaSettlementBtn'", Switch.class);
    quotaSettlementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name SettlementCl, with its capital letter, must match the activity's field
    // exactly.
    target.SettlementCl = Utils.findRequiredViewAsType(source, R.id.settlement_cl, "field 'SettlementCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {

    MoneyReceivingQrcodeActivity target = this.target;
    // Guards against a double unbind, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the activity drop its references to the view tree.
    target.unionPayBar = null;
    target.qrcodeImg = null;
    target.wechatIv = null;
    target.ailipayIv = null;
    target.saveQrcodeTv = null;
    target.settingMoneyTv = null;
    target.headImageIv = null;
    target.saveImageMoneyTv = null;
    target.saveImageQrcode = null;
    target.saveWechatIv = null;
    target.saveAlipayIv = null;
    target.saveImageLl = null;
    target.qrcodeMoneyTv = null;
    target.imgStatusTv = null;
    target.saveImgStatusTv = null;
    target.qrcodeNameTv = null;
    target.saveImageNameTv = null;
    target.quotaSettlementTv = null;
    target.quotaSettlementNextBtn = null;
    target.quotaSettlementNextTv = null;
    target.quotaSettlementContentTv = null;
    target.quotaSettlementBtn = null;
    target.SettlementCl = null;

    // The listener objects capture target, so removing them stops the views from keeping the
    // activity reachable. This must happen before the binding fields are nulled, because those
    // fields are the only handle this class has on the views.
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
    ailipayIvView.setOnClickListener(null);
    ailipayIvView = null;
    saveQrcodeTvView.setOnClickListener(null);
    saveQrcodeTvView = null;
    settingMoneyTvView.setOnClickListener(null);
    settingMoneyTvView = null;
    quotaSettlementNextBtnView.setOnClickListener(null);
    quotaSettlementNextBtnView = null;
    quotaSettlementBtnView.setOnClickListener(null);
    quotaSettlementBtnView = null;

    // Marks the binding as unbound, so the check above fires on any later call.
    this.target = null;
  }
}
