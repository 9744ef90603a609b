/*
 * Binds the SMS verification views and holds the confirm logic itself. The next button's debounced
 * listener shows a loading indicator, stores the entered code on the activity and posts it with
 * the activity's tradeNo. unbind clears the bound fields and detaches that listener.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.pay.callback.PrefsSystemApi;
import app.pay.callback.JFTBindCardConfirmCallback;
import app.util3.AppUtils;

public class QuickDredgeSMSVerificationActivity_ViewBinding implements Unbinder {
  public QuickDredgeSMSVerificationActivity target;

  public View completeInfoNextView;

  public QuickDredgeSMSVerificationActivity_ViewBinding(
      final QuickDredgeSMSVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.completeActionBar = Utils.findRequiredViewAsType(source, R.id.complete_actionBar, "field 'completeActionBar'", ActionBarView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'smsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete_info_next, "field 'completeInfoNext' and method 'onViewClicked'");
    target.completeInfoNext = Utils.castView(view, R.id.complete_info_next, "field 'completeInfoNext'", Button.class);
    completeInfoNextView = view;
    // This listener does not call an activity method, so the confirm request is built here and any
    // change to it belongs here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showToggle(target.getString(R.string.loading), false);
        // One assignment stores the code on target.smsCode and in the local variable, so both hold
        // the same text.
        String smsCode = target.smsCode = target.smsEt.getText().toString();
        String tradeNo = target.tradeNo;
        PrefsSystemApi model = target.presenter.bankCardModel;
        // No request is sent when the presenter has no model; the response goes through
        // JFTBindCardConfirmCallback with the model and its listener.
        if (model != null) {
          JSONObject params = LogMessages.buildJson("smscode", smsCode, "tradeNo", tradeNo);
          AppUtils.post(ApiUrls.JFT_BIND_CARD_CONFIRM, params, new JFTBindCardConfirmCallback(model, model.listener));
        }
      }
    });
    // Looked up after the listener is attached; the order has no effect, because this view gets no
    // listener.
    target.mobileNumberHintTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_hint_tv, "field 'mobileNumberHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickDredgeSMSVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeActionBar = null;
    target.mobileNumberTv = null;
    target.smsEt = null;
    target.completeInfoNext = null;
    target.mobileNumberHintTv = null;

    // Removing the listener keeps a late tap from posting through a released activity.
    completeInfoNextView.setOnClickListener(null);
    completeInfoNextView = null;
  }
}
