/*
 * Shows a summary of member counts, reward balances and coupon counts, reloaded by pull-down
 * refresh. onCreate binds views, sets up the action bar, creates a PayRecordPresenter and calls
 * setupRefresh, whose listener waits one second and then calls querySysNotes on it. A
 * GetAchievement delivered to onSuccess copies its figures into the int fields and writes them to
 * the views. onViewClicked later reads those fields (memberCount, taskCount) to choose the target
 * screen and extras, so taps before the first result see their default 0. onResume and onNewIntent
 * both trigger another load.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.PerformanceDiscountsAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetAchievement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.MoneyFormatter;
import app.view.listener.PerformanceCloseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PerformanceActivity extends BaseActivity {

    @BindView(R.id.performance_action_bar)
    public ActionBarView performanceActionBar;
    @BindView(R.id.vip_count)
    public TextView vipCount;
    @BindView(R.id.today_register_vip_count_tv)
    public TextView todayRegisterVipCountTv;
    @BindView(R.id.today_active_vip_count_tv)
    public TextView todayActiveVipCountTv;
    @BindView(R.id.award_balance_tv)
    public TextView awardBalanceTv;
    @BindView(R.id.all_earnings_tv)
    public TextView allEarningsTv;
    @BindView(R.id.award_record_btn)
    public Button awardRecordBtn;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.rate_coupon_count_tv)
    public TextView rateCouponCountTv;
    @BindView(R.id.poundage_coupon_count_tv)
    public TextView poundageCouponCountTv;
    @BindView(R.id.award_text)
    public TextView awardText;


    /**
     * One intent, taken from getIntent, is reused for every tap; extras from earlier taps stay on
     * it alongside the new ones.
     */
    public Intent intent;
    public Context context;
    public int memberCount;
    public int todayRegisterCount;
    public int todayActiveCount;
    public  int showType;
    public int taskCount;
    public int balanceMoney;
    public int totalMoney;
    public int rateCouponCount;
    public int poundageCouponCount;
    public String rewardRuleInfo;
    public List<String> rewardRules;
    /**
     * Refilled from rewardRules on each successful load.
     */
    public List<String> rewardRuleList = new ArrayList<>();
    /**
     * Declared as PayCallbackP but cast back to PayRecordPresenter in the refresh listener, so it
     * must be a PayRecordPresenter.
     */
    public PayCallbackP presenter41;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);

        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        context = this;

        intent = getIntent();

        setupActionBar(performanceActionBar, getString(R.string.news_activity), "", 1,
                new PerformanceCloseListener(PerformanceActivity.this));


        performanceActionBar.hideBottomLine();
        performanceActionBar.setBgColor();

        // Assigned before setupRefresh, whose autoRefresh starts the listener that later uses it.
        presenter41 = new PayRecordPresenter(PerformanceActivity.this);
        setupRefresh();

    }


    @OnClick({
        R.id.vip_count,
        R.id.today_register_vip_count_tv,
        R.id.today_register_vip_layout,
        R.id.today_active_vip_count_tv,
        R.id.today_active_vip_layout,
        R.id.award_balance_tv,
        R.id.all_earnings_tv,
        R.id.award_record_btn,
        R.id.discount_rate_lv,
        R.id.discount_coupon_lv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Total members: passes activePay -1 and the current memberCount, which is 0 until the
            // first load succeeds.
            case R.id.vip_count:
                //会员总数
                intent.setClass(context, NewVipActivity.class);
                intent.putExtra("activePay", -1);
                intent.putExtra("memberNum", memberCount);
                intent.putExtra("vipType", "totalVip");
                startActivity(intent);
                break;
            // The count text and its surrounding row fall through to one branch, so either tap
            // opens the same screen; the active pair below does the same.
            case R.id.today_register_vip_count_tv:
            case R.id.today_register_vip_layout:
                //今日注册会员
                intent.setClass(context, NewVipActivity.class);
                intent.putExtra("activePay", 0);
                intent.putExtra("activeType", 1);
                intent.putExtra("vipType", "today_register_vip ");
                startActivity(intent);
                break;
            case R.id.today_active_vip_count_tv:
            case R.id.today_active_vip_layout:
                //今日活跃会员
                intent.setClass(context, NewVipActivity.class);
                intent.putExtra("activePay", 1);
                intent.putExtra("activeType" ,0);
                intent.putExtra("vipType", "today_active_vip ");
                startActivity(intent);
                break;
            // Balance and total-earnings taps set payType instead of activePay, but activePay or
            // memberNum left by an earlier tap are still on the shared intent.
            case R.id.award_balance_tv:
                //返利余额
                intent.setClass(context, NewVipActivity.class);
                intent.putExtra("payType", 1);
                intent.putExtra("vipType", "award_balance");
                startActivity(intent);
                break;
            case R.id.all_earnings_tv:
                //返利总额
                intent.setClass(context, NewVipActivity.class);
                intent.putExtra("payType", 0);
                intent.putExtra("vipType", "award_all");
                startActivity(intent);
                break;
            case R.id.award_record_btn:
                //任务进度
                if (taskCount == 1 ){
                     intent.setClass(context, TaskProgressActivity.class);
                }else{
                    intent.setClass(context, TaskProgressScheduleActivity.class);
                }
                startActivity(intent);
                break;
            // The two coupon rows differ only in mCouponPayType (2 here, 1 below) and the string
            // extras.
            case R.id.discount_rate_lv:
                // 费率券
                intent.setClass(context, CouponListActivity.class);
                intent.putExtra("mCouponPayType", 2);
                intent.putExtra("selectedCouponId", "rate");
                intent.putExtra("coupon_type", "discount_rate");
                startActivity(intent);
                break;

            case R.id.discount_coupon_lv:
                // 减免手续费券
                intent.setClass(context, CouponListActivity.class);
                intent.putExtra("mCouponPayType", 1);
                intent.putExtra("selectedCouponId", "coupon");
                intent.putExtra("coupon_type", "discount_coupon");
                startActivity(intent);
                break;
        }
    }


    /**
     * The incoming intent is not stored, so the field keeps the original; the new intent only
     * forces a reload.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh.autoRefresh();
    }

    /**
     * 刷新功能
     */
    public final void setupRefresh() {
        PerformanceDiscountsAdapter historyAdapter = new PerformanceDiscountsAdapter(context);

        // Each call replaces the previous listener, so repeated calls from onResume do not stack
        // listeners.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A one-shot Timer delays the request by 1000 ms; run executes on the timer's own
                // thread, not the main thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the timer thread after this single run.
                        timer.cancel();
                        refresh.finishRefresh();
                        ((PayRecordPresenter) presenter41).querySysNotes();
                        // finishRefresh(1000) ends the animation again with a 1000 ms delay, after
                        // the direct finishRefresh call above.
                        refreshLayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });

        //是否启用下拉刷新功能
        refresh.setEnableRefresh(true);
        //是否启用上拉加载功能
        refresh.setEnableLoadMore(false);
        // Starts a refresh at once, which fires the listener and so loads data each time this
        // method runs.
        refresh.autoRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs right after onCreate on first start too, so the first launch calls setupRefresh and
        // autoRefresh twice.
        setupRefresh();
    }

    @Override
    public void onSuccess(Object o) {
        // Other result types are ignored, and hideLoading runs only for a GetAchievement.
        if (o instanceof GetAchievement){
            GetAchievement performance = (GetAchievement) o;
            GetAchievement.DataBean data = performance.getData();
            memberCount = data.getMember();
            data.getMemberDay();
            data.getMemberweek();
            todayActiveCount = data.getMemberDayActive();
            todayRegisterCount = data.getMemberDayReg();
            taskCount = data.getTaskCount();
            data.getMemberMonth();

            balanceMoney = data.getBalanceMoney();
            totalMoney = data.getTotalMoney();
            showType = data.getShowType();
            rateCouponCount = data.getRateCouponCount();
            poundageCouponCount = data.getPoundageCouponCount();
            // rewardRules must be non-null: addAll below throws NullPointerException on null.
            rewardRules = data.getRewardRule();
            rewardRuleInfo = data.getRewardRuleInfo();

            // Both branches leave rewardRuleList equal to rewardRules; clearing first stops old
            // rules from piling up across reloads.
            if (rewardRuleList.size() == 0){
                rewardRuleList.addAll(rewardRules);
            }else {
                rewardRuleList.clear();
                rewardRuleList.addAll(rewardRules);
            }

            // The vip_count string is formatted with memberCount as its one argument.
            vipCount.setText(String.format(getString(R.string.vip_count), memberCount));
            // Concatenating with an empty string gives decimal text, e.g. 12 becomes "12".
            todayActiveVipCountTv.setText(""+todayActiveCount);
            todayRegisterVipCountTv.setText(""+todayRegisterCount);

            // The task button shows only when showType is 1; its label follows the same taskCount
            // == 1 test that onViewClicked uses.
            if (showType ==1){
                if (taskCount != 1){
                    awardRecordBtn.setText("任务列表");
                }else{
                    awardRecordBtn.setText("任务进度");
                }
                awardRecordBtn.setVisibility(View.VISIBLE);
            }else{
                awardRecordBtn.setVisibility(View.GONE);
            }
            awardBalanceTv.setText(MoneyFormatter.format(balanceMoney));
            allEarningsTv.setText(MoneyFormatter.format(totalMoney));

            rateCouponCountTv.setText(""+rateCouponCount);
            poundageCouponCountTv.setText(""+poundageCouponCount);

            awardText.setText(rewardRuleInfo);
            hideLoading();
        }
    }
}
