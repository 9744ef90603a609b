package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  public MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.messageDetailsActionBar = Utils.findRequiredViewAsType(source, 2131297370, "field 'messageDetailsActionBar'", ActionBarView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, 2131297369, "field 'messageContent'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, 2131297372, "field 'messageTitle'", TextView.class);
    TextView messageCompany = Utils.findRequiredViewAsType(source, 2131297368, "field 'messageCompany'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, 2131297371, "field 'messageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageDetailsActionBar = null;
    target.messageContent = null;
    target.messageTitle = null;
    target.messageTime = null;
  }
}
