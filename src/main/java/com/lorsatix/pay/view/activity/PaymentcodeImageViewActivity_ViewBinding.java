/*
 * Butter Knife binding for PaymentcodeImageViewActivity: it assigns the image and label views to
 * the activity's fields and wires the close and save views to the activity's onClick through
 * DebouncingOnClickListener, which drops repeated clicks arriving in quick succession. Both
 * clickable views are kept in fields so unbind can remove their listeners. Lookups throw if a view
 * is missing or of the wrong type.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PaymentcodeImageViewActivity_ViewBinding implements Unbinder {
  public PaymentcodeImageViewActivity target;

  /**
   * These hold the clickable views only so unbind can detach their listeners.
   */
  public View closeButtonView;
  public View saveTextView;

  @UiThread
  public PaymentcodeImageViewActivity_ViewBinding(PaymentcodeImageViewActivity target,
      View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.imageCl = Utils.findRequiredViewAsType(source, R.id.image_cl, "field 'imageCl'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onClick'");
    // castView only checks the view's type; the local is not used afterwards.
    ImageView closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views forward to the same onClick, which branches on the view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    TextView saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userShortNameTv = Utils.findRequiredViewAsType(source, R.id.user_short_name_tv, "field 'userShortNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentcodeImageViewActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.imageCl = null;
    target.userShortNameTv = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
  }
}
