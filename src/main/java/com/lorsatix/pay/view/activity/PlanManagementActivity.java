/*
 * Shows a paged list of plan payment records with a summary line, fetched through
 * DefaultPaymentPresenter.getPlanPayList and delivered back to onSuccess. onCreate sets a default
 * last-week range and requests page 1. onSuccess appends each returned page to detailList and
 * switches between the list and an empty layout. The filter fields (startTime, endTime, minMoney,
 * maxMoney, planStatus, pageNum) are shared state: they are read by every request call and by
 * startSearchCondition. The search screen's result in onActivityResult overwrites those fields,
 * clears the list and requests page 1 again, and clickable spans in the summary and empty hint
 * reopen that search screen.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.PlanPayManagementAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetPlanPayList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.pay.presenter.DefaultPaymentPresenter;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.ActionBarListener;
import app.view.listener.RefreshListener;
import app.view.listener.PlanManagementLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PlanManagementActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * PlanManagementActivity_ViewBinding, and they are set back to null when it unbinds.
     */
    @BindView(R.id.action_bar_simplify)
    public ActionBarView recordActionBar;
    @BindView(R.id.plan_management_summary_tv)
    public TextView planManagementSummaryTv;
    @BindView(R.id.lv_cash_out_record)
    public ListView recordLv;
    @BindView(R.id.refresh_cash_out_record)
    public SmartRefreshLayout recordRefresh;
    @BindView(R.id.transaction_empty_tv)
    public TextView transactionEmptyTv;
    @BindView(R.id.empty_layout)
    public ConstraintLayout emptyLayout;
    public String tag = PlanManagementActivity.class.getSimpleName();
    public Context activityContext;
    public Intent launchIntent;
    public DefaultPaymentPresenter planPresenter;
    public PlanPayManagementAdapter planAdapter;
    /**
     * Passed to startActivityForResult and matched in onActivityResult to recognise the search
     * screen's result.
     */
    public int searchRequestCode = 1001;
    /**
     * onCreate overwrites both values with "yyyy-MM-dd HH:mm:ss" strings, and each request strips
     * '-', ' ' and ':' to send them as yyyyMMddHHmmss.
     */
    public String startTime = "20180101000000";
    public String endTime = "20180814235959";

    /**
     * -1 is sent unchanged to the request; onActivityResult also maps an empty returned string
     * back to -1.
     */
    public int minMoney = -1;                                // 最小值
    public int maxMoney = -1;                                // 最大值
    public int planStatus = -1;                              // 订单的状态
    public int pageNum = 1;                                  // 第几页
    public int pageSize = 10;                                // 每页的大小
    public int total = 0;
    /**
     * detailList accumulates every page received and is the list the adapter shows; newDetailList
     * holds only the latest page from onSuccess.
     */
    public List<GetPlanPayList.DataBean.DetailListBean> detailList = new ArrayList<>();
    public List<GetPlanPayList.DataBean.DetailListBean> newDetailList = new ArrayList<>();
    /**
     * Text for the empty view; onSuccess makes the three characters after "点击" clickable.
     */
    public String rangeHint = "";

    /**
     * 打开筛选条件页面
     */
    public static void startSearchCondition(PlanManagementActivity activity) {
        // Passes the current filter so the search screen can start from it; planType is always 1
        // here, and the result returns through onActivityResult under searchRequestCode.
        Intent intent = new Intent(activity.activityContext, SearchConditonActivity.class);
        intent.putExtra("startTime", activity.startTime);
        intent.putExtra("planType", 1);
        intent.putExtra("endTime", activity.endTime);
        intent.putExtra("planStatus", activity.planStatus);
        intent.putExtra("minMoney", activity.minMoney);
        intent.putExtra("maxMoney", activity.maxMoney);
        activity.startActivityForResult(intent, activity.searchRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // 获取查询参数，并更新显示状态
        if (requestCode == searchRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // A missing result intent returns before the loading indicator is shown, so no
                // request is made.
                if (null == resultIntent) {
                    return;
                }
                showToggle(getString(R.string.toast_hint_loading), false);
                startTime = resultIntent.getStringExtra("startTime");
                endTime = resultIntent.getStringExtra("endTime");
                Logger.log(tag, "startTime is " + startTime + "; endTime is " + endTime);
                // Uses the first 10 characters of each time, which is the yyyy-MM-dd part for the
                // format set in onCreate.
                rangeHint = String.format(getString(R.string.transaction_record),
                        startTime.substring(0, 10) + "—" + endTime.substring(0, 10));
                String minMoneyStr = resultIntent.getStringExtra("minMoney");
                // An empty string means no bound and becomes -1; otherwise the text is parsed as
                // an int.
                minMoney = minMoneyStr.isEmpty() ? -1 : Integer.valueOf(minMoneyStr);
                String maxMoneyStr = resultIntent.getStringExtra("maxMoney");
                maxMoney = maxMoneyStr.isEmpty() ? -1 : Integer.valueOf(maxMoneyStr);
                planStatus = resultIntent.getIntExtra("planStatus", -1);
                // onSuccess appends to detailList, so the page and the list must be reset first,
                // or old results would mix with the new filter's; notifying the adapter empties
                // the visible list while loading.
                pageNum = 1;
                detailList.clear();
                planAdapter.details = detailList;
                planAdapter.notifyDataSetChanged();
                planPresenter.getPlanPayList(startTime.replace("-", "").replace(" ", "").replace(":", ""),
                        endTime.replace("-", "").replace(" ", "").replace(":", ""),
                        minMoney, maxMoney, pageNum, pageSize, planStatus);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_record);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        activityContext = this;
        launchIntent = getIntent();
        // Default hint labels the initial one-week range until a search replaces it.
        rangeHint = String.format(getString(R.string.transaction_record), "最近一周");
        startTime = DateUtils.getLastWeekTime("yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        planPresenter = new DefaultPaymentPresenter(this);
        planAdapter = new PlanPayManagementAdapter(activityContext);
        // Page 1 is requested with every amount and status filter still at -1; onSuccess calls
        // dismissProgress.
        showToggle(getString(R.string.toast_hint_loading), false);
        planPresenter.getPlanPayList(startTime.replace("-", "").replace(" ", "").replace(":", ""),
                endTime.replace("-", "").replace(" ", "").replace(":", ""),
                minMoney, maxMoney, pageNum, pageSize, planStatus);

        // The right-hand action bar text is the search label, and the listener receives this
        // activity.
        setupActionBar(recordActionBar, getString(R.string.plan), getString(R.string.search), 1,
                new ActionBarListener(this));

        // 刷新
        recordRefresh.setOnRefreshListener(new RefreshListener(this));
        // 加载更多
        recordRefresh.setOnLoadMoreListener(new PlanManagementLoadMoreListener(this));
        // The empty stub footer is added before setAdapter, since ListView on older platforms
        // rejects footers added after an adapter is set.
        ViewStub headerView = new ViewStub(activityContext);
        recordLv.addFooterView(headerView);
        recordLv.setAdapter(planAdapter);
        recordLv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // With no header views, position maps straight into detailList.
        GetPlanPayList.DataBean.DetailListBean DetailListBean = detailList.get(position);

        Intent lineItemIntent = new Intent(activityContext, BaseLineItemActivity.class);
        // The fixed isPlanManagement and quickOrderType values tell the detail screen it was
        // opened from this list.
        lineItemIntent.putExtra("isPlanManagement", true);
        lineItemIntent.putExtra("payType", DetailListBean.getPayType());
        lineItemIntent.putExtra("orderType", DetailListBean.getOrderType());
        lineItemIntent.putExtra("payorderID", DetailListBean.getPayorderID());
        lineItemIntent.putExtra("businessType", DetailListBean.getBusinessType());
        lineItemIntent.putExtra("quickOrderType", 1);
        lineItemIntent.putExtra("accountLogCount", DetailListBean.getAccountLogCount());
        startActivity(lineItemIntent);
    }

    @Override
    public void onSuccess(Object result) {
        // The progress is dismissed for every result type, before the type check.
        dismissProgress();
        if (result instanceof GetPlanPayList) {
            if (newDetailList != null) {
                newDetailList.clear();
            }
            GetPlanPayList getPlanPayList = (GetPlanPayList) result;
            final GetPlanPayList.DataBean data = getPlanPayList.getData();
            if (data != null) {
                // Fills the summary format with insert date, formatted income and income count.
                String summaryStr = String.format(getString(R.string.plan_management_summary_format),
                        data.getInsertDate(), MoneyFormatter.format(data.getIncome()), data.getIncomeCount());
                SpannableString planManagementSummary = new SpannableString(summaryStr);
                // Highlights the first line and makes the amount clickable, from after "￥" to
                // before "("; for example "...\n...￥120.00(3)" makes "120.00" the link. The format
                // must contain "\n", "￥" and "(" in that order, or setSpan gets an invalid range
                // and throws.
                planManagementSummary.setSpan(new HighlightSpan(), 0, summaryStr.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                planManagementSummary.setSpan(new SearchClickSpan(), summaryStr.indexOf("￥") + 1, summaryStr.indexOf("("), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
                planManagementSummaryTv.setMovementMethod(LinkMovementMethod.getInstance());
                planManagementSummaryTv.setText(planManagementSummary);
            }
            newDetailList = data != null ? data.getDetailList() : null;

            // 交易总条数
            total = getPlanPayList.getTotal();

            // Appending is what lets load-more pages accumulate; a null or empty page leaves the
            // list as it was.
            if (newDetailList != null && newDetailList.size() != 0) {
                detailList.addAll(newDetailList);
            }

            SpannableString emptyStr = new SpannableString(rangeHint);
            // For example, in a hint where "点击" starts at index 8, the clickable range is 10 to
            // 13.
            emptyStr.setSpan(new SearchClickSpan(), rangeHint.indexOf("点击") + 2, rangeHint.indexOf("点击") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (detailList == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                recordRefresh.setVisibility(View.GONE);
                transactionEmptyTv.setMovementMethod(LinkMovementMethod.getInstance());
                transactionEmptyTv.setText(emptyStr);
            } else {
                // With no records at all, the refresh list is hidden and the empty layout shows
                // the clickable hint instead.
                if (detailList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recordRefresh.setVisibility(View.GONE);
                    transactionEmptyTv.setMovementMethod(LinkMovementMethod.getInstance());
                    transactionEmptyTv.setText(emptyStr);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recordRefresh.setVisibility(View.VISIBLE);
                    // The adapter field is set again before notifying, so it points at the current
                    // detailList.
                    planAdapter.details = detailList;
                    planAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * "点击"按钮的单独监听
     */
    public class SearchClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Tapping the span reopens the search screen with the current filters.
            startSearchCondition(PlanManagementActivity.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activityContext.getResources().getColor(R.color.yellow_FDB61D));
            // Custom colour with no underline replaces ClickableSpan's default link style.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 汇总首行的高亮样式
     */
    public class HighlightSpan extends ClickableSpan {
        /**
         * Empty on purpose: the span is used only for its drawing style, so tapping it does
         * nothing.
         */
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activityContext.getResources().getColor(R.color.blue_5C99DB));
            ds.setUnderlineText(false);
        }
    }
}
