/*
 * A narrower form of the category screen that inflates the same layout and shows either service
 * categories or channels, chosen by scanFrom. onCreate reads channel rows and labels from the
 * intent, builds both adapters and shows one list. When categories are shown it asks the presenter
 * for them, and onSuccess installs the GetServiceType rows into the category adapter.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.pay.module.view.listener.BusinessCategoryBarListener;
import app.view.listener.BusinessCategoryPosItemClickListener;
import app.pay.module.view.listener.BusinessCategoryTypeClickListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.BusinessCategoryAdapter;
import com.lorsatix.pay.view.adapter.BusinessPayAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetServiceType;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class BusinessCategoryPOSActivity extends BaseActivity {

    @BindView(R.id.business_category_bar)
    public ActionBarView businessCategoryBar;

    @BindView(R.id.type_lv)
    public ListView typeLv;

    @BindView(R.id.pay_lv)
    public ListView payLv;

    public PayCallbackP presenter;

    public BusinessCategoryAdapter categoryAdapter;
    public BusinessPayAdapter payAdapter;

    public int scanFrom = 0;
    public String categoryTypeStr = "";
    public String payStr;

    public Intent intent;

    public List<GetZDBusChannelList.RowsBean> channelRows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_category);
        ButterKnife.bind(this);
        // With no application instance, onCreate stops before the activity joins
        // MyApplication.activities.
        if (MyApplication.getInstance() == null) {
            throw new NullPointerException();
        }
        MyApplication.activities.add(this);
        PushAgent.getInstance(this).onAppStart();

        presenter = new PayRecordPresenter(this);

        intent = getIntent();
        channelRows = (List<GetZDBusChannelList.RowsBean>) intent.getSerializableExtra("channelrowsList");
        scanFrom = intent.getIntExtra("scanFrom", 0);
        categoryTypeStr = intent.getStringExtra("categoryTypeStr");
        payStr = intent.getStringExtra("payStr");

        categoryAdapter = new BusinessCategoryAdapter(this, categoryTypeStr);
        payAdapter = new BusinessPayAdapter(this, payStr);
        // channels takes the intent's list directly, replacing the adapter's own list.
        payAdapter.channels = channelRows;

        // The right button gets empty text and, unlike the other category screen, no branch hides
        // it.
        setupActionBar(businessCategoryBar, getString(R.string.ui_business_category_title), "", 2, new BusinessCategoryBarListener(this));

        // Only 1 and 3 show categories; every other value, including the default 0, shows channels
        // on payLv.
        if (scanFrom != 1 && scanFrom != 3) {
            payLv.setVisibility(View.VISIBLE);
            typeLv.setVisibility(View.GONE);
            payLv.setAdapter(payAdapter);
            payLv.setOnItemClickListener(new BusinessCategoryPosItemClickListener(this));
        } else {
            // The category list starts empty because categories are not passed in;
            // queryBankRecords requests them and onSuccess fills the adapter.
            payLv.setVisibility(View.GONE);
            typeLv.setVisibility(View.VISIBLE);
            typeLv.setAdapter(categoryAdapter);
            typeLv.setOnItemClickListener(new BusinessCategoryTypeClickListener(this));
            ((PayRecordPresenter) presenter).queryBankRecords();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Only GetServiceType results are handled; null rows keep the current categories, and no
        // loading indicator is hidden here.
        if (result instanceof GetServiceType) {
            GetServiceType getServiceType = (GetServiceType) result;
            List<GetServiceType.RowsBean> rows = getServiceType.getRows();
            if (rows == null) {
                return;
            }
            categoryAdapter.types = rows;
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
