/*
 * Shows one of several member or reward lists, picked by the vipType extra, and reloads it when
 * the time window changes. onCreate reads the extras and sets the title, empty-state text and
 * startTime for the chosen type. It fixes endTime to the end of today, starts the first query
 * through the PayRecordPresenter and wires the adapters and refresh listeners. startTime and
 * endTime are shared fields that the filter result, the period radio buttons and the initial load
 * all overwrite before querying. onSuccess receives every result and dispatches on its class:
 * member pages are replaced or appended, reward rows are replaced, and link or invitation results
 * may open MyNewOrcodeActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.DiscountsRateAdapter;
import com.lorsatix.pay.view.adapter.RewardRecardAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lorsatix.pay.view.javabean.GetMemberList;
import com.lorsatix.pay.view.javabean.GetMyRegUrl;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;
import com.lorsatix.pay.view.javabean.GetUserRewardRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.DateUtils;
import app.util3.Logger;
import app.view.listener.NewVipCallback;
import app.view.listener.NewVipRefreshListener;
import app.view.listener.NewVipLoadMoreListener;
import app.cashier.adapter.MemberAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewVipActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The key values below are compared with equals against the vipType extra, so awardRecordKey
     * and todayRegisterVipKey only match when the caller sends the trailing space as well.
     */
    public static String vipTypeKey = "vipType";
    public static String totalVipKey = "totalVip";
    public static String todayVipKey = "todayVip";
    public static String awardBalanceKey = "award_balance";
    public static String awardAllKey = "award_all";
    public static String awardRecordKey = "award_record ";
    public static String todayRegisterVipKey = "today_register_vip ";
    /**
     * Same value as the literal case that onActivityResult matches, so the filter screen must be
     * started with this request code for its result to be applied.
     */
    public static int filterRequestCode = 1002;
    /**
     * ButterKnife.bind in onCreate fills these public fields, so none of them may be read before
     * that call.
     */
    @BindView(R.id.performance_action_bar)
    public ActionBarView newVipActionbar;
    @BindView(R.id.coupon_type_tv)
    public TextView countDes;
    @BindView(R.id.forgetpassword_tv)
    public TextView emptyTv;
    @BindView(R.id.loginOutBtn)
    public Button inviteBtn;
    @BindView(R.id.phone_btn)
    public LinearLayout newVipEmpty;
    @BindView(2131298165)
    public RadioButton todayBtn;
    @BindView(2131298362)
    public RadioButton weekBtn;
    @BindView(R.id.paymentCycle)
    public RadioButton monthBtn;
    @BindView(R.id.gesture_pattern_layout)
    public RadioGroup filterGroup;
    @BindView(R.id.back_iv)
    public RadioButton allBtn;
    @BindView(R.id.finger_print_layout)
    public LinearLayout discountsRateLv;
    @BindView(R.id.phone_et)
    public ImageView newVipImage;
    @BindView(2131298364)
    public ListView weekVipLv;
    @BindView(R.id.tv_comm_dialog_title)
    public SmartRefreshLayout smartRefresh;
    /**
     * Passed to MemberAdapter.setDateMode when a member page is shown, and replaced by the filter
     * screen's activeType result.
     */
    public int activeType;
    /**
     * Text placed in emptyTv when a loaded list has no rows, so each branch that changes the
     * period also rewrites it.
     */
    public String emptyMessage;
    public String vipType;
    /**
     * Read only to hide the action bar's right button when the total-members view has no members.
     */
    public int memberCount;
    public int payType = 0;
    public String logTag = "NewVipActivity";
    public Context context;
    public List<GetMemberList.RowsBean> members = new ArrayList<>();
    public List<GetUserRewardRecord.RowsBean> rewards = new ArrayList<>();
    public MemberAdapter vipAdapter;
    public RewardRecardAdapter rewardAdapter;
    /**
     * Always a PayRecordPresenter, and every query call below casts it back to that type.
     */
    public PayCallbackP presenter;
    public String qrcodeUrl;
    public GetUserRewardRecord rewardRecord;
    public Intent intent;
    /**
     * Only a default: the total-members branch keeps it, while every other branch of onCreate and
     * every onClick period replaces it.
     */
    public String startTime = "2018-01-01 00:00:00";
    /**
     * Overwritten in onCreate with the end of the current day before the first query is sent.
     */
    public String endTime = "2018-10-18 23:59:59";
    /**
     * Page 1 makes onSuccess replace the member list, and any other page appends to it.
     */
    public int pageNum = 1;
    /**
     * A response with fewer rows than this is taken as the last page, so for example 7 rows stop
     * further load-more.
     */
    public int pageSize = 10;
    /**
     * Sent as the last argument of queryBillsByTime, with -1 as the value when no filter has set
     * it.
     */
    public int activePay = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_new_vip);
        ButterKnife.bind(this);
        // Registers the activity in the application's own activity list.
        MyApplication.getInstance().addActivity(this);
        context = this;
        intent = getIntent();
        // Required: every branch below calls equals on vipType, so a missing extra throws a
        // NullPointerException at the first comparison.
        vipType = intent.getStringExtra("vipType");
        memberCount = intent.getIntExtra("memberNum", 0);
        activePay = intent.getIntExtra("activePay", -1);
        payType = intent.getIntExtra("payType", 0);
        activeType = intent.getIntExtra("activeType", 0);
        presenter = new PayRecordPresenter(this);

        // Configures the action bar with a text button on the right whose clicks go to
        // NewVipCallback; several branches below hide that button again.
        setupActionBar(newVipActionbar, getString(R.string.performance), "更多", 2, new NewVipCallback(this));
        // Each branch sets the title, the count caption, the empty-state text and, except for the
        // total view, the start of the time window.
        if (vipType.equals(totalVipKey)) {
            filterGroup.setVisibility(View.GONE);
            newVipActionbar.setTitleText(getString(R.string.vip_count));
            countDes.setText(R.string.vip_count_people);
            // With no members there is nothing to act on, so the right button is removed from the
            // total-members view.
            if (memberCount == 0) {
                newVipActionbar.hideRightTvBtn();
            }
            emptyMessage = "您目前还没有会员";
        } else if (vipType.equals(todayVipKey)) {
            newVipActionbar.setTitleText(getString(R.string.today_new_vip));
            countDes.setText(R.string.today_new_vip_count);
            // The three today-based types start the window at midnight of the current date in
            // yyyy-MM-dd form.
            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            emptyMessage = String.format(getString(R.string.new_vip_empty), "今天");
            startTime = today + " 00:00:00";
        } else if (vipType.equals(todayRegisterVipKey)) {
            newVipActionbar.setTitleText(getString(R.string.today_new_register_number));
            countDes.setText(R.string.week_new_vip_count);
            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            emptyMessage = String.format(getString(R.string.new_vip_empty), "今日");
            startTime = today + " 00:00:00";
        } else if (vipType.equals("today_active_vip ")) {
            newVipActionbar.setTitleText(getString(R.string.today_new_activate_number));
            countDes.setText(R.string.month_new_vip_count);
            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            emptyMessage = String.format(getString(R.string.new_vip_empty), "今日");
            startTime = today + " 00:00:00";
        } else if (vipType.equals(awardRecordKey)) {
            newVipActionbar.setTitleText(getString(R.string.reward_record));
            newVipActionbar.hideRightTvBtn();
            emptyMessage = String.format(getString(R.string.no_reward));
            startTime = DateUtils.getFirstDayOfMonth() + " 00:00:00";
        } else if (vipType.equals(awardAllKey)) {
            newVipImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.new_vip_award));
            newVipActionbar.setTitleText(getString(R.string.reward_all));
            newVipActionbar.hideRightTvBtn();
            emptyMessage = String.format(getString(R.string.no_earnings));
            startTime = DateUtils.getFirstDayOfMonth() + " 00:00:00";
        } else if (vipType.equals(awardBalanceKey)) {
            newVipImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.new_vip_award));
            newVipActionbar.setTitleText(getString(R.string.reward_record));
            newVipActionbar.hideRightTvBtn();
            emptyMessage = String.format(getString(R.string.no_reward));
            startTime = DateUtils.getFirstDayOfMonth() + " 00:00:00";
        } else if (vipType.equals("discounts_rate ")) {
            discountsRateLv.setVisibility(View.VISIBLE);
            newVipActionbar.setTitleText(getString(R.string.discounts_rate_record));
            newVipActionbar.hideRightTvBtn();
            emptyMessage = String.format(getString(R.string.no_discounts_rate));
            startTime = DateUtils.getFirstDayOfMonth() + " 00:00:00";
        }
        // Runs for every type, so the window always ends at the last second of today whatever
        // branch was taken.
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        endTime = today + " 23:59:59";

        // Shows the loading indicator first; each onSuccess branch that handles a response
        // dismisses it.
        showToggle(getString(R.string.loading), false);
        // Member types send page pageNum with both times stripped of dashes, colons and spaces, so
        // yyyy-MM-dd HH:mm:ss becomes the 14-digit yyyyMMddHHmmss. Reward types query by payType
        // instead, and the discounts_rate type starts no query here.
        if (vipType.equals(totalVipKey) | vipType.equals(todayVipKey) | vipType.equals(todayRegisterVipKey) | vipType.equals("today_active_vip ")) {
            //加载会员列表
            ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                    endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
        } else if (vipType.equals(awardBalanceKey) | vipType.equals(awardAllKey) | vipType.equals(awardRecordKey)) {
            //查询我的奖励
            ((PayRecordPresenter) presenter).queryByPayType(payType);
        }
        // Clicks on the invite button reach onClick, which requests the invitation link.
        inviteBtn.setOnClickListener(this);
        vipAdapter = new MemberAdapter(this);
        new DiscountsRateAdapter(this);
        rewardAdapter = new RewardRecardAdapter(this);
        // Chooses the adapter and the empty-state image by type: member types use vipAdapter,
        // reward types use rewardAdapter, and discounts_rate gets no list adapter and shows the
        // empty view at once.
        if (vipType.equals("discounts_rate ")) {
            newVipImage.setImageDrawable(getResources().getDrawable(R.drawable.new_vip_discounts));
            inviteBtn.setVisibility(View.GONE);
            newVipEmpty.setVisibility(View.VISIBLE);
        } else if (vipType.equals(totalVipKey) | vipType.equals(todayVipKey) | vipType.equals(todayRegisterVipKey) | vipType.equals("today_active_vip ")) {
            discountsRateLv.setVisibility(View.GONE);
            weekVipLv.setAdapter(vipAdapter);
            newVipImage.setImageDrawable(getResources().getDrawable(R.drawable.new_vip_members));
            newVipEmpty.setVisibility(View.VISIBLE);
        } else if (vipType.equals(awardBalanceKey) | vipType.equals(awardAllKey) | vipType.equals(awardRecordKey)) {
            weekVipLv.setAdapter(rewardAdapter);
            discountsRateLv.setVisibility(View.GONE);
        }

        //刷新上拉，下拉动作
        smartRefresh.setOnRefreshListener(new NewVipRefreshListener(this));//设置下拉刷新监听
        // SmartRefreshLayout calls these listeners on pull-down and pull-up; the listener classes
        // receive this activity.
        smartRefresh.setOnLoadMoreListener(new NewVipLoadMoreListener(this));//设置上拉加载更多监听
        // The four period buttons share onClick, which sets the window for the pressed button and
        // queries again.
        allBtn.setOnClickListener(this);
        todayBtn.setOnClickListener(this);
        weekBtn.setOnClickListener(this);
        monthBtn.setOnClickListener(this);
        // Starts the pull-down refresh animation on open and fires the refresh listener set above.
        smartRefresh.autoRefresh();
    }

    /**
     * Applies the filter screen's result: a new time window and activePay and activeType, then a
     * reload from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002://接收会员列表筛选条件返回按钮
                // A cancelled filter or a result without data leaves the current list and window
                // unchanged.
                if (resultCode == RESULT_OK) {
                    if (data == null)
                        return;
                    // The returned times must use the same yyyy-MM-dd HH:mm:ss form, since they
                    // are stripped of separators below and a missing extra would be null at
                    // replace.
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    activePay = data.getIntExtra("activePay", -1);
                    activeType = data.getIntExtra("activeType", 0);
                    // Resetting to page 1 makes onSuccess replace the member list rather than
                    // append the filtered rows to the old ones.
                    pageNum = 1;
                    newVipActionbar.setTitleText("会员");
                    inviteBtn.setOnClickListener(this);
                    showToggle(getString(R.string.loading), false);
                    if (vipType.equals(totalVipKey) | vipType.equals(todayVipKey) | vipType.equals(todayRegisterVipKey) | vipType.equals("today_active_vip ")) {
                        //加载会员列表
                        ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                                endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
                    } else if (vipType.equals(awardBalanceKey) | vipType.equals(awardAllKey) | vipType.equals(awardRecordKey)) {//查询我的奖励
                        ((PayRecordPresenter) presenter).queryByPayType(payType);
                    }
                }
                break;
        }
    }

    /**
     * Each period button marks itself selected and clears the other three, then sets the title,
     * empty text and startTime. It then hides the filter group and queries the current pageNum up
     * to the existing endTime.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                allBtn.setSelected(true);
                todayBtn.setSelected(false);
                weekBtn.setSelected(false);
                monthBtn.setSelected(false);
                newVipActionbar.setTitleText(getString(R.string.vip_count));
                emptyMessage = "您目前还没有会员";
                // The all button uses a fixed early start so that the window covers every member.
                startTime = "2017-01-01 00:00:00";
                filterGroup.setVisibility(View.GONE);
                showToggle(getString(R.string.loading), false);
                ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                        endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
                break;
            case R.id.today:
                allBtn.setSelected(false);
                todayBtn.setSelected(true);
                weekBtn.setSelected(false);
                monthBtn.setSelected(false);
                newVipActionbar.setTitleText(getString(R.string.today_new_vip));
                emptyMessage = String.format(getString(R.string.new_vip_empty), "今天");
                startTime = DateUtils.getCurrentDate("yyyy-MM-dd") + " 00:00:00";
                filterGroup.setVisibility(View.GONE);
                showToggle(getString(R.string.loading), false);
                ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                        endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
                break;
            case R.id.week:
                allBtn.setSelected(false);
                todayBtn.setSelected(false);
                weekBtn.setSelected(true);
                monthBtn.setSelected(false);
                newVipActionbar.setTitleText(getString(R.string.week_new_vip));
                emptyMessage = String.format(getString(R.string.new_vip_empty), "本周");
                // The week start is found by stepping back from today by the weekday offset, for
                // example Thursday gives -3, so a date three days earlier, the Monday, becomes
                // startTime.
                int subtract = 0;
                StringBuilder stringBuilder = new StringBuilder();
                String currentDateStr = DateUtils.getCurrentDate("yyyy-MM-dd");
                Logger.log("DateUtils", "currentDate is " + currentDateStr);
                String weekOfDate = "";
                try {
                    weekOfDate = DateUtils.getWeekOfDate(currentDateStr);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                Logger.log("DateUtils", "weekOfDate is " + weekOfDate);
                if (weekOfDate.equals("周一")) {
                    subtract = 0;
                } else if (weekOfDate.equals("周二")) {
                    subtract = -1;
                } else if (weekOfDate.equals("周三")) {
                    subtract = -2;
                } else if (weekOfDate.equals("周四")) {
                    subtract = -3;
                } else if (weekOfDate.equals("周五")) {
                    subtract = -4;
                } else if (weekOfDate.equals("周六")) {
                    subtract = -5;
                } else if (weekOfDate.equals("周日")) {
                    subtract = -6;
                }
                Date currentDate = DateUtils.parseDate(currentDateStr, "yyyy-MM-dd");
                // Stops with an exception rather than building a window when today's date string
                // cannot be parsed back.
                if (currentDate == null) {
                    throw new IllegalArgumentException("The date must not be null");
                }
                // 回退到本周一
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                // Adding the negative offset to DAY_OF_MONTH lets Calendar roll across month and
                // year borders, so a Sunday on the 2nd goes back to a Monday in the month before.
                calendar.add(Calendar.DAY_OF_MONTH, subtract);
                Date firstDateOfCurrentWeek = calendar.getTime();
                // Uses the same yyyy-MM-dd pattern as the parsed input, so the appended midnight
                // time gives the format the query strips.
                String firstDateOfCurrentWeekStr = new SimpleDateFormat("yyyy-MM-dd").format(firstDateOfCurrentWeek);
                Logger.log("DateUtils", "firstDateOfCurrentWeek is " + firstDateOfCurrentWeekStr);
                startTime = stringBuilder.append(firstDateOfCurrentWeekStr).append(" 00:00:00").toString();
                filterGroup.setVisibility(View.GONE);
                showToggle(getString(R.string.loading), false);
                ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                        endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
                break;
            case R.id.month:
                allBtn.setSelected(false);
                todayBtn.setSelected(false);
                weekBtn.setSelected(false);
                monthBtn.setSelected(true);
                newVipActionbar.setTitleText(getString(R.string.month_new_vip));
                emptyMessage = String.format(getString(R.string.new_vip_empty), "本月");
                startTime = DateUtils.getFirstDayOfMonth() + " 00:00:00";
                filterGroup.setVisibility(View.GONE);
                showToggle("加载中", false);
                ((PayRecordPresenter) presenter).queryBillsByTime(pageNum, startTime.replace("-", "").replace(":", "").replace(" ", ""),
                        endTime.replace("-", "").replace(":", "").replace(" ", ""), activePay);
                break;
            // Requests the invitation data with bus type 1; the GetInvitation or link branches of
            // onSuccess handle the reply.
            case R.id.invite_btn://我的邀请码
                showToggle(getString(R.string.loading), false);
                ((PayRecordPresenter) presenter).queryByBusType(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appPrefs.getInt("payPwdStatus", 0);
    }

    /**
     * Dispatches on the runtime class of the result. Member lists and reward records update the
     * shared list and empty state, and the two link types and the invitation open
     * MyNewOrcodeActivity or show a message.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof GetMemberList) {
            dismissProgress();
            List<GetMemberList.RowsBean> rows = ((GetMemberList) result).getRows();
            int resultSize = rows.size();
            Logger.log(logTag, "resultSize = " + resultSize);
            // A short page turns off load-more for content that does not fill the screen and marks
            // the list as finished, so pull-up stops calling the load-more listener.
            if (resultSize < pageSize) {//如果请求数目 < 页大小 ，数据到最后了
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows, and later pages add them after the existing ones.
            if (pageNum == 1 | members == null) {
                members.clear();
                members.addAll(rows);
            } else {
                members.addAll(rows);
            }
            // With no rows at all, the refresh layout and the list are hidden and the empty view
            // shows the message set for the current period.
            if (members.size() == 0) {
                smartRefresh.setVisibility(View.GONE);
                inviteBtn.setOnClickListener(this);
                newVipEmpty.setVisibility(View.VISIBLE);
                emptyTv.setText(emptyMessage);
                weekVipLv.setVisibility(View.GONE);
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                newVipEmpty.setVisibility(View.GONE);
                weekVipLv.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.VISIBLE);
                // The adapter gets the shared members list and the activeType date mode before it
                // is told to redraw.
                vipAdapter.setMembers(members);
                vipAdapter.setDateMode(activeType);
                vipAdapter.notifyDataSetChanged();

            }
        } else if (result instanceof GetMyRegUrl) {
            dismissProgress();
            qrcodeUrl = ((GetMyRegUrl) result).getData();
            // Only a non-empty link opens the code screen, passed as the qrcodeURL extra;
            // otherwise a message is shown and the screen stays.
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                dismissProgress();
                Intent intent = new Intent(NewVipActivity.this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL", qrcodeUrl);
                startActivity(intent);
            } else {
                showMessage(" 有一笔成功交易，二维码才会显示哦 ");
                dismissProgress();
            }
        } else if (result instanceof GetMyRegUrl_new) {
            // The description lines are saved in appPrefs under agentAppQrcodeTextList before the
            // link is checked, so they are stored even when no screen opens.
            GetMyRegUrl_new.DataBean dataBean = ((GetMyRegUrl_new) result).getData();
            List<String> descMsgList = dataBean.getDescMsg();
            String defaultTipsStr = dataBean.getTitle();
            qrcodeUrl = dataBean.getUrl();
            appPrefs.put("agentAppQrcodeTextList", descMsgList);
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                dismissProgress();
                Intent intent = new Intent(NewVipActivity.this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL", qrcodeUrl);
                intent.putExtra("defaultTipsStr", defaultTipsStr);
                startActivity(intent);
            } else {
                showMessage(" 有一笔成功交易，二维码才会显示哦 ");
                dismissProgress();
            }
        } else if (result instanceof GetInvitation) {
            GetInvitation bean = (GetInvitation) result;
            GetInvitation.DataBean dataBean = bean.getData();
            String msg = dataBean.getMsg();
            int status = dataBean.getStatus();
            // Status 6 opens the code screen with no extras; any other status shows the server's
            // msg text instead.
            if (status == 6) {
                dismissProgress();
                startActivity(new Intent(this, MyNewOrcodeActivity.class));
            } else {
                dismissProgress();
                showMessage(msg);
            }
        } else if (result instanceof GetUserRewardRecord) {//我的奖励
            dismissProgress();
            rewardRecord = (GetUserRewardRecord) result;
            List<GetUserRewardRecord.RowsBean> rowsBeanList = rewardRecord.getRows();
            int resultSize = rowsBeanList.size();
            Logger.log(logTag, "resultSize = " + resultSize);
            if (resultSize < pageSize) {//如果请求数目 < 页大小 ，数据到最后了
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
            if (pageNum == 1 | members == null) {
                rewards.clear();
                rewards.addAll(rowsBeanList);
            } else {
                rewards.clear();
                rewards.addAll(rowsBeanList);
            }
            // An empty reward list shows the empty view and hides the invite button, and leaves
            // the refresh layout's visibility as it was.
            if (rewards.size() == 0) {
                newVipEmpty.setVisibility(View.VISIBLE);
                inviteBtn.setVisibility(View.GONE);
                emptyTv.setText(emptyMessage);
                weekVipLv.setVisibility(View.GONE);
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                newVipEmpty.setVisibility(View.GONE);
                weekVipLv.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.VISIBLE);
                rewardAdapter.setBeans(rewards);
                rewardAdapter.notifyDataSetChanged();
            }

        }
    }
}
