/*
 * Binds the no-card payment screen's views into FastPaymentNocardActivity's annotated fields and
 * routes clicks on the camera icon and the next button to its onViewClicked. Each lookup throws if
 * the required view is missing or of another type. The two clickable views are kept in this
 * binding so that unbind can later remove their listeners. unbind works once and throws on a
 * second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;

public class FastPaymentNocardActivity_ViewBinding implements Unbinder {
  public FastPaymentNocardActivity target;

  /**
   * Camera icon view, kept only for listener removal in unbind.
   */
  public View view2131296614;

  /**
   * Next button view, kept for the same listener removal.
   */
  public View view2131297468;

  public FastPaymentNocardActivity_ViewBinding(final FastPaymentNocardActivity target, View source) {
    this.target = target;

    View view;
    // The plain View is needed for both the typed field and the listener, so it is fetched once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.camera_bankcard, "field 'cameraBankcard' and method 'onViewClicked'");
    target.cameraBankcard = Utils.castView(view, R.id.camera_bankcard, "field 'cameraBankcard'", AppCompatImageView.class);
    view2131296614 = view;
    // Debounced so rapid repeated taps on the camera icon reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fastPaymentActionBar = Utils.findRequiredViewAsType(source, R.id.fastpayment_actionbar, "field 'fastPaymentActionBar'", ActionBarView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.payeeTv = Utils.findRequiredViewAsType(source, R.id.payee, "field 'payeeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumberEt'", BankCardEditText.class);
  }

  @Override
  public void unbind() {
    FastPaymentNocardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so a repeated unbind throws above.
    this.target = null;

    target.cameraBankcard = null;
    target.fastPaymentActionBar = null;
    target.moneyTv = null;
    target.payeeTv = null;
    target.nextBtn = null;
    target.cardNumberEt = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
