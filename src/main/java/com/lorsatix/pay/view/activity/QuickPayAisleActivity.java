/*
 * Lets the user pick one entry from a list handed in by the caller and returns the pick as an
 * activity result. When the "quickPayType" extra is 1 it lists merchants from the "mOpenJHXWRows"
 * extra. Otherwise it lists channels from "channelrowsList". A tap reads the row at that position
 * from the same list the adapter was built from. It writes the row's name and id into the
 * launching Intent, sets RESULT_OK and finishes.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetOpenJHXW;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.umeng.message.PushAgent;

import app.view.listener.QuickPayAisleCallback;
import app.cashier.adapter.ChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商户 - 选择通道
 */
public class QuickPayAisleActivity extends BaseActivity {

    @BindView(R.id.quick_pay_bar)
    public ActionBarView quickPayBar;
    @BindView(R.id.quick_pay_aisle_lv)
    public ListView quickPayAisleLv;

    public Intent intent;
    public ChannelAdapter aisleAdapter;
    public String titleText;
    /**
     * Both lists are replaced in onCreate by the lists deserialized from the extras.
     */
    public List<GetZDBusChannelList.RowsBean> channelRows = new ArrayList<>();
    public List<GetOpenJHXW.RowsBean> mOpenJHXWRows = new ArrayList<>();
    public int quickPayType;
    public String aisleName;
    public String merchantName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_aisle);
        ButterKnife.bind(this);
        intent = getIntent();
        // Reports the app start to the Umeng push agent before any extras are read.
        PushAgent.getInstance(QuickPayAisleActivity.this).onAppStart();

        quickPayType = intent.getIntExtra("quickPayType", 0);
        aisleName = intent.getStringExtra("aisleStr");
        merchantName = intent.getStringExtra("quickMerchantNameStr");
        channelRows = (List<GetZDBusChannelList.RowsBean>) intent.getSerializableExtra("channelrowsList");
        mOpenJHXWRows = (List<GetOpenJHXW.RowsBean>) intent.getSerializableExtra("mOpenJHXWRows");

        // The adapter gets the same list that the click handler indexes, so a tapped position maps
        // to the matching row.
        if (quickPayType == 1) {
            aisleAdapter = new ChannelAdapter(mOpenJHXWRows, merchantName, this);
        } else {
            aisleAdapter = new ChannelAdapter(channelRows, aisleName, this);
        }
        quickPayAisleLv.setAdapter(aisleAdapter);

        if (quickPayType == 1) {
            titleText = "选择商户";
        } else {
            titleText = "选择通道";
        }
        setupActionBar(quickPayBar, titleText, "", 2, new QuickPayAisleCallback(this));

        quickPayAisleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (quickPayType == 1) {
                    GetOpenJHXW.RowsBean rowsBean = mOpenJHXWRows.get(position);
                    String userShortNameStr = rowsBean.getUserShortName();
                    int xwidInt = rowsBean.getXwid();
                    // The extras go into the incoming Intent, so the caller gets its own extras
                    // back along with userShortName and xwid.
                    intent.putExtra("userShortName", userShortNameStr);
                    intent.putExtra("xwid", xwidInt);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A channel pick returns chineseName and busChanneId instead of the merchant
                    // keys.
                    GetZDBusChannelList.RowsBean rowsBean = channelRows.get(position);
                    String channelTitle = rowsBean.getChineseName();
                    String busChannel = rowsBean.getBusChanneId();
                    intent.putExtra("chineseName", channelTitle);
                    intent.putExtra("busChanneId", busChannel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }
}
