/*
 * Shows a paged list of collection records with a total amount and a deal count, sending the query
 * through a pay presenter and drawing the reply in onSuccess. The filters (time range, pay type,
 * money bounds, status, page) live in fields on the activity. The same query is sent from
 * onResume, from onConnectionChanged once the status is known, and after a search result comes
 * back. Times are kept as "yyyy-MM-dd HH:mm:ss" text and reduced to digits just before each query.
 * onSuccess flattens each returned row's detail list into records, replacing them on page 1 and
 * appending them on later pages, then feeds the adapter or shows the empty layout.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.TransactionRecordListItemAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetPayOrder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.CollectionRecordListener;
import app.view.listener.CollectionRecordRefreshListener;
import app.pay.core.ui.listener.CollectionRecordLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收款记录的Activity
 */

public class CollectionRecordActivity extends BaseActivity {
    @BindView(R.id.collection_action_bar)
    public ActionBarView collectionActionBar;
    @BindView(R.id.income_money_tv)
    public TextView incomeMoneyTv;
    @BindView(R.id.amount_tv)
    public TextView amountTv;
    @BindView(R.id.collection_refresh)
    public SmartRefreshLayout collectionRefresh;
    @BindView(R.id.today_record_lv)
    public ListView todayRecordLv;
    @BindView(R.id.today_empty_layout)
    public LinearLayout todayEmptyLayout;

    /**
     * Set to the activity in each onCreate, so a later instance replaces an earlier one.
     */
    public static Activity instance;
    /**
     * Typed as the callback interface, but onCreate always creates a PayPresenter, which is why
     * every query casts it back.
     */
    public PayCallbackL presenter;
    public TransactionRecordListItemAdapter recordAdapter;
    public Context context;
    public Intent intent;
    public String tag = CollectionRecordActivity.class.getSimpleName();
    /**
     * onCreate replaces both with today's range in dashed form before the first onResume query.
     */
    public String startTime = "20180101000000";
    public String endTime = "20180820235959";
    /**
     * The filters are sent to queryTradeRecords unchanged; onActivityResult maps an empty money
     * field to -1.
     */
    public int payType = 1;// 支付方式
    public int txType = 0;// 付款方式
    public int minMoney = -1;// 最小金额
    public int maxMoney = -1;// 最大金额
    public int status = 1;// 交易状态
    public int pageNum = 1;// 第几页数据
    /**
     * Rows requested per page; load-more pages advance pageNum, and onSuccess reads it to decide
     * between replacing and appending.
     */
    public int pageSize = 8;// 一页数量
    public int sortOrder = 1;// 排序方式
    public String keyword = "";// 关键字
    public int searchRequestCode = 1002;
    /**
     * Holds every record loaded so far across pages and is handed to the adapter by reference;
     * newRecords holds only the latest reply's records.
     */
    public List<GetPayOrder.RowsBean.DetailListBeanX> records = new ArrayList<>();
    public List<GetPayOrder.RowsBean.DetailListBeanX> newRecords = new ArrayList<>();
    /**
     * Read from the launching intent; when true, the search button on the action bar is hidden.
     */
    public boolean isTodayRecord = false;

