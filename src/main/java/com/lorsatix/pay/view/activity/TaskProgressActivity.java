/*
 * Shows the progress of one reward task. onCreate reads the task id from the launching intent and
 * builds a PayRecordPresenter. When the presenter's model is present, it posts the id as JSON to
 * the reward-task endpoint through a RewardTaskHandler built from that client and its listener. It
 * then shows a progress indicator. When onSuccess receives a GetUserRewardTask, it fills the
 * reward, date, limit and settlement views from the response data and hides the indicator.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetUserRewardTask;

import app.presenter.contract.Renderer;
import app.pay.callback.PayApiClient;
import app.pay.callback.RewardTaskHandler;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.api.ApiUrls;
import app.util3.AppUtils;
import app.util3.MoneyFormatter;
import app.view.listener.TaskProgressFinishListener;

/**
 * Description: 任务进度界面
 */
public class TaskProgressActivity extends BaseActivity {

    /**
     * Declared as the contract type but created as a PayRecordPresenter, so each use casts it back
     * to reach its model.
     */
    public PayCallbackP presenter66;
    @BindView(R.id.task_progress_action_bar)
    public ActionBarView taskProgressActionBar;//actionbar
    @BindView(R.id.task_progress_money)
    public TextView taskProgressMoney;//已获奖励
    @BindView(R.id.inaugural_date_tv)
    public TextView inauguralDateTv;//开始日期
    @BindView(R.id.one_money_max_tv)
    public TextView oneMoneyMaxTv;//单笔奖励上限
    @BindView(R.id.all_money_tv)
    public TextView allMoneyTv;//结算周期内交易量
    @BindView(R.id.all_number_tv)
    public TextView allNumberTv;//结算周期内交易笔数
    @BindView(R.id.reach_the_standard_date_tv)
    public TextView reachTheStandardDateTv;//达标日期
    @BindView(R.id.reach_the_standard_one_money_tv)
    public TextView reachTheStandardOneMoneyTv;//单笔上限金额
    @BindView(R.id.reach_the_standard_all_money_tv)
    public TextView reachTheStandardAllMoneyTv;//结算周期内最多有效交易量
    @BindView(R.id.reach_the_standard_all_number_tv)
    public TextView reachTheStandardAllNumberTv;//结算周期内最多有效交易笔数
    @BindView(R.id.reach_the_standard_end_date_tv)
    public TextView reachTheStandardEndDateTv;//结束日期
    @BindView(R.id.settlement_date_tv)
    public TextView settlementDateTv;//结算日期
    @BindView(R.id.settlement_account_tv)
    public TextView settlementAccountTv;//入账账户
    @BindView(R.id.settlement_account_ll)
    public LinearLayout settlementAccountLl;//入账账户
    @BindView(R.id.already_settlement_layout)
    public LinearLayout alreadySettlementLayout;//已经结算
    /**
     * Holds the intent that launched this screen, read once in onCreate.
     */
    public Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_progress);
        ButterKnife.bind(this);
        intent = getIntent();
        setupActionBar(taskProgressActionBar, getString(R.string.task_progress_title), "", 2, new TaskProgressFinishListener(this));

        // A missing extra yields 0, and that value is still sent as the task id.
        int taskId = intent.getIntExtra("taskId", 0);
        presenter66 = new PayRecordPresenter(this);
        // The model is read directly from the presenter and cast to PayApiClient, so it must
        // really be a PayApiClient or the cast throws.
        Renderer model = ((PayRecordPresenter) presenter66).model;
        if (model != null) {
            PayApiClient client = (PayApiClient) model;
            JSONObject params = new JSONObject();
            params.put("taskId", taskId);
            // The request is sent only when a model exists; without one nothing is posted.
            AppUtils.postJson(ApiUrls.GET_USER_REWARD_TASK, params, new RewardTaskHandler(client, client.listener));
        }
        // The indicator is shown after the request is started and is hidden again by onSuccess.
        showToggle(getString(R.string.app_progress), false);
    }

    @Override
    public void onSuccess(Object response) {
        // Responses of any other type are ignored, and for them the indicator is not hidden here.
        if (response instanceof GetUserRewardTask) {
            GetUserRewardTask userTask = (GetUserRewardTask) response;
            if (userTask == null) {
                hideProgress();
                return;
            }
            GetUserRewardTask.DataBean data = userTask.getData();
            // Without data the indicator is hidden and every view keeps its previous text.
            if (data == null) {
                hideProgress();
                return;
            }
            int payRewardInt = data.getPayReward();
            // Amounts arrive as ints and are turned into display text only by MoneyFormatter.
            taskProgressMoney.setText(MoneyFormatter.format(payRewardInt));
            String startTimeStr = data.getSaleStartDateTime();
            inauguralDateTv.setText(startTimeStr);
            oneMoneyMaxTv.setText(MoneyFormatter.format(data.getMaxPayMoney()));
            int payAllMoney = data.getPayAllMoney();
            allMoneyTv.setText(MoneyFormatter.format(payAllMoney));
            // The count is joined with an empty string because TextView.setText(int) would treat a
            // bare int as a string resource id.
            allNumberTv.setText(data.getPayCount() + "");
            String payOkDate = data.getPayokdate();
            // Only a date equal to the localized "not reached" text is coloured red; any other
            // value keeps the view's current colour.
            if (getString(R.string.user_reward_un_standard).equals(payOkDate)) {
                reachTheStandardDateTv.setTextColor(getResources().getColor(R.color.theme_red));
                reachTheStandardDateTv.setText(payOkDate);
            } else {
                reachTheStandardDateTv.setText(payOkDate);
            }
            // A limit of zero shows "不限" (unlimited) instead of a formatted zero, and the next two
            // limits follow the same rule.
            if (data.getTaskOnePayMoney() == 0) {
                reachTheStandardOneMoneyTv.setText("不限");
            } else {
                reachTheStandardOneMoneyTv.setText(MoneyFormatter.format(data.getTaskOnePayMoney()));
            }
            if (data.getPayRewardSumMoney() == 0) {
                reachTheStandardAllMoneyTv.setText("不限");
            } else {
                reachTheStandardAllMoneyTv.setText(MoneyFormatter.format(data.getPayRewardSumMoney()));
            }
            if (data.getTaskPayCount() == 0) {
                reachTheStandardAllNumberTv.setText("不限");
            } else {
                // String concatenation again keeps the int from being read as a resource id.
                reachTheStandardAllNumberTv.setText("" + data.getTaskPayCount());
            }
            String endTimeStr = data.getSaleExDateTime();
            reachTheStandardEndDateTv.setText(endTimeStr);
            int saleStatus = data.getSaleStatus();
            // Status 0 or 3 hides the whole settlement block. Status 4 shows it together with the
            // account row. Any other status shows the date but hides the account row.
            if (saleStatus == 0 || saleStatus == 3) {
                alreadySettlementLayout.setVisibility(View.GONE);
            } else {
                if (saleStatus == 4) {
                    alreadySettlementLayout.setVisibility(View.VISIBLE);
                    String payOutDateMsg = data.getPayOutDateMsg();
                    // A settlement message containing "结算" is shown in red; a null message skips
                    // the check and clears the text.
                    if (payOutDateMsg != null && payOutDateMsg.contains("结算")) {
                        settlementDateTv.setTextColor(getResources().getColor(R.color.theme_red));
                    }
                    settlementDateTv.setText(payOutDateMsg);
                    String payOutAccountMsg = data.getPayOutAccountMsg();
                    // A null or empty account message hides the account row instead of showing a
                    // blank line.
                    if (TextUtils.isEmpty(payOutAccountMsg)) {
                        settlementAccountLl.setVisibility(View.GONE);
                    } else {
                        settlementAccountTv.setText(payOutAccountMsg);
                    }
                } else {
                    alreadySettlementLayout.setVisibility(View.VISIBLE);
                    String payOutDateMsg = data.getPayOutDateMsg();
                    if (payOutDateMsg != null && payOutDateMsg.contains("结算")) {
                        settlementDateTv.setTextColor(getResources().getColor(R.color.theme_red));
                    }
                    settlementDateTv.setText(payOutDateMsg);
                    settlementAccountLl.setVisibility(View.GONE);
                }

            }
            // Reached only after every view has been filled from non-null data.
            hideProgress();
        }
    }
}
