/*
 * Shows a list of cycle strings passed in the launching intent. The timeStr extra goes to the
 * adapter, and the list replaces the adapter's contents when it is not empty. Taps on a row go to
 * TimeQuickItemClickListener, and the action bar close goes to TimeQuickCloseListener.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.TimeAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.view.listener.TimeQuickItemClickListener;
import app.view.listener.TimeQuickCloseListener;

import java.util.List;

/**
 * Description: 周期列表界面
 */
public class TimeQuickActivity extends BaseActivity {
    public TimeAdapter adapter;
    public Context context;
    public Intent intent;
    public List<String> timeList;
    @BindView(R.id.time_quick_action_bar)
    public ActionBarView timeQuickActionBar;//actionbar，头部
    @BindView(R.id.time_quick_lv)
    public ListView timeQuickLv;//周期列表


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_quick);
        ButterKnife.bind(this);
        intent = getIntent();
        context = this;
        String timeStr = intent.getStringExtra("timeStr");
        // Unchecked cast of the serialized extra; the caller must supply a timeList, because its
        // size is read next.
        timeList = (List<String>) intent.getSerializableExtra("timeList");
        adapter = new TimeAdapter(context, timeStr);
        timeQuickLv.setAdapter(adapter);
        timeQuickLv.setOnItemClickListener(new TimeQuickItemClickListener(this));
        // An empty list leaves the adapter's own list untouched.
        if (timeList.size() != 0) {
            adapter.timeList = timeList;
            adapter.notifyDataSetChanged();
        }
        setupActionBar(timeQuickActionBar, "选择周期", "", 2, new TimeQuickCloseListener(this));

    }

}
