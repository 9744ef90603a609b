/*
 * Shows the user's transaction records as a paged list of day rows, fetched through a
 * PayPresenter, with pull-to-refresh and load-more. The filter fields (time range, pay type,
 * transaction type, amount limits and status) start from the launching intent. openSearchCondition
 * sends them to a search screen, and onActivityResult reads the edited values back, resets paging
 * and starts a refresh. onConnectionChanged issues the query with the current filters. onSuccess
 * appends each returned page to records, merging a page's first day into the last shown day when
 * their dates match. It then either feeds the adapter or shows an empty layout whose link reopens
 * the search.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.TransactionRecordListAdapter;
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
import app.view.listener.MyTransactionRecordBackListener;
import app.view.listener.MyTransactionRecordLoadMoreListener;
import app.view.listener.MyTransactionRecordRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*我的交易记录界面*/
public class MyTransactionRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public String tag = MyTransactionRecordActivity.class.getSimpleName();
    public Context context;
    public PayCallbackL presenter;
    public String pageTitle;
    /**
     * Compact yyyyMMddHHmmss form; onCreate overwrites both times from the intent, falling back to
     * DateUtils defaults when the extra is empty.
     */
    public String startTime = "20180101000000";
    public String endTime = "20180814235959";
    public int payType = -1;//付款方式
    public int txType = 0;//交易类型
    public int minMoney = -1;//最小交易金额
    public int maxMoney = -1;//最大交易金额
    public int status = -1;

    /**
     * One-based page index passed to queryTradeRecords; a new search resets it to 1.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public int orderType = 1;
    public int searchRequestCode = 1001;//搜索
    /**
     * Accumulated day rows shown by the adapter; each row carries an insert date, income and
     * spending totals with counts, and a detail list.
     */
    public List<GetPayOrder.RowsBean> records = new ArrayList<>();
    /**
     * Rows from the latest page only; onSuccess clears it and then replaces it with the response's
     * list.
     */
    public List<GetPayOrder.RowsBean> newRows = new ArrayList<>();
    public int total = 0;//总的数据条目数
    public Intent intent;
    public TransactionRecordListAdapter adapter;
    public String dateRangeText = "";
    /**
     * When 1, the next onSuccess empties records and newRows before appending, then sets it back
     * to 0.
     */
    public int reloadFlag = 0;
    /**
     * A value of 1 makes the back key open HomeActivity instead of finishing.
     */
    public int qrCodeType;//是不是二维码

    @BindView(R.id.action_bar_view)
    public ActionBarView recordActionBar;
    @BindView(R.id.record_lv)
    public ListView recordLv;
    @BindView(R.id.record_refresh)
    public SmartRefreshLayout recordRefresh;

    @BindView(R.id.iv_transaction_empty)
    public ImageView transactionEmptyIv;
    @BindView(R.id.tv_transaction_empty)
    public TextView transactionEmptyTv;
    @BindView(R.id.empty_layout)
    public ConstraintLayout emptyLayout;

    public SpannableString titleSpan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction_record);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
//      设置友盟推送
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        // Missing string extras come back null and are replaced with defaults just below; the
        // amount extras default to 0 here rather than -1.
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        txType = intent.getIntExtra("txType", 0);
        qrCodeType = intent.getIntExtra("qrCodeType", 0);
        payType = intent.getIntExtra("payType", -1);
        minMoney = intent.getIntExtra("minMoney", 0);
        maxMoney = intent.getIntExtra("maxMoney", 0);

        // onConnectionChanged casts this back to PayPresenter to run the query.
        presenter = new PayPresenter(this);

        // The defaults use "yyyy-MM-dd HH:mm:ss"; onConnectionChanged strips '-', ' ' and ':' so
        // "2018-01-01 00:00:00" becomes "20180101000000".
        if (TextUtils.isEmpty(this.startTime)) {
            this.startTime = DateUtils.defaultStartTime("yyyy-MM-dd HH:mm:ss");
        }
        if (TextUtils.isEmpty(this.endTime)) {
            this.endTime = DateUtils.defaultEndTime("yyyy-MM-dd HH:mm:ss");
        }

//      标题栏的设置
        setupActionBar(recordActionBar, getString(R.string.tv_my_transaction_record), getString(R.string.tv_search_text), 1, new MyTransactionRecordBackListener(MyTransactionRecordActivity.this));

        new BaseActivity.ColoredSpan();