    @Override
    public void onConnectionChanged(String status) {
        // Any known status reruns the current query with the same page. Dashes, spaces and colons
        // are stripped, so "yyyy-MM-dd HH:mm:ss" becomes "yyyyMMddHHmmss". Only "unknown" goes to
        // the base handler.
        if (!"unknown".equals(status)) {
            ((PayPresenter) presenter).queryTradeRecords(startTime.replace("-", "").replace(" ", "").replace(":", ""), endTime.replace("-", "").replace(" ", "").replace(":", ""),
                    payType, txType, minMoney, maxMoney, this.status, pageNum, pageSize, sortOrder, keyword);
        } else {
            super.onConnectionChanged(status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carrying the search request code changes the filters; any other
        // result leaves them as they were.
        if (requestCode == searchRequestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The times are stored as returned and are reduced to digits only when the query is
            // built.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            Logger.log(tag, LogMessages.start("startTime is ").append(startTime).append("; endTime is ").append(endTime).toString());

            // A missing payType becomes 0 and a missing status becomes -1, so these defaults are
            // sent as real filter values.
            payType = data.getIntExtra("payType", 0);
            String minMoneyStr = data.getStringExtra("minMoney");
            // An empty string becomes -1 and "50" becomes 50. Text that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            minMoney = minMoneyStr.isEmpty() ? -1 : Integer.valueOf(minMoneyStr);
            String maxMoneyStr = data.getStringExtra("maxMoney");
            maxMoney = maxMoneyStr.isEmpty() ? -1 : Integer.valueOf(maxMoneyStr);
            status = data.getIntExtra("status", -1);

            // The page goes back to 1, so onSuccess clears the old records instead of appending
            // the filtered ones to them.
            pageNum = 1;
            ((PayPresenter) presenter).queryTradeRecords(startTime.replace("-", "").replace(" ", "").replace(":", ""), endTime.replace("-", "").replace(" ", "").replace(":", ""),
                    payType, txType, minMoney, maxMoney, this.status, pageNum, pageSize, sortOrder, keyword);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_record);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);

        instance = this;
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        isTodayRecord = intent.getBooleanExtra("isTodayRecord", false);
        context = this;
        // Created here so the presenter exists before onResume sends the first query.
        presenter = new PayPresenter(this);
        // 默认查询今天 00:00:00 到 23:59:59 的记录
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd") + " 00:00:00";
        // Stripped to digits, today's range runs from yyyyMMdd000000 to yyyyMMdd235959.
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd") + " 23:59:59";

        setupActionBar(collectionActionBar, getString(R.string.collection_record), getString(R.string.search), 1,new CollectionRecordListener(this));
        if (isTodayRecord) {
            collectionActionBar.hideRightTvBtn();
        }
        collectionActionBar.hideBottomLine();
        // The empty footer is added before setAdapter, which older platform versions require for
        // any ListView footer.
        todayRecordLv.addFooterView(new ViewStub(context));
        recordAdapter = new TransactionRecordListItemAdapter(context);
        todayRecordLv.setAdapter(recordAdapter);
        // The refresh and load-more listeners both receive this activity and act on it.
        collectionRefresh.setOnRefreshListener(new CollectionRecordRefreshListener(this));

        collectionRefresh.setOnLoadMoreListener(new CollectionRecordLoadMoreListener(this));
    }

    /**
     * 跳转到高级搜索界面
     */
    public static void startSearchActivity(CollectionRecordActivity collectionRecordActivity) {
        // Copies the current filter values, including the dashed times and the -1 money bounds,
        // plus a receipt-record flag into the search screen's intent.
        Intent searchIntent = new Intent(collectionRecordActivity.context, SearchConditonActivity.class);
        searchIntent.putExtra("startTime", collectionRecordActivity.startTime);
        searchIntent.putExtra("endTime", collectionRecordActivity.endTime);
        searchIntent.putExtra("payType", collectionRecordActivity.payType);
        searchIntent.putExtra("txType", collectionRecordActivity.txType);
        searchIntent.putExtra("status", collectionRecordActivity.status);
        searchIntent.putExtra("minMoney", collectionRecordActivity.minMoney);
        searchIntent.putExtra("maxMoney", collectionRecordActivity.maxMoney);
        searchIntent.putExtra("isReceiptRecord", true);
        collectionRecordActivity.startActivity(searchIntent);
    }

    @Override
    public void onResume() {
        // Runs on every resume, including returns from other screens, and re-sends the current
        // page with the current filters.
        super.onResume();
        ((PayPresenter) presenter).queryTradeRecords(startTime.replace("-", "").replace(" ", "").replace(":", ""), endTime.replace("-", "").replace(" ", "").replace(":", ""),
                payType, txType, minMoney, maxMoney, status, pageNum, pageSize, sortOrder, keyword);
    }

    /**
     *
     * @param obj 网络请求成功，所返回的数据对象
     */
    @Override
    public void onSuccess(Object obj){
        // Replies of any other type are ignored here.
        if (obj instanceof GetPayOrder) {
            // Cleared on each reply, so newRecords only ever holds this page's details.
            newRecords.clear();
            GetPayOrder getPayOrderBean = (GetPayOrder) obj;
            List<GetPayOrder.RowsBean> rowsBeans = getPayOrderBean.getRows();
            // With no rows, page 1 shows the empty layout with a zero amount and count. A later
            // page tells the refresh layout that no more data exists.
            if (rowsBeans == null || rowsBeans.size() == 0) {
                if (pageNum == 1) {
                    todayEmptyLayout.setVisibility(View.VISIBLE);
                    collectionRefresh.setVisibility(View.GONE);
                    incomeMoneyTv.setText(MoneyFormatter.format(0));
                    String amount = String.format(getString(R.string.deal_amount), 0);
                    amountTv.setText(amount);
                } else {
                    collectionRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Flattens the rows: two rows with 3 and 5 details give 8 records for this page.
                for (int i = 0; i < rowsBeans.size(); i++) {
                    GetPayOrder.RowsBean rowsBean = rowsBeans.get(i);
                    List<GetPayOrder.RowsBean.DetailListBeanX> detailList = rowsBean.getDetailList();
                    newRecords.addAll(detailList);
                }
                // Page 1 replaces the list and later pages append to it, so the list grows by up
                // to one reply per load-more.
                if (pageNum == 1) {
                    records.clear();
                }
                records.addAll(newRecords);

                if (records == null) {
                    return;
                }
                // The list can still be empty when rows came back but every detail list in them
                // was empty.
                if (records.size() == 0) {
                    todayEmptyLayout.setVisibility(View.VISIBLE);
                    collectionRefresh.setVisibility(View.GONE);
                    incomeMoneyTv.setText(MoneyFormatter.format(0));
                    String amount = String.format(getString(R.string.deal_amount), 0);
                    amountTv.setText(amount);
                } else {
                    todayEmptyLayout.setVisibility(View.GONE);
                    collectionRefresh.setVisibility(View.VISIBLE);
                    // The header is set only from page 1, using the first row's true money and the
                    // reply's total; later pages leave it unchanged.
                    if (pageNum == 1) {
                        incomeMoneyTv.setText(MoneyFormatter.format(rowsBeans.get(0).getTrueMoney()));
                        String amount = String.format(getString(R.string.deal_amount), getPayOrderBean.getTotal());
                        amountTv.setText(amount);
                    }

                    // The adapter is given the same list object, and notifyDataSetChanged redraws
                    // the rows.
                    recordAdapter.detailList = records;
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
