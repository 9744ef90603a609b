/*
 * Shows bank card limits per payment channel. onCreate reads busChannelId from the intent, creates
 * the presenters and wires the refresh layout and the grid, with listeners that get this activity.
 * Every result arrives in onSuccess, which branches on its type. A channel list fills the grid
 * and, while isAutoSelect is true, picks the first channel and calls
 * presenter33.queryBusChannelById. A GetBankAmountListNew result fills limitLv through a new
 * MyLimitAdapter. busChannelId, channelRows, gridAdapter and amountList carry state between these
 * callbacks.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyLimitAdapter;
import com.lorsatix.pay.view.adapter.MyLimitGridViewAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankAmountList;
import com.lorsatix.pay.view.javabean.GetBankAmountListNew;
import com.lorsatix.pay.view.javabean.GetDKBankCardList;
import com.lorsatix.pay.view.javabean.GetProductZdBusChannelList;
import com.lorsatix.pay.view.view.LimitListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BankCardPresenter2;
import app.view.listener.MyLimitFinishListener;
import app.view.listener.MyLimitItemClickListener;
import app.view.listener.MyLimitLoadMoreListener;
import app.view.listener.MyLimitRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的——我的额度
 */
public class MyLimitActivity extends BaseActivity {


    @BindView(R.id.limit_actionBar)
    public ActionBarView limitActionBar;//ActionBar
    @BindView(R.id.limit_lv)
    public LimitListView limitLv;//ListView
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;//smartRefreshLayout刷新控件

    @BindView(R.id.limit_empty_layout)
    public LinearLayout limitEmptyLayout;//空布局
    @BindView(R.id.limit_gv)
    public GridView limitGv;//银行卡通道数据展示列表
    @BindView(R.id.limit_sv)
    public ScrollView limitSv;//滚动视图

    /**
     * Created in onCreate; onConnectionChanged and the auto-select step of onSuccess both query
     * channels through it.
     */
    public BankCardPresenter presenter33;//P 层

    public MyLimitAdapter adapter;//适配器
    public Intent intent;
    public Context context;
    public MyLimitGridViewAdapter gridAdapter;

    /**
     * Starts as the intent extra. Auto-select replaces it with the first channel's id. Every
     * queryBusChannelById call here passes it.
     */
    public String busChannelId; //银行卡通道ID 列表数据

    /*接收银行卡通道列表获取的数据*/
    public List<GetProductZdBusChannelList.RowsBean> channelRows;


    @Override
    public void onConnectionChanged(String code) {//code处理
        // Any code except "unknown" shows the loading toggle and queries the current channel
        // again. A null code also takes this branch, since equals is called on the literal.
        if (!"unknown".equals(code)) {
            showToggle(getString(R.string.pay_load_status), false);
            presenter33.queryBusChannelById(busChannelId);
        } else {
            super.onConnectionChanged(code);
        }
    }

    public List<GetBankAmountListNew.RowsBean> amountRows;
    /**
     * While true, each channel-list result selects position 0 and queries it. Nothing in this
     * class sets it false.
     */
    public boolean isAutoSelect = true;//默认程序切换

    /**
     * Starts empty, but onSuccess points it at the server's row list, so the adapter ends up
     * holding that list.
     */
    public List<GetBankAmountListNew.RowsBean> amountList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {//activity声明周期 第一
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_limit);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushAtivity(this);
        PushAgent.getInstance(MyLimitActivity.this).onAppStart();
        intent = getIntent();
        context = this;
        busChannelId = intent.getStringExtra("busChannelId");
        setupActionBar(limitActionBar, "银行卡额度", "", 2, new MyLimitFinishListener(MyLimitActivity.this));//actionBar

        limitSv.smoothScrollTo(0, 0);//滚动视图

        new BankCardPresenter2(MyLimitActivity.this);
        presenter33 = new BankCardPresenter(MyLimitActivity.this);

        smartRefresh.setEnableLoadMore(false);// 启用/禁用上拉加载更多功能
        smartRefresh.setEnableFooterFollowWhenLoadFinished(true);// 加载完成时Footer跟随内容

