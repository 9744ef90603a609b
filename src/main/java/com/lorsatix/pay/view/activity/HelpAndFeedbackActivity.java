/*
 * Shows the help and feedback screen: inflates its layout, binds the action bar, adds itself to
 * MyApplication.activityList, reports the start to the Umeng push agent, and sets the bar title
 * with an empty right-hand text and HelpFeedbackListener.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.view.listener.HelpFeedbackListener;

public class HelpAndFeedbackActivity extends BaseActivity  {

    @BindView(R.id.help_action_bar)
    public ActionBarView helpActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();

        setupActionBar(helpActionBar,getString(R.string.help_title),"",1,new HelpFeedbackListener(this));
    }
}
