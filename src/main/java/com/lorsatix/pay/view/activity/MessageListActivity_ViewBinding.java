/*
 * Binds MessageListActivity's views and sends clicks on five of them to the activity's single
 * onViewClicked method. The constructor fills the activity's image and text fields, keeps each
 * clickable view in a field of its own and attaches a debouncing listener to it. unbind nulls the
 * activity's fields and removes those listeners, and it may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners; the activity
   * holds no field for three of them.
   */
  public View backMineView;
  public View systemMessageFrameView;
  public View systemMessageView;
  public View actionMessageFrameView;
  public View actionMessageView;

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the raw lookup comes first so the listener can
    // be attached whatever type the field has.
    View view;
    target.systemNewMessage = Utils.findRequiredViewAsType(source, R.id.systemNewMessage, "field 'systemNewMessage'", ImageView.class);
    target.actionNewMessage = Utils.findRequiredViewAsType(source, R.id.actionNewMessage, "field 'actionNewMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backMine, "field 'backMine' and method 'onViewClicked'");
    // castView only checks that backMine is a RadioButton; the result is not stored, but the type
    // check still applies.
    RadioButton backMine = Utils.castView(view, R.id.backMine, "field 'backMine'", RadioButton.class);
    backMineView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views send clicks into this one method, which must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemMessageFrameLayout, "field 'systemMessageFrameLayout' and method 'onViewClicked'");
    FrameLayout systemMessageFrameLayout = Utils.castView(view, R.id.systemMessageFrameLayout, "field 'systemMessageFrameLayout'", FrameLayout.class);
    systemMessageFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemMessage, "field 'systemMessage' and method 'onViewClicked'");
    // systemMessage is both a field on the activity and a click target, so it gets a cast and a
    // listener.
    target.systemMessage = Utils.castView(view, R.id.systemMessage, "field 'systemMessage'", TextView.class);
    systemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionMessageFrameLayout, "field 'actionMessageFrameLayout' and method 'onViewClicked'");
    FrameLayout actionMessageFrameLayout = Utils.castView(view, R.id.actionMessageFrameLayout, "field 'actionMessageFrameLayout'", FrameLayout.class);
    actionMessageFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionMessage, "field 'actionMessage' and method 'onViewClicked'");
    target.actionMessage = Utils.castView(view, R.id.actionMessage, "field 'actionMessage'", TextView.class);
    actionMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // messageContent must be a FrameLayout in the layout or the constructor throws, even though it
    // is not stored.
    FrameLayout messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // Clearing target first makes any later unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemNewMessage = null;
    target.actionNewMessage = null;
    target.systemMessage = null;
    target.actionMessage = null;

    // Each listener holds a reference to target, so it is removed before the stored view is
    // dropped.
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
