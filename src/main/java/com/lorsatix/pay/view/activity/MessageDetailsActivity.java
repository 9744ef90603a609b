/*
 * Shows one system message in full, taking the message from the launching Intent and filling a
 * title, time and content view from it. onCreate inflates the layout, binds the views, registers
 * the screen in the application's shared activity list, reports the app start to push analytics,
 * sets up the action bar and then copies the message's fields into the views.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.SysNoteList;
import com.umeng.message.PushAgent;

import app.view.listener.MessageDetailsFinishListener;

public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.messageDetailsActionBar)     public ActionBarView messageDetailsActionBar;
    @BindView(R.id.messageContent)     public TextView messageContent;
    @BindView(R.id.messageTitle)     public TextView messageTitle;
    @BindView(R.id.messageTime)     public TextView messageTime;

    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Binding has to run after setContentView so the views exist, and before the setText calls
        // below that read the bound fields.
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);

        // 友盟消息推送统计
        PushAgent.getInstance(this).onAppStart();

        // Leaving the bar is handled by MessageDetailsFinishListener, which is given this
        // activity.
        setupActionBar(messageDetailsActionBar, getString(R.string.message_details), "", 2, new MessageDetailsFinishListener(this));

        intent = getIntent();
        // The caller must put a SysNoteList.RowsBean under the key "sysMessageItem"; without it
        // item is null and the next line throws a NullPointerException.
        SysNoteList.RowsBean item = (SysNoteList.RowsBean)intent.getSerializableExtra("sysMessageItem");
        messageTitle.setText(item.getNoteTitle());
        messageTime.setText(item.getInsertDate());
        messageContent.setText(item.getNoteContent());
    }

}
