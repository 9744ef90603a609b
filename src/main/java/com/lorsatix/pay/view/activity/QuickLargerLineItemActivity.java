/*
 * Shows the detail screen for one large-amount record passed in through the launching Intent. When
 * the "payType" extra is 1 it shows a settlement payout. When it is 2 it shows a collection, using
 * the trade record if one is present and the planned-collection record otherwise. onCreate
 * inflates the layout, binds the views and reads the serialized bean for that type. It then copies
 * the bean's status, amounts, fee text, card, times and bank serial number into the views, showing
 * or hiding rows to match. The action-bar title is chosen from payType last, after the content is
 * filled.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ProcessListQuickAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetPlanPayOne;
import com.lorsatix.pay.view.javabean.JH3LargerDFPayDetail;
import com.lorsatix.pay.view.javabean.JH3LargerPayDetail;

import app.util3.MoneyFormatter;
import app.view.listener.QuickLargerLineItemCloseCallback;

import java.util.List;

/**
 * 大额 - 收款/结算详情
 */

public class QuickLargerLineItemActivity extends BaseActivity {

    /**
     * The generated QuickLargerLineItemActivity_ViewBinding looks up each of these ids and assigns
     * the matching public field, so the fields must stay non-private and the ids must exist in
     * activity_quick_large_details.
     */
    @BindView(R.id.lineItem_action_bar)
    public ActionBarView lineItemActionBar;
    @BindView(R.id.present_status_tv)
    public TextView presentStatusTv;
    @BindView(R.id.fail_reason)
    public TextView failReason;
    @BindView(R.id.all_service_fee_tv)
    public TextView allServiceFeeTv;
    @BindView(R.id.real_money_tv)
    public TextView realMoneyTv;
    @BindView(R.id.payment_card_info_tv)
    public TextView paymentCardInfoTv;
    @BindView(R.id.bill_value_tv)
    public TextView billValueTv;

    @BindView(R.id.process_list)
    public ListView processList;
    @BindView(R.id.process_linear)
    public LinearLayout processLinear;
    @BindView(R.id.arrive_time_tipsTv)
    public TextView arriveTime;
    @BindView(R.id.arrive_time_layout)
    public LinearLayout arriveTimeLayout;
    @BindView(R.id.create_new_time_tv)
    public TextView createNewTimeTv;
    @BindView(R.id.order_number_tv)
    public TextView orderNumberTv;
    @BindView(R.id.transaction_id_layout)
    public LinearLayout transactionIdLayout;
    @BindView(R.id.transaction_num_tips_tv)
    public TextView transactionIdDetailsTipsTv;
    @BindView(R.id.transaction_num_tv)
    public TextView transactionIdDetailsTv;
    @BindView(R.id.details_layout1)
    public LinearLayout transactionIdDetailsLayout;
    @BindView(R.id.pay_name)
    public TextView payName;
    @BindView(R.id.order_lL)
    public LinearLayout orderNumberLl;

    public Intent intent;
    /**
     * Starts empty. Only the payout branch fills it, by assigning its items list directly and then
     * notifying.
     */
    public ProcessListQuickAdapter processAdapter;
    public String titleText = "";
    public int payType = 0;// 1 大额代付, 2 大额交易或计划收款
    public JH3LargerPayDetail.DataBean.ListBean largerPayDetail;//大额交易
    public JH3LargerDFPayDetail.DataBean.ListBean largerDfPayDetail;//大额代付
    public GetPlanPayOne.DataBean.ListBean planPayItem; //计划收款

