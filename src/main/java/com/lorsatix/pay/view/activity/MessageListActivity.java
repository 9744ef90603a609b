package com.lorsatix.pay.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.fragment.ActionMessageListFragment;
import com.lorsatix.pay.view.fragment.SystemMessageListFragment;
import com.lorsatix.pay.view.javabean.SysNoteList;
import com.lorsatix.pay.view.javabean.SysNoteRead;
import com.umeng.message.PushAgent;


import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.systemMessage)        public TextView systemMessage;                                 // 系统通知
    @BindView(R.id.actionMessage)        public TextView actionMessage;                                 // 活动消息

    @BindView(R.id.systemNewMessage)        public ImageView systemNewMessage;                             // 系统通知新消息
    @BindView(R.id.actionNewMessage)        public ImageView actionNewMessage;                             // 活动消息新消息

    public FragmentManager fragmentManager;                                                            // 片段管理器
    public FragmentTransaction fragmentTransaction;                                                    // 片段处理器
    public Fragment fragment;

    public Intent intent;
    public String logTag5 = "MessageList";
    public int systemNewMessageCount = 0;
    public int actionNewMessageCount;

    public static Handler sharedHandler;
    public int messageType = 0;

    public PayCallbackP presenter28;

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if(systemNewMessageCount > 0)
                    systemNewMessageCount--;

                if (fragment instanceof SystemMessageListFragment) {
                    systemNewMessage.setVisibility(systemNewMessageCount == 0 ? View.GONE : View.VISIBLE);
                }

                // 通知主页面刷新消息数量
                Message message = new Message();
                message.what = 251;
                message.arg1 = systemNewMessageCount;

                MessageListActivity.sharedHandler.sendMessage(message);
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);

        // 友盟消息推送统计
        PushAgent.getInstance(this).onAppStart();

        //获取 Window 对象
        Window window = getWindow();
        //设置全透明半透明，灰透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        // 移除与状态栏同高的占位视图
        if (mChildView != null && mChildView.getLayoutParams() != null) {
            int height = mChildView.getLayoutParams().height;
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (height == statusBarHeight) {
                mContentView.removeView(mChildView);
            }
        }
        if (mContentView.getChildAt(0) != null) {
            mContentView.getChildAt(0).setFitsSystemWindows(false);
        }

        intent = getIntent();
        systemNewMessageCount = intent.getIntExtra("newSystemMessageCount", 0);

        Logger.info(logTag5, "onCreate(); newSystemMessageCount = " + systemNewMessageCount);

        presenter28 = new PayRecordPresenter(this);
        if (appPrefs.preferences.getInt("first_message", 0) == 0) {
            appPrefs.editor.putInt("first_message", 1);
            appPrefs.editor.commit();
            loadMessages(0);
        }

        fragment = new SystemMessageListFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.messageContent, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appPrefs.editor.putInt("first_message", 0);
        appPrefs.editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logTag5, "onResume(); newSystemMessageCount = " + systemNewMessageCount);

        if(messageType == 1) {
            if (systemNewMessageCount > 0) {
                systemNewMessage.setVisibility(View.VISIBLE);
            } else {
                systemNewMessage.setVisibility(View.GONE);
            }
        } else if (messageType == 2) {
            if (actionNewMessageCount > 0) {
                actionNewMessage.setVisibility(View.VISIBLE);
            } else {
                actionNewMessage.setVisibility(View.GONE);
            }

        } else if (messageType == 0) {
            if (systemNewMessageCount > 0) {
                systemNewMessage.setVisibility(View.VISIBLE);
            } else {
                systemNewMessage.setVisibility(View.GONE);
            }

            if (actionNewMessageCount > 0) {
                actionNewMessage.setVisibility(View.VISIBLE);
            } else {
                actionNewMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        if (data instanceof SysNoteList) {
            List<SysNoteList.RowsBean> sysNotes = ((SysNoteList)data).getRows();
            if(sysNotes == null) {
                if (messageType == 1) {
                    systemNewMessage.setVisibility(View.GONE);
                } else if (messageType == 2) {
                    actionNewMessage.setVisibility(View.GONE);
                } else if (messageType == 0) {
                    systemNewMessage.setVisibility(View.GONE);
                    actionNewMessage.setVisibility(View.GONE);
                }
            } else {
                systemNewMessageCount = 0;
                actionNewMessageCount = 0;

                for (int i = 0; i < sysNotes.size(); i++) {
                    SysNoteList.RowsBean item = sysNotes.get(i);
                    if (item.getNoteType() == 1) {
                        if(item.getIsRead() == 0) {
                            systemNewMessageCount++;
                        }
                    } else if (item.getNoteType() == 2) {
                        if(item.getIsRead() == 0) {
                            actionNewMessageCount++;
                        }
                    }
                }
            }

            if (messageType == 1) {
                systemNewMessage.setVisibility(systemNewMessageCount == 0 ? View.GONE : View.VISIBLE);
            } else if (messageType == 2) {
                actionNewMessage.setVisibility(actionNewMessageCount == 0 ? View.GONE : View.VISIBLE);
            } else if (messageType == 0) {
                systemNewMessage.setVisibility(systemNewMessageCount == 0 ? View.GONE : View.VISIBLE);
                actionNewMessage.setVisibility(actionNewMessageCount == 0 ? View.GONE : View.VISIBLE);
            }

            if(fragment instanceof SystemMessageListFragment) {
                SystemMessageListFragment sysFragment = (SystemMessageListFragment) fragment;
                if (sysNotes == null || sysNotes.size() == 0) {
                    sysFragment.noSystemMessageLayout.setVisibility(View.VISIBLE);
                    sysFragment.systemMessageRefresh.setVisibility(View.GONE);
                } else {
                    // 只显示系统通知类型的消息
                    ArrayList<SysNoteList.RowsBean> systemNotes = new ArrayList<>();
                    sysFragment.noSystemMessageLayout.setVisibility(View.GONE);
                    sysFragment.systemMessageRefresh.setVisibility(View.VISIBLE);
                    for (int i = 0; i < sysNotes.size(); i++) {
                        if (sysNotes.get(i).getNoteType() == 1) {
                            systemNotes.add(sysNotes.get(i));
                        }
                    }
                    if (systemNotes.size() == 0) {
                        sysFragment.noSystemMessageLayout.setVisibility(View.VISIBLE);
                        sysFragment.systemMessageRefresh.setVisibility(View.GONE);
                    } else {
                        sysFragment.adapter.notes = systemNotes;
                        sysFragment.adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof ActionMessageListFragment) {
                ActionMessageListFragment actFragment = (ActionMessageListFragment) fragment;
                if (sysNotes == null || sysNotes.size() == 0) {
                    actFragment.noActionMessage.setVisibility(View.VISIBLE);
                    actFragment.systemMessageRefresh.setVisibility(View.GONE);
                } else {
                    actFragment.noActionMessage.setVisibility(View.GONE);
                    actFragment.systemMessageRefresh.setVisibility(View.VISIBLE);
                    actFragment.adapter.notes = sysNotes;
                    actFragment.adapter.notifyDataSetChanged();
                }
            }
        } else if (data instanceof SysNoteRead) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = systemNewMessageCount;
            messageHandler.sendMessage(message);
        }
    }

    /** 点击事件 */
    @OnClick({R.id.systemMessageFrameLayout, R.id.systemMessage, R.id.actionMessageFrameLayout, R.id.actionMessage, R.id.backMine})
    public void onViewClicked(View view) {
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.systemMessageFrameLayout:
            case R.id.systemMessage:
                messageType = 1;
                fragment = new SystemMessageListFragment(); // System Notifications
                systemMessage.setTextColor(getResources().getColor(R.color.theme_blue_text));
                systemMessage.setBackgroundResource(R.drawable.message_tab_left_selected);
                actionMessage.setTextColor(getResources().getColor(R.color.text_tab_normal));
                actionMessage.setBackgroundResource(R.drawable.message_tab_right_normal);
                break;
            case R.id.actionMessageFrameLayout:
            case R.id.actionMessage:
                messageType = 2;
                fragment = new ActionMessageListFragment();
                systemMessage.setTextColor(getResources().getColor(R.color.text_tab_normal));
                systemMessage.setBackgroundResource(R.drawable.message_tab_left_normal);
                actionMessage.setTextColor(getResources().getColor(R.color.theme_blue_text));
                actionMessage.setBackgroundResource(R.drawable.message_tab_right_selected);
                break;
            case R.id.backMine:
                finish();
                break;
        }

        fragmentTransaction.replace(R.id.messageContent, fragment);
        fragmentTransaction.commit();
    }

    public void loadMessages(int messageType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToggle(getString(R.string.loading), false);
            }
        });

        if (messageType == 1) {
            this.messageType = 1;
            ((PayRecordPresenter) presenter28).queryNotesByType(1);
        } else if (messageType == 2) {
            this.messageType = 2;
            ((PayRecordPresenter) presenter28).queryNotesByType(2);
        } else if (messageType == 0) {
            this.messageType = 0;
            ((PayRecordPresenter) presenter28).queryNotesByType(0);
        }
    }
}
