/*
 * Screen that puts one of four adapters into a shared two-list layout, chosen by the integer extra
 * scanFrom: service categories, quick business types, pay devices or channels. onCreate reads rows
 * and selected labels from the intent, builds all four adapters, seeds those whose rows arrived,
 * and then shows one list with its click listener. Category rows are requested through the
 * presenter, and onSuccess installs them; it also replaces the business type rows.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.BusinessCategoryItemClickListener;
import app.view.listener.BusinessCategoryListener;
import app.view.listener.BusinessCategoryResultListener;
import app.view.listener.BusinessCategorySelectListener;
import app.view.listener.BusinessChannelClickListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.AdvancedQuickBusinessTypeAdapter;
import com.lorsatix.pay.view.adapter.BusinessCategoryAdapter;
import com.lorsatix.pay.view.adapter.BusinessPayAdapter;
import com.lorsatix.pay.view.adapter.PayPOSDeviceAdatper;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetJFTBusinessList;
import com.lorsatix.pay.view.javabean.GetJHPayType;
import com.lorsatix.pay.view.javabean.GetServiceType;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class BusinessCategoryActivity extends BaseActivity {

    @BindView(R.id.business_category_bar)
    public ActionBarView businessCategoryBar;

    @BindView(R.id.type_lv)
    public ListView typeLv;

    @BindView(R.id.pay_lv)
    public ListView payLv;

    public BankCardPresenter2 helper;
    /**
     * Declared as PayCallbackP but built as PayRecordPresenter in onCreate, which is what makes
     * the cast before queryBankRecords hold.
     */
    public PayCallbackP presenter;

    public BusinessCategoryAdapter categoryAdapter;
    public BusinessPayAdapter payAdapter;
    public AdvancedQuickBusinessTypeAdapter quickTypeAdapter;
    public PayPOSDeviceAdatper payPosAdapter;

    /**
     * 0 unless the intent sets it; 1 and 3 show categories, 4 pay devices, 5 business types and
     * any other value channels.
     */
    public int scanFrom = 0;
    public String categoryTypeStr = "";
    public String businessName;

    public String payStr;

    public String payPosDeviceTypeStr;

    public Intent intent;

    public List<GetZDBusChannelList.RowsBean> channelRows = new ArrayList<>();
    public List<GetJFTBusinessList.RowsBean> typeRows = new ArrayList<>();
    public List<GetJHPayType.RowsBean> payPosRows;

    public String jhAreaId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_category);
        ButterKnife.bind(this);
        // Throws before the activity is added to MyApplication.activities, so a screen is not
        // registered when there is no application instance.
        if (MyApplication.getInstance() == null) {
            throw new NullPointerException();
        }
        MyApplication.activities.add(this);
        PushAgent.getInstance(this).onAppStart();

        helper = new BankCardPresenter2(this);
        presenter = new PayRecordPresenter(this);

        intent = getIntent();
        jhAreaId = intent.getStringExtra("jhV3AreaId");
        // getSerializableExtra returns null when the extra is absent, which replaces the empty
        // default list with null; the null checks below cover this.
        channelRows = (List<GetZDBusChannelList.RowsBean>) intent.getSerializableExtra("channelrowsList");
        payPosRows = (List<GetJHPayType.RowsBean>) intent.getSerializableExtra("PayPosDeciveRowsBeanList");
        typeRows = (List<GetJFTBusinessList.RowsBean>) intent.getSerializableExtra("typeRows");
        scanFrom = intent.getIntExtra("scanFrom", 0);
        categoryTypeStr = intent.getStringExtra("categoryTypeStr");
        businessName = intent.getStringExtra("businessName");
        payStr = intent.getStringExtra("payStr");
        payPosDeviceTypeStr = intent.getStringExtra("payPosDeviceTypeStr");

        categoryAdapter = new BusinessCategoryAdapter(this, categoryTypeStr);
        quickTypeAdapter = new AdvancedQuickBusinessTypeAdapter(this, businessName);
        payAdapter = new BusinessPayAdapter(this, payStr);
        // Null rows leave each adapter with whatever list it created itself; payAdapter is not
        // notified because no list is attached to it yet.
        if (channelRows != null) {
            payAdapter.channels = channelRows;
        }
        payPosAdapter = new PayPOSDeviceAdatper(this, payPosDeviceTypeStr);
        if (payPosRows != null) {
            payPosAdapter.items = payPosRows;
            payPosAdapter.notifyDataSetChanged();
        }
        if (typeRows != null) {
            quickTypeAdapter.items = typeRows;
            quickTypeAdapter.notifyDataSetChanged();
        }

        // The right button text is set here for all cases; branches other than 5 hide it again,
        // while 5 sets the same text once more.
        setupActionBar(businessCategoryBar, getString(R.string.ui_business_category_title), "刷新", 2, new BusinessCategoryListener(this));

        // Example: with no scanFrom extra the value is 0, which matches neither 4 nor 5, so payLv
        // shows channels through payAdapter.
        if (scanFrom != 1 && scanFrom != 3) {
            if (scanFrom == 4) {
                businessCategoryBar.hideRightTvBtn();
                typeLv.setVisibility(View.GONE);
                payLv.setVisibility(View.VISIBLE);
                payLv.setAdapter(payPosAdapter);
                payLv.setOnItemClickListener(new BusinessCategorySelectListener(this));
            } else if (scanFrom == 5) {
                businessCategoryBar.setRightBtnText("刷新");
                payLv.setVisibility(View.GONE);
                typeLv.setVisibility(View.VISIBLE);
                typeLv.setAdapter(quickTypeAdapter);
                typeLv.setOnItemClickListener(new BusinessCategoryResultListener(this));
            } else {
                businessCategoryBar.hideRightTvBtn();
                payLv.setVisibility(View.VISIBLE);
                typeLv.setVisibility(View.GONE);
                payLv.setAdapter(payAdapter);
                payLv.setOnItemClickListener(new BusinessChannelClickListener(this));
            }
        } else {
            // Categories are not in the intent, so this list starts empty and queryBankRecords
            // asks for them; onSuccess fills it when a GetServiceType result comes back.
            businessCategoryBar.hideRightTvBtn();
            payLv.setVisibility(View.GONE);
            typeLv.setVisibility(View.VISIBLE);
            typeLv.setAdapter(categoryAdapter);
            typeLv.setOnItemClickListener(new BusinessCategoryItemClickListener(this));
            ((PayRecordPresenter) presenter).queryBankRecords();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Results of other types are ignored; hideLoading runs only for GetJFTBusinessList, and
        // null category rows leave the list as it was.
        if (result instanceof GetServiceType) {
            GetServiceType getServiceType = (GetServiceType) result;
            List<GetServiceType.RowsBean> rows = getServiceType.getRows();
            if (rows == null) {
                return;
            }
            // Gives the adapter the result's own list, so categoryAdapter and the result share the
            // same rows.
            categoryAdapter.types = rows;
            categoryAdapter.notifyDataSetChanged();
        } else if (result instanceof GetJFTBusinessList) {
            hideLoading();

            // typeRows takes the new rows even when empty, but an empty result leaves the adapter
            // showing its previous items. Null rows leave both typeRows and the adapter as they are.
            List<GetJFTBusinessList.RowsBean> rows = ((GetJFTBusinessList) result).getRows();
            if (rows == null) {
                return;
            }
            typeRows = rows;
            if (typeRows.size() > 0) {
                quickTypeAdapter.items = typeRows;
                quickTypeAdapter.notifyDataSetChanged();
            }
        }
    }
}
