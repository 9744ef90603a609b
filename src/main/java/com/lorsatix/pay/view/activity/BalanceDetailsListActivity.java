/*
 * Shows the user's balance log as a paged pull-to-refresh list and lets a search screen narrow it
 * by date range and type. Queries go out through PayPresenter, and results come back in onSuccess,
 * which replaces or extends rows and switches between the list and an empty-state text. That
 * text's link opens BalanceDetailsSearchActivity for a result. onActivityResult reads the chosen
 * range and type back, resets paging and queries again. The refresh and load-more listeners
 * receive this activity, and all paths share startTime, endTime, payTrueType, pageNum and the
 * refreshing flag.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.BalanceDetailsListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetUserMoneyLogList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.util3.DateUtils;
import app.view.listener.BalanceDetailsRefreshListener;
import app.view.listener.BalanceDetailsLoadMoreListener;
import app.view.listener.BalanceDetailsListListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailsListActivity extends BaseActivity {
  @BindView(R.id.balance_details_action_bar)
  public ActionBarView balanceDetailsActionBar;
  @BindView(R.id.balance_details_refresh)
  public SmartRefreshLayout balanceDetailsRefresh;
  @BindView(R.id.balance_details_lv)
  public ListView balanceDetailsLv;
  @BindView(R.id.balance_list_empty_layout)
  public LinearLayout balanceListEmptyLayout;
  @BindView(R.id.empty_tv)
  public TextView emptyTv;
  public Context context;
  public Intent intent;
  /**
   * Used both when starting the search screen and when matching its result, so both sides see the
   * same value.
   */
  public int requestCode = 10001;
  public String startTime = "";
  public String endTime = "";
  /**
   * Type code passed to the query; the search screen uses 0 for all, 1 for collection, 2 for
   * payment and 3 for reversal.
   */
  public int payTrueType = 0;
  public int pageNum = 1, pageSize = 10;
  public String keyword = "";
  public PayCallbackL presenter;
  /**
   * rows is the whole list shown by the adapter and grows across pages, while newRows holds only
   * the latest response page.
   */
  public List<GetUserMoneyLogList.RowsBean> rows = new ArrayList<>();
  public List<GetUserMoneyLogList.RowsBean> newRows = new ArrayList<>();
  public BalanceDetailsListAdapter adapter;
  /**
   * Set before a query whose result must replace the list instead of extending it; onSuccess
   * clears rows and resets the flag.
   */
  public boolean refreshing = false;
  public String summaryText = "";

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == this.requestCode) {
      // Only a result from the search request is handled, and a result without data is ignored.
      if (data == null) {
        return;
      }
      if (resultCode == RESULT_OK) {  // 结果码相符
        balanceDetailsRefresh.setNoMoreData(false);
        startTime = data.getStringExtra("startTime");
        endTime = data.getStringExtra("endTime");
        // Takes the first ten characters of each value, the yyyy-MM-dd part, for the summary text;
        // a value shorter than ten characters throws here.
        String yyyyMMdd = startTime.substring(0, 10) + "" + endTime.substring(0, 10);
        summaryText = String.format(getString(R.string.surch_balance_details_summary), yyyyMMdd);
        payTrueType = data.getIntExtra("payTrueType", 0);
        // A new search starts at page one with no keyword and, through refreshing, replaces the
        // current rows.
        pageNum = 1;
        keyword = "";
        refreshing = true;
        // The waiting indicator is hidden again in onSuccess. The query strips '-', ':' and
        // spaces, so yyyy-MM-dd HH:mm:ss is sent as yyyyMMddHHmmss and a plain yyyy-MM-dd as
        // yyyyMMdd.
        showToggle(getString(R.string.wait_tip), false);
        ((PayPresenter) presenter).queryPayRecords(
            startTime.replace("-", "").replace(":", "").replace(" ", "")
            , endTime.replace("-", "").replace(":", "").replace(" ", "")
            , payTrueType
            , pageNum
            , pageSize
            , keyword);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_balance_details_list);
    ButterKnife.bind(this);
    // throw null raises a NullPointerException, which ends creation when the application instance
    // is missing.
    if (MyApplication.getInstance() == null) {
      throw null;
    }
    MyApplication.activityList.add(this);
    PushAgent.getInstance(this).onAppStart();

    context = this;
    intent = getIntent();
    adapter = new BalanceDetailsListAdapter(context);
    balanceDetailsLv.setAdapter(adapter);

    // 设置刷新与加载
    balanceDetailsRefresh.setEnableFooterFollowWhenLoadFinished(true);
    balanceDetailsRefresh.setEnableLoadMoreWhenContentNotFull(false);
    balanceDetailsRefresh.autoRefresh();
    balanceDetailsRefresh.setOnRefreshListener(new BalanceDetailsRefreshListener(this));
    balanceDetailsRefresh.setOnLoadMoreListener(new BalanceDetailsLoadMoreListener(this));

    presenter = new PayPresenter(this);

    // 设置零钱账单查询时间
    startTime = DateUtils.getStartTime("yyyy-MM-dd HH:mm:ss");
    endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

    summaryText = String.format(getString(R.string.surch_balance_details_summary), "");

    // 设置 ActionBar
    setupActionBar(
        balanceDetailsActionBar
        , getString(R.string.back)
        , getString(R.string.search_title)
        , 2
        , new BalanceDetailsListListener(this));

    // A ViewStub is invisible and takes no space, so this adds an empty footer row to the list.
    ViewStub stubFooter = new ViewStub(context);
    balanceDetailsLv.addFooterView(stubFooter);

    showToggle(getString(R.string.wait_tip), false);
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onSuccess(Object object) {
    hideToggle();
    if (object instanceof GetUserMoneyLogList) {
      // Cleared before any reassignment, so a response with total zero or null rows appends
      // nothing.
      newRows.clear();
      GetUserMoneyLogList getUserMoneyLogList = (GetUserMoneyLogList) object;
      if (getUserMoneyLogList.getTotal() != 0 && getUserMoneyLogList.getRows() != null) {
        newRows = getUserMoneyLogList.getRows();
      }
      // A refresh or a new search replaces the list, while any other response is appended to it.
      if (refreshing) {
        rows.clear();
        refreshing = false;
      }
      rows.addAll(newRows);
      SpannableString strTime = new SpannableString(summaryText);
      SearchClickableSpan searchClickableSpan = new SearchClickableSpan();
      // Marks a three-character stretch of the summary as the link to the search screen.
      strTime.setSpan(
          searchClickableSpan
          , summaryText.indexOf("") + 2
          , summaryText.indexOf("") + 5
          , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 判断交易列表是否为空
      if (rows.size() == 0) {
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap background.
        emptyTv.setText(strTime);
        emptyTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        emptyTv.setMovementMethod(LinkMovementMethod.getInstance());
        balanceListEmptyLayout.setVisibility(View.VISIBLE);
        balanceDetailsRefresh.setVisibility(View.GONE);
      } else {
        balanceListEmptyLayout.setVisibility(View.GONE);
        balanceDetailsRefresh.setVisibility(View.VISIBLE);
        // The adapter shares the rows list itself, so later appends appear after the next
        // notifyDataSetChanged.
        adapter.items = rows;
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * 关键字点击事件
   */
  public class SearchClickableSpan extends ClickableSpan {
    /**
     * Sends the current range and type so the search screen opens pre-filled; its answer arrives
     * in onActivityResult under requestCode.
     */
    @Override
    public void onClick(View widget) {
      Intent intent = new Intent(context, BalanceDetailsSearchActivity.class);
      intent.putExtra("startTime", startTime);
      intent.putExtra("endTime", endTime);
      intent.putExtra("payTrueType", payTrueType);
      startActivityForResult(intent, requestCode);
    }

    /**
     * Draws the link text in blue without an underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
      ds.setColor(getResources().getColor(R.color.color_blue_2));
    }
  }
}
