/*
 * Shows the second level of business categories as a filterable list with a search box above it.
 * onCreate fills classNames with fixed sample entries and hands them to
 * ClassOfBusinessListAdapter. It also registers listener objects for item taps and for the action
 * bar's 完成 button. Typing in the SearchView calls onQueryTextChange, which either drives the
 * adapter's Filter or restores the full list.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ClassOfBusinessListAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.view.listener.ClassOfBusinessListItemClickListener;
import app.view.listener.ClassOfBusinessListener;

import java.util.ArrayList;

/**
 * 新增类型(二级)
 */

public class ClassOfBusinessListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    // 控件绑定 -- S
    @BindView(R.id.class_list_bar)
    public ActionBarView classListBar;
    @BindView(R.id.class_list_sv)
    public SearchView classListSv;
    @BindView(R.id.class_lv)
    public ListView classLv;
    // 控件绑定 -- E

    public Context context;

    public String title = "测试";
    public ArrayList<String> classNames = new ArrayList<>();
    public ClassOfBusinessListAdapter classAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_of_business_list);
        ButterKnife.bind(this);
        context = this;
        setupActionBar(classListBar, title, "完成", 2, new ClassOfBusinessListener(this));
        // Not iconified, so the search field is expanded from the start instead of showing only an
        // icon.
        classListSv.setIconifiedByDefault(false);
        classNames.add("aaaaa");
        classNames.add("bbbbb");
        classNames.add("ccccc");
        classNames.add("ddddd");
        classNames.add("rrrrr");
        classNames.add("eeeee");
        classNames.add("测试");
        classNames.add("eeaeee");
        classNames.add("示例科技");
        classNames.add("eebrteee");
        classAdapter = new ClassOfBusinessListAdapter(context, classNames);
        classLv.setAdapter(classAdapter);
        classLv.setOnItemClickListener(new ClassOfBusinessListItemClickListener(this));

        classListSv.setOnQueryTextListener(this);
        classLv.setTextFilterEnabled(true);

    }

    /**
     * Returning false leaves the submit to the SearchView's default handling; filtering already
     * happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Non-empty text filters through the adapter's Filter. An empty query sets items back
        // to the full classNames and refreshes directly.
        if (!TextUtils.isEmpty(s)) {
            classAdapter.getFilter().filter(s);
        } else {
            // items is set to the classNames list itself, not a copy, so later changes to
            // classNames show up in the adapter too.
            classAdapter.items = classNames;
            classAdapter.notifyDataSetChanged();
        }
        return true;
    }
}