//        设置顶部文字
        if (txType == 1) {
            recordActionBar.setTitleText(getString(R.string.tv_charging));
            dateRangeText = String.format(getString(R.string.tv_search_time), "最近一周",
                    getString(R.string.tv_charging), getString(R.string.tv_charging));
        } else {
            recordActionBar.setTitleText(getString(R.string.tv_my_transaction_record));
            dateRangeText = String.format(getString(R.string.tv_search_time), "最近一周",
                    getString(R.string.tv_my_transaction_record), getString(R.string.tv_my_transaction_record));
        }

        // The span runs from the first match to four characters later, exactly covering the
        // space-padded token " 更多 "; a match at offset 20 spans 20 to 24.
        List<Integer> children = getChildIndexFromString(dateRangeText, " 更多 ");
        Integer lastIndex = children.get(0);

        titleSpan = new SpannableString(dateRangeText);
        titleSpan.setSpan(moreSpan, lastIndex, lastIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        recordRefresh.setOnRefreshListener(new MyTransactionRecordRefreshListener(MyTransactionRecordActivity.this));
        recordRefresh.setOnLoadMoreListener(new MyTransactionRecordLoadMoreListener(MyTransactionRecordActivity.this));
        View footerView = new ViewStub(context);
        recordLv.addFooterView(footerView);
        adapter = new TransactionRecordListAdapter(MyTransactionRecordActivity.this);
        recordLv.setAdapter(adapter);
        recordLv.setOnItemClickListener(this);
    }

    /**
     * Shared by the message built in onCreate and the one rebuilt in onActivityResult; tapping it
     * opens the search screen.
     */
    public ClickableSpan moreSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openSearchCondition(MyTransactionRecordActivity.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Reads the context field, which onCreate sets before any text holding this span is
            // shown.
            ds.setColor(context.getResources().getColor(R.color.color_blue));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed: for QR-code entry this starts HomeActivity while leaving this
        // activity in place; otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (qrCodeType == 1) {
                Intent intent = new Intent();
                intent.setClass(context, HomeActivity.class);
                startActivity(intent);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }


    }

    @Override
    public void onSuccess(Object obj) {
        super.hideToggle();
        if (obj instanceof GetPayOrder) {
            // A reload starts the list from scratch, so the page below becomes the whole list.
            if (this.reloadFlag == 1) {//重新查询时,先清空
                records.clear();
                newRows.clear();
                this.reloadFlag = 0;
            }
            newRows.clear();
            GetPayOrder getPayOrder = (GetPayOrder) obj;
            //获取新的数据
            this.total = getPayOrder.getTotal();
            // With a zero total or null rows, newRows stays empty from the clear above, so nothing
            // is appended and an empty list falls through to the empty state.
            if (this.total != 0 && getPayOrder.getRows() != null) {//有数据才走
                this.newRows = getPayOrder.getRows();
            }
            if (newRows.size() != 0) {
                List<GetPayOrder.RowsBean> records = this.records;
                List<GetPayOrder.RowsBean> rows = newRows;
                int size = records.size();
                int newSize = rows.size();
                // The first page is taken as is, with no merging.
                if (size == 0) {
                    records.addAll(rows);
                } else if (newSize == 0) {
                    recordRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    // 同一天的数据与上一页最后一天合并，完全相同的一页不再添加
                    int lastPosition = size - 1;
                    GetPayOrder.RowsBean lastRow = records.get(lastPosition);
                    GetPayOrder.RowsBean firstRow = rows.get(0);
                    List<GetPayOrder.RowsBean.DetailListBeanX> lastDetails = lastRow.getDetailList();
                    List<GetPayOrder.RowsBean.DetailListBeanX> firstDetails = firstRow.getDetailList();
                    // A page counts as a repeat only when its row count equals the accumulated row
                    // count, the last shown day and the new first day have equal detail counts,
                    // and every payorder ID matches by position. For example, one shown row with
                    // IDs 7,8,9 and a one-row page with 7,8,9 is dropped.
                    boolean isNewPage = true;
                    if (size == newSize && lastDetails.size() == firstDetails.size()) {
                        int i = 0;
                        while (true) {
                            if (i >= lastDetails.size()) {
                                isNewPage = false;
                                break;
                            }
                            GetPayOrder.RowsBean.DetailListBeanX lastDetail = lastDetails.get(i);
                            GetPayOrder.RowsBean.DetailListBeanX firstDetail = firstDetails.get(i);
                            // The first mismatched position ends the scan with isNewPage still
                            // true, so the page is kept.
                            if (lastDetail.getPayorderID() != firstDetail.getPayorderID()) {
                                break;
                            }
                            i++;
                        }
                    }
                    // A new page whose first day repeats the last shown date is merged into it.
                    // Both rows are removed and replaced by one row with the old row's date and
                    // totals and with old details followed by new ones. For example, 2 details
                    // plus 3 details give a 5-detail row at the end, and the remaining new rows
                    // follow it.
                    if (isNewPage && lastRow.getInsertDate().equals(firstRow.getInsertDate())) {
                        records.remove(lastPosition);
                        rows.remove(0);
                        ArrayList<GetPayOrder.RowsBean.DetailListBeanX> mergedDetails = new ArrayList<>();
                        mergedDetails.addAll(lastDetails);
                        mergedDetails.addAll(firstDetails);
                        GetPayOrder.RowsBean mergedRow = new GetPayOrder.RowsBean();
                        mergedRow.setInsertDate(lastRow.getInsertDate());
                        mergedRow.setIncome(lastRow.getIncome());
                        mergedRow.setIncomeCount(lastRow.getIncomeCount());
                        mergedRow.setSpending(lastRow.getSpending());
                        mergedRow.setSpendingCount(lastRow.getSpendingCount());
                        mergedRow.setDetailList(mergedDetails);
                        records.add(mergedRow);
                    }
                    if (isNewPage) {
                        records.addAll(rows);
                    }
                }
                this.records = records;
            }

            if (this.records == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                recordRefresh.setVisibility(View.GONE);
                transactionEmptyTv.setMovementMethod(LinkMovementMethod.getInstance());
                transactionEmptyTv.setText(titleSpan);
                return;
            }
            // The empty state hides the refresh layout and shows titleSpan with LinkMovementMethod
            // so its span responds to taps.
            if (this.records.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recordRefresh.setVisibility(View.GONE);
                transactionEmptyTv.setMovementMethod(LinkMovementMethod.getInstance());
                transactionEmptyTv.setText(titleSpan);
                return;
            } else {
                emptyLayout.setVisibility(View.GONE);
                recordRefresh.setVisibility(View.VISIBLE);
                // The adapter receives the same list object that later pages keep appending to.
                adapter.setRows(records);
            }

        }
    }

    /**
     * Returns the start offsets of non-overlapping matches, advancing past each match; "aXXbXX"
     * with "XX" gives [1, 4], and no match gives an empty list.
     */
    private List<Integer> getChildIndexFromString(String params, String child) {
        int startIndex = 0;
        List<Integer> list = new ArrayList<>();
        while ((startIndex = params.indexOf(child, startIndex)) != -1) {
            Logger.log("lalala", "getChildIndexFromString: startIndex=" + startIndex);
            list.add(startIndex);
            startIndex += child.length();
        }
        return list;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen that carries data changes the filters.
        if (requestCode == searchRequestCode && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            super.showToggle(getString(R.string.tv_loading), false);

            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            LogMessages.appendAndLog(LogMessages.newBuilder("startTime is ").append(startTime).append("; endTime is "), endTime, tag);
            if (txType == 1) {
                // The first ten characters are the date part, so "2018-08-01 00:00:00" shows as
                // "2018-08-01", and the two dates are joined by a dash.
                dateRangeText = String.format(getString(R.string.tv_search_time), startTime.substring(0, 10) + "—" + endTime.substring(0, 10),
                        getString(R.string.tv_charging), getString(R.string.tv_charging));
            } else {
                dateRangeText = String.format(getString(R.string.tv_search_time), startTime.substring(0, 10) + "—" + endTime.substring(0, 10),
                        getString(R.string.tv_my_transaction_record), getString(R.string.tv_my_transaction_record));
            }
            titleSpan = new SpannableString(dateRangeText);
            // Unlike onCreate, the clickable part starts two characters after the last "点击" and
            // spans three characters; with "点击" at offset 30 it covers 32 to 35.
            titleSpan.setSpan(moreSpan, dateRangeText.lastIndexOf("点击") + 2, dateRangeText.lastIndexOf("点击") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            payType = data.getIntExtra("payType", 0);
            txType = data.getIntExtra("txType", 0);
            String sMinMoney = data.getStringExtra("minMoney");
            // An empty amount means no limit (-1); otherwise the digits are parsed, so "50" gives
            // 50.
            minMoney = sMinMoney.isEmpty() ? -1 : Integer.valueOf(sMinMoney);
            String sMaxMoney = data.getStringExtra("maxMoney");
            maxMoney = sMaxMoney.isEmpty() ? -1 : Integer.valueOf(sMaxMoney);
            status = data.getIntExtra("status", -1);

            // Paging restarts and the list is emptied on screen before autoRefresh reloads with
            // the new filters.
            pageNo = 1;
            records.clear();
            adapter.setRows(records);
            recordRefresh.autoRefresh();
        }
    }

    @Override
    public void onConnectionChanged(String errorStr) {
        // Any state other than "unknown" shows the loading dialog and queries page pageNo with the
        // current filters. "unknown" goes to the base handler.
        if (!"unknown".equals(errorStr)) {
            // Both times are reduced to the compact digit form by removing '-', ' ' and ':' before
            // being sent.
            super.showToggle(getString(R.string.tv_loading), false);
            ((PayPresenter) presenter).queryTradeRecords(this.startTime.replace("-", "").replace(" ", "").replace(":", ""),
                    this.endTime.replace("-", "").replace(" ", "").replace(":", ""),
                    this.payType,
                    this.txType,
                    this.minMoney, this.maxMoney, this.status, this.pageNo,
                    this.pageSize, this.orderType, "");
            return;
        }
        super.onConnectionChanged(errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Passes the current filters to the search screen, with the amounts as ints; its result
     * returns to onActivityResult under searchRequestCode.
     */
    public static void openSearchCondition(MyTransactionRecordActivity activity) {
        Intent searchIntent = new Intent(activity.context, SearchConditonActivity.class);
        searchIntent.putExtra("startTime", activity.startTime);
        searchIntent.putExtra("endTime", activity.endTime);
        searchIntent.putExtra("payType", activity.payType);
        searchIntent.putExtra("txType", activity.txType);
        searchIntent.putExtra("status", activity.status);
        searchIntent.putExtra("minMoney", activity.minMoney);
        searchIntent.putExtra("maxMoney", activity.maxMoney);
        activity.startActivityForResult(searchIntent, activity.searchRequestCode);
    }
}
