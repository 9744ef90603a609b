package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  public View backMineView;
  public View systemMessageFrameView;
  public View systemMessageView;
  public View actionMessageFrameView;
  public View actionMessageView;

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.systemNewMessage = Utils.findRequiredViewAsType(source, 2131298060, "field 'systemNewMessage'", ImageView.class);
    target.actionNewMessage = Utils.findRequiredViewAsType(source, 2131296365, "field 'actionNewMessage'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296480, "field 'backMine' and method 'onViewClicked'");
    RadioButton backMine = Utils.castView(view, 2131296480, "field 'backMine'", RadioButton.class);
    backMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298057, "field 'systemMessageFrameLayout' and method 'onViewClicked'");
    FrameLayout systemMessageFrameLayout = Utils.castView(view, 2131298057, "field 'systemMessageFrameLayout'", FrameLayout.class);
    systemMessageFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298056, "field 'systemMessage' and method 'onViewClicked'");
    target.systemMessage = Utils.castView(view, 2131298056, "field 'systemMessage'", TextView.class);
    systemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296361, "field 'actionMessageFrameLayout' and method 'onViewClicked'");
    FrameLayout actionMessageFrameLayout = Utils.castView(view, 2131296361, "field 'actionMessageFrameLayout'", FrameLayout.class);
    actionMessageFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296360, "field 'actionMessage' and method 'onViewClicked'");
    target.actionMessage = Utils.castView(view, 2131296360, "field 'actionMessage'", TextView.class);
    actionMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    FrameLayout messageContent = Utils.findRequiredViewAsType(source, 2131297369, "field 'messageContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemNewMessage = null;
    target.actionNewMessage = null;
    target.systemMessage = null;
    target.actionMessage = null;

    backMineView.setOnClickListener(null);
    backMineView = null;
    systemMessageFrameView.setOnClickListener(null);
    systemMessageFrameView = null;
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
    actionMessageFrameView.setOnClickListener(null);
    actionMessageFrameView = null;
    actionMessageView.setOnClickListener(null);
    actionMessageView = null;
  }
}