        smartRefresh.setOnRefreshListener(new MyLimitRefreshListener(MyLimitActivity.this)); //下拉刷新监听
        smartRefresh.setOnLoadMoreListener(new MyLimitLoadMoreListener(MyLimitActivity.this));

        limitGv.setOnItemClickListener(new MyLimitItemClickListener(MyLimitActivity.this));

        gridAdapter = new MyLimitGridViewAdapter(MyLimitActivity.this);
        limitGv.setAdapter(gridAdapter);
    }


    @Override
    public void onSuccess(Object object) {

        //finish刷新的动画
        smartRefresh.finishRefresh();
        // Both calls run before the type checks, so a result of any type stops the refresh
        // animation and marks load-more as finished.
        smartRefresh.finishLoadMoreWithNoMoreData();// 完成加载并标记没有更多数据

        // Null rows show the empty layout and return. A non-empty list shows the refresh layout,
        // and an empty list shows the empty layout.
        if (object instanceof GetDKBankCardList) {
            hideProgress();

            List<GetDKBankCardList.RowsBean> rows = ((GetDKBankCardList) object).getRows();

            if (rows == null) {
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                return;
            }
            if (rows.size() > 0) {
                limitEmptyLayout.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);


                // Appends one blank row, so a list of 3 rows has 4 afterwards.
                rows.add(new GetDKBankCardList.RowsBean());
            } else {
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }


        } else if (object instanceof GetBankAmountList) {
            hideProgress();

            List<GetBankAmountList.RowsBean> rows = ((GetBankAmountList) object).getRows();
            if (rows == null) {
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                return;
            }
            if (rows.size() > 0) {
                limitEmptyLayout.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);

                // 加个空item
                rows.add(new GetBankAmountList.RowsBean());

            } else {
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }


        } else if (object instanceof GetProductZdBusChannelList) {
            hideProgress();

            channelRows = ((GetProductZdBusChannelList) object).getRows();
            // A null or empty list hides the grid and the refresh layout and returns before
            // auto-select, so no channel query is sent.
            if (channelRows == null || channelRows.size() == 0) {
                limitGv.setVisibility(View.GONE);
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                return;
            }

            // With one channel the grid stays hidden and gridAdapter keeps its old data, but
            // auto-select below still queries that channel.
            if (channelRows.size() == 1) {
                limitGv.setVisibility(View.GONE);


            } else {

                limitGv.setVisibility(View.VISIBLE);
                // Columns match the channel count, up to 4. Two channels give 2 columns; six
                // channels give 4 columns over 2 rows.
                if (channelRows.size() < 4) {
                    limitGv.setNumColumns(channelRows.size());
                } else {
                    limitGv.setNumColumns(4);

                }
                gridAdapter.dataList = channelRows;
                gridAdapter.notifyDataSetChanged();
            }

            // Makes the first channel current: its id replaces busChannelId, the grid highlights
            // position 0, and presenter33 queries that id.
            if (isAutoSelect) {// 默认程序自动切换
                busChannelId = channelRows.get(0).getZdBuschannelId();
                gridAdapter.selectedPosition = 0;
                gridAdapter.notifyDataSetChanged();
                presenter33.queryBusChannelById(busChannelId);
            }

        } else if (object instanceof GetBankAmountListNew) {
            hideProgress();
            GetBankAmountListNew gbl = (GetBankAmountListNew) object;

            // Empties the previous result's rows, which the current adapter still holds, before
            // amountList points at the new rows.
            amountList.clear();

            amountRows = gbl.getRows();
            amountList=amountRows;
            // An empty list shows the empty layout and returns, leaving the earlier adapter on
            // limitLv.
            if (amountList.size() == 0) {//当没有数据的时候
                limitEmptyLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                return;
            }
            limitEmptyLayout.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.VISIBLE);

            adapter = new MyLimitAdapter(context, amountList);
            limitLv.setAdapter(adapter);
        }


    }


}