    /**
     * Builds the fee line from the record's total fee, rate and fixed fee, choosing one of three
     * string formats. A zero total short-circuits. A zero rate shows the fixed fee, taking
     * fixedDfFee when type is 1. A zero fixedFee shows the rate only. Otherwise both rate and
     * fixed fee are shown. Example: total 500, rate 0, type 1, fixedDfFee 200 gives
     * service_fee_format5 filled with the formatted 500 and 200.
     */
    public final String formatServiceFee(int totalMooney, Number rate, int fixedFee, int fixedDfFee, int type) {

            // With no fee at all, only the formatted total is returned and rate is not read.
            if (totalMooney == 0) {
                return MoneyFormatter.format(totalMooney);
            } else if (rate.floatValue() == 0) {
                // Type 1 marks a payout call, which carries its fixed fee in fixedDfFee instead of
                // fixedFee.
                if (type == 1) {
                    return String.format(getString(R.string.service_fee_format5), MoneyFormatter.format(totalMooney), MoneyFormatter.format(fixedDfFee));
                } else {
                    return String.format(getString(R.string.service_fee_format5), MoneyFormatter.format(totalMooney), MoneyFormatter.format(fixedFee));
                }
            } else if (fixedFee == 0) {
                return String.format(getString(R.string.service_fee_format2), MoneyFormatter.format(totalMooney), MoneyFormatter.format(rate.floatValue()));
            } else {
                return String.format(getString(R.string.service_fee_format4), MoneyFormatter.format(totalMooney), MoneyFormatter.format(rate.floatValue()), MoneyFormatter.format(fixedFee));
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because the binding looks up required views in this
        // inflated layout and fails if they are absent.
        setContentView(R.layout.activity_quick_large_details);
        ButterKnife.bind(this);

        intent = getIntent();
        // The adapter is attached before any data is known. The payout branch fills it later.
        processAdapter = new ProcessListQuickAdapter(this);
        processList.setAdapter(processAdapter);
        // With the default 0, no bean is read and no content row is filled. The title still falls
        // to the settlement text.
        payType = intent.getIntExtra("payType", 0);
        if (payType == 1) {
            largerDfPayDetail = (JH3LargerDFPayDetail.DataBean.ListBean) intent.getSerializableExtra("quickLargerDFListBean");
        } else if (payType == 2) {
            largerPayDetail = (JH3LargerPayDetail.DataBean.ListBean) intent.getSerializableExtra("quickLargerListBean");
            // Both collection extras are read. Below, the trade record is used when present and
            // the plan item is only a fallback.
            planPayItem = (GetPlanPayOne.DataBean.ListBean) intent.getSerializableExtra("quickLargerPlanListBean");
        }
        intent.getIntExtra("position", 0);
        if (payType == 1) {
            if (largerDfPayDetail != null) {

                List<JH3LargerDFPayDetail.DataBean.ListBean.BankDetailListBean> bankDetailListBeans = largerDfPayDetail.getBankDetailList();

                int presentStatus = largerDfPayDetail.getStatus();//状态
                String presentStatusTvStr = largerDfPayDetail.getStatusMsg();
                String failReasonStr = largerDfPayDetail.getResultMsg();
                // A failed record gets red status text and a visible result message. Any other
                // status hides the reason row.
                if (presentStatus == 2) {// 失败
                    presentStatusTv.setTextColor(Color.RED);
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.VISIBLE);
                    failReason.setText(failReasonStr);
                } else {
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.GONE);
                }
                realMoneyTv.setText(MoneyFormatter.format(largerDfPayDetail.getTrueMoney()));
                // Type 1 makes a zero-rate payout show getOneServiceFee as its fixed part.
                allServiceFeeTv.setText(formatServiceFee(largerDfPayDetail.getServiceFee(), largerDfPayDetail.getRate(), 0, largerDfPayDetail.getOneServiceFee(), 1));
                int one_fee = largerDfPayDetail.getOne_fee();
                billValueTv.setText(MoneyFormatter.format(one_fee));
                // In a payout the card line is labelled as the settlement account and shows
                // getSettlement instead of a paying card.
                payName.setText("结算账户");
                paymentCardInfoTv.setText(largerDfPayDetail.getSettlement());

                // The progress section is shown only when the payout has at least one bank detail
                // step.
                if (bankDetailListBeans.size() != 0) { // 进度
                    processLinear.setVisibility(View.VISIBLE);
                    processAdapter.items = bankDetailListBeans;
                    processAdapter.notifyDataSetChanged();
                    // Runs only after the adapter holds the items and has been notified.
                    BaseActivity.setListViewHeight(processList);
                } else {
                    processLinear.setVisibility(View.GONE);
                }

                // Only payouts show the arrival date row. The collection branches leave it as the
                // layout sets it.
                arriveTimeLayout.setVisibility(View.VISIBLE);
                arriveTime.setText(largerDfPayDetail.getPaymentDate());
                createNewTimeTv.setText(largerDfPayDetail.getTime_start());
                orderNumberLl.setVisibility(View.GONE);
                orderNumberTv.setText(largerDfPayDetail.getDfOrderId());
                transactionIdLayout.setVisibility(View.GONE);
                // TextUtils.isEmpty treats both null and "" as empty, so the bank serial number
                // row appears only for a non-empty id.
                if(TextUtils.isEmpty(largerDfPayDetail.getBankOrderId())){
                    transactionIdDetailsLayout.setVisibility(View.GONE);
                }else {
                    transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                    transactionIdDetailsTipsTv.setText("银行流水号");
                    transactionIdDetailsTv.setText(largerDfPayDetail.getBankOrderId());
                }

            }
        } else if (payType == 2) {
            if (largerPayDetail != null) {
                int presentStatus = largerPayDetail.getStatus();//状态
                String presentStatusTvStr = largerPayDetail.getStatusMsg();
                String failReasonStr = largerPayDetail.getResultMsg();
                if (presentStatus == 2) {// 失败
                    presentStatusTv.setTextColor(Color.RED);
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.VISIBLE);
                    failReason.setText(failReasonStr);
                } else {
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.GONE);
                }
                realMoneyTv.setText(MoneyFormatter.format(largerPayDetail.getTrueMoney()));
                // Type 0 and zero fixed fees, so a zero-rate collection shows a fixed fee
                // formatted from 0.
                allServiceFeeTv.setText(formatServiceFee(largerPayDetail.getServiceFee(), largerPayDetail.getRate(), 0, 0, 0));
                int one_fee = largerPayDetail.getOne_fee();
                billValueTv.setText(MoneyFormatter.format(one_fee));
                paymentCardInfoTv.setText(largerPayDetail.getPayMent());
                createNewTimeTv.setText(largerPayDetail.getTime_start());
                transactionIdLayout.setVisibility(View.GONE);
                if(TextUtils.isEmpty(largerPayDetail.getBankOrderId())){
                    transactionIdDetailsLayout.setVisibility(View.GONE);
                }else {
                    transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                    transactionIdDetailsTipsTv.setText("银行流水号");
                    transactionIdDetailsTv.setText(largerPayDetail.getBankOrderId());
                }

            } else if (planPayItem != null) {
                int presentStatus = planPayItem.getStatus();//状态
                String presentStatusTvStr = planPayItem.getStatusMsg();
                String failReasonStr = planPayItem.getResultMsg();
                if (presentStatus == 2) {// 失败
                    presentStatusTv.setTextColor(Color.RED);
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.VISIBLE);
                    failReason.setText(failReasonStr);
                } else {
                    presentStatusTv.setText(presentStatusTvStr);
                    failReason.setVisibility(View.GONE);
                }
                realMoneyTv.setText(MoneyFormatter.format(planPayItem.getTrueMoney()));
                allServiceFeeTv.setText(formatServiceFee(planPayItem.getServiceFee(), planPayItem.getRate(), 0, 0, 0));
                int one_fee = planPayItem.getOne_fee();
                billValueTv.setText(MoneyFormatter.format(one_fee));
                paymentCardInfoTv.setText(planPayItem.getPayMent());
                createNewTimeTv.setText(planPayItem.getTime_start());
                transactionIdLayout.setVisibility(View.GONE);
                if(TextUtils.isEmpty(planPayItem.getBankOrderId())){
                    transactionIdDetailsLayout.setVisibility(View.GONE);
                }else {
                    transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                    transactionIdDetailsTipsTv.setText("银行流水号");
                    transactionIdDetailsTv.setText(planPayItem.getBankOrderId());
                }
            }
        }


        // Only payType 2 gets the collection title. The values 1 and 0 both show the settlement
        // title.
        if (payType == 2) {
            titleText = "收款-详情";
        } else  {
            titleText = "结算-详情";
        }
        setupActionBar(lineItemActionBar, titleText, "", 2, new QuickLargerLineItemCloseCallback(this));
    }

}
