/*
 * Connects MessageDetailsActivity's annotated fields to views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each required view by id and checks its type.
 * unbind may run only once per binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  public MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.messageDetailsActionBar = Utils.findRequiredViewAsType(source, R.id.messageDetailsActionBar, "field 'messageDetailsActionBar'", ActionBarView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
    // The lookup is still required, so the layout must contain messageCompany as a TextView even
    // though the result is not stored.
    TextView messageCompany = Utils.findRequiredViewAsType(source, R.id.messageCompany, "field 'messageCompany'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageDetailsActionBar = null;
    target.messageContent = null;
    target.messageTitle = null;
    target.messageTime = null;
  }
}
