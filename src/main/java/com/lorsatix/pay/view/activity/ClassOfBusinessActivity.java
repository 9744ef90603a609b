/*
 * Shows the first level of business categories in a ListView filled by ClassOfBusinessAdapter.
 * Item taps and the action bar's back action go to listener objects that receive this activity.
 * The intent field holds a new empty Intent rather than the launching one, and those listeners can
 * reach it through the public field.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ClassOfBusinessAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.view.listener.ClassOfBusinessFinishListener;
import app.view.listener.ClassOfBusinessItemClickListener;

/**
 * 新增类型(一级)
 */
public class ClassOfBusinessActivity extends BaseActivity {

    // 控件绑定 -- S
    @BindView(R.id.class_bar)
    public ActionBarView classBar;
    @BindView(R.id.class_lv)
    public ListView classLv;
    // 控件绑定 -- E

    public Intent intent;
    public Context context;

    /**
     * Used as the action bar title when setupActionBar runs in onCreate.
     */
    public String title = "测试";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_of_business);
        context = this;
        ButterKnife.bind(this);
        intent = new Intent();
        setupActionBar(classBar, title, "", 2, new ClassOfBusinessFinishListener(this));
        ClassOfBusinessAdapter adapter = new ClassOfBusinessAdapter(context);
        classLv.setAdapter(adapter);
        classLv.setOnItemClickListener(new ClassOfBusinessItemClickListener(this));

    }


}
