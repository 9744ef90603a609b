/*
 * Shows the details of one payment record and reloads it on pull-to-refresh. onCreate reads the
 * amount, record id, payType and orderType from the launching intent and sets up the action bar,
 * the process list and the refresh layout. onResume rereads the current intent's extras, where
 * string forms of payType and orderType override the ints. If the stored login uid matches the
 * record's user id, it asks the presenter for data according to orderType; otherwise it finishes
 * or sends the user to LoginActivity. Results come back through onSuccess, which picks a layout by
 * the result's class. showCardSwitchDialog and onActivityResult form a loop: picking another card
 * in SwitchBankCardActivity updates the card fields and reopens the dialog.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ProcessListAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankAccountByDFPayOrderId;
import com.lorsatix.pay.view.javabean.GetBankAccountById;
import com.lorsatix.pay.view.javabean.GetBankAccountByQrcodeId;
import com.lorsatix.pay.view.javabean.GetBankAccountByQuickPayId;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.util.AppUtils;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.view.listener.BaseLineItemUmRefreshListener;
import app.view.listener.BaseLineItemUmListener;

import java.util.List;

/**
 * Fields are public, and the listener objects built in onCreate receive this activity, so the
 * state below may be read or changed outside this class.
 */
public class BaseLineItemUMActivity extends BaseActivity {
    @BindView(R.id.lineItem_action_bar)
    public ActionBarView lineItemActionBar;

    // 标题
    public String actionBarTitle;
    // 交易类型
    public int payType = 0;
    /**
     * String form of payType read from the extras in onResume; parsed into payType only when
     * non-empty.
     */
    public String payTypeStr;
    // 账单类型
    public int orderType = 0;
    /**
     * String form of orderType; like payTypeStr, it overrides orderType in onResume when
     * non-empty.
     */
    public String orderTypeStr;
    /**
     * Built as a PayPresenter, and onResume casts it back to that class to call the query methods.
     */
    public PayCallbackL presenter;
    public String moneyStr;
    /**
     * Id passed to every presenter request; the "bankAccountLogId" extra replaces it in onResume
     * when present.
     */
    public String bankAccountIdStr;
    public Bundle extras;
    /**
     * Read from the extras and compared with the stored uid before any data is requested.
     */
    public String userId;
    /**
     * The intent captured in onCreate; it is not updated by onNewIntent, and it is reused with its
     * extras for the redirect to LoginActivity.
     */
    public Intent intent;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.money_value)
    public TextView billValueTv;
    @BindView(R.id.service_fee)
    public TextView allServiceFeeTv;
    @BindView(R.id.status)
    public TextView presentStatusTv;
    @BindView(R.id.payment_human)
    public TextView paymentHuman;
    @BindView(R.id.payment_human_tv)
    public TextView paymentHumanTv;
    @BindView(R.id.phone_logo)
    public ImageView paymentCardLogoIv;
    @BindView(R.id.payment_humanLinear)
    public LinearLayout paymentHumanLinear;
    @BindView(R.id.payment_account_linear)
    public LinearLayout paymentAccountLinear;
    @BindView(R.id.account)
    public TextView paymentCardInfoTv;  // 付款卡信息：到款和快捷支付
    @BindView(R.id.shuoming)
    public TextView shuomingTv;
    @BindView(R.id.description)
    public TextView descriptionTv;
    @BindView(R.id.remarks_layout)
    public LinearLayout remarksLayout;
    @BindView(R.id.remarks)
    public TextView remarksTv;
    @BindView(R.id.create_new_time)
    public TextView createNewTimeTv;
    @BindView(R.id.receipt_bank_logo)
    public ImageView receiptCardLogoIv;
    @BindView(R.id.receipt_linear)
    public LinearLayout receiptLinear;         // 款项到达卡信息
    @BindView(R.id.arrive_time_tips)
    public TextView arriveTimeTipsTv;
    @BindView(R.id.arrive_time)
    public TextView arriveTime;
    @BindView(R.id.arrive_time_linear)
    public LinearLayout arriveTimeLayout;

    @BindView(R.id.receipt_account)
    public TextView receiptAcountTv;
    // 到款序号
    @BindView(R.id.billNumber)
    public TextView billNumberTv;
    @BindView(R.id.display_layout)
    public LinearLayout transactionIdLayout;
    // 账单结果
    @BindView(R.id.failReason)
    public TextView failReason;
    // 订单详情：bill
    @BindView(R.id.orderNumber)
    public TextView orderNumberTv;


    @BindView(R.id.real_money_value)
    public TextView realMoneyTv;
    @BindView(R.id.receipt_bank_linear)
    public LinearLayout receiptBankLinear;
    @BindView(R.id.bank_info_layout)
    public LinearLayout bankInfoLayout;
    @BindView(R.id.bank_logo)
    public ImageView bankLogoIv;
    @BindView(R.id.bank_name)
    public TextView bankNameTv;
    // bill details
    @BindView(R.id.bill_details_process_linear)
    public LinearLayout processLinear;
    @BindView(R.id.process_listView)
    public ListView processList;
    /**
     * onResume updates its processType, and onSuccess replaces its items with the record's process
     * steps.
     */
    public ProcessListAdapter processListAdapter;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the following onResume see the new extras through getIntent(); without it, onResume
        // would keep rereading the first intent's extras.
        setIntent(intent);
    }

    public DialogBuilder dialog;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_baseline_item_umpay);
        ButterKnife.bind(this);
        // Reports the app start to the Umeng push agent.
        PushAgent.getInstance(this).onAppStart();
        presenter = new PayPresenter(this);
        context = this;
        intent = this.getIntent();
        moneyStr = intent.getStringExtra("moneyStr");
        // Falls back to the "FastPaymentMoney" extra when "moneyStr" is missing or empty; isEmpty
        // already covers null.
        if (moneyStr == null || TextUtils.isEmpty(moneyStr)) {
            moneyStr = intent.getStringExtra("FastPaymentMoney");
        }

        bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
        // 交易方式
        payType = intent.getIntExtra("payType", 0);
        orderType = intent.getIntExtra("orderType", 0);

        //标题
        actionBarTitle = getString(R.string.MainFragment_Title);
        if (payType == 2) {
            actionBarTitle = getString(R.string.quick_payment);
        }

        if (orderType == 5 || orderType == 6) {
            actionBarTitle = "";
        }
        setupActionBar(lineItemActionBar, actionBarTitle, "", 2, new BaseLineItemUmListener(this));
        dialog = new DialogBuilder(this);

        processListAdapter = new ProcessListAdapter(this, orderType);
        processList.setAdapter(processListAdapter);
        // Called again in onSuccess each time the adapter's items change.
        setListViewHeight(processList);

        // Shows the raw passed amount until onSuccess replaces it with the formatted amount from
        // the server.
        if (moneyStr != null) {
            billValueTv.setText(moneyStr);
        }

        // Only pull-to-refresh is enabled, handled by the listener that holds this activity.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new BaseLineItemUmRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reread on every resume, so extras from a newer intent delivered through onNewIntent take
        // effect.
        extras = this.getIntent().getExtras();

        // With no extras at all, no login check and no request is made.
        if (extras != null) {
            String key;
            // getString returns null for an extra stored as an int. Example: payType put as int 2
            // leaves payTypeStr null and payType 2 from onCreate; put as "2", onCreate reads 0 and
            // payTypeStr "2" turns it into 2.
            for (String s : extras.keySet()) {
                key = s;
                if (key.equals("bankAccountLogId")) {
                    bankAccountIdStr = extras.getString(key);
                } else if (key.equals("")) {
                    userId = extras.getString(key);
                } else if (key.equals("orderType")) {
                    orderTypeStr = extras.getString(key);
                } else if (key.equals("payType")) {
                    payTypeStr = extras.getString(key);
                }
            }

            // A non-numeric string makes Integer.valueOf throw NumberFormatException here.
            if (!TextUtils.isEmpty(payTypeStr)) {
                payType = Integer.valueOf(payTypeStr);
            }

            if (!TextUtils.isEmpty(orderTypeStr)) {
                orderType = Integer.valueOf(orderTypeStr);
            }

            // Keeps the adapter's type in step with an orderType that the extras may have just
            // changed.
            processListAdapter.processType = orderType;
            processListAdapter.notifyDataSetChanged();

            // An empty stored uid is treated as not logged in.
            String loginUid = appPrefs.getString("uid", "");
            if (!TextUtils.isEmpty(loginUid)) {
                // A record belonging to another user closes the screen without loading anything.
                if (loginUid.equals(userId)) {
                    // 标题，在onNewIntent之后也需要修改
                    if (payType == 2) {
                        actionBarTitle = getString(R.string.quick_payment);
                    }
                    if (orderType == 5 || orderType == 6) {
                        actionBarTitle = "";
                    }
                    lineItemActionBar.setTitleText(actionBarTitle);

                    // Request by orderType: 2, 3 and 4 call removeBankAccount; 5 and 6 call
                    // queryBankAccountDetail; 7 calls setDefaultBankAccount; every other value,
                    // including 0, calls queryBankAccount. All of them use bankAccountIdStr.
                    switch (orderType) {
                        case 2:
                        case 3:
                        case 4:
                            ((PayPresenter) presenter).removeBankAccount(bankAccountIdStr);
                            break;
                        case 5:
                        case 6:
                            ((PayPresenter) presenter).queryBankAccountDetail(bankAccountIdStr);
                            break;
                        case 7:
                            ((PayPresenter) presenter).setDefaultBankAccount(bankAccountIdStr);
                            break;
                        default:
                            ((PayPresenter) presenter).queryBankAccount(bankAccountIdStr);
                            break;
                    }

                    showToggle("", false);
                } else {
                    finish();
                }
            } else {
                // 未登录，跳转到登录页
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Written only in the GetBankAccountById branch of onSuccess.
     */
    public String serviceFeeText = "";

    // 订单详情
    @Override
    public void onSuccess(Object result) {
        // Ends the refresh animation first, so it stops even when a branch returns early on null
        // data; those early returns also skip dismissProgress at the end.
        refreshLayout.finishRefresh();

        // The layout is chosen by the result's class. A result of any other type only ends the
        // refresh and dismisses the progress.
        if (result instanceof GetBankAccountById) {
            GetBankAccountById bankAccountDetail = (GetBankAccountById) result;
            GetBankAccountById.DataBean data = bankAccountDetail.getData();
            if (data == null) {
                return;
            }
            // The record's pay type replaces the value from the intent and drives the label and
            // logo choices below.
            payType = data.getPayType();
            // Both branches hide the receipt card row; here only the label differs, and payType 1
            // also sets a fee text.
            if (payType == 1) {
                // 隐藏 款项送达(收款卡)
                receiptBankLinear.setVisibility(View.GONE);
                paymentHuman.setText(R.string.payer);
                allServiceFeeTv.setText(MoneyFormatter.format(data.getServiceMoney()));
            } else {
                // 隐藏 款项送达(收款卡)
                receiptBankLinear.setVisibility(View.GONE);
                paymentHuman.setText(R.string.salesman);
            }

            receiptLinear.setVisibility(View.VISIBLE);

            // 服务费
            int oneServiceFee = data.getOneServiceFee();
            int serviceMoney = data.getServiceMoney();
            Number rate = data.getRate();
            // The fee text from formatServiceFee replaces any fee text set above.
            serviceFeeText = formatServiceFee(serviceMoney, rate, oneServiceFee);
            allServiceFeeTv.setText(serviceFeeText);
            realMoneyTv.setText(MoneyFormatter.format(data.getTrueMoney()));
            billValueTv.setText(MoneyFormatter.format(data.getMoney()));

            presentStatusTv.setText(data.getStatusMsg());
            // Status 2 turns the status red and shows the bank's result text.
            if (data.getStatus() == 2) {
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(data.getBankResult());
            }
            // 付款卡信息
            String paymentAccount = data.getPaymentAccount();
            String paymentAccountBank = data.getPaymentAccountBank();
            // Keeps the last four characters, so "6222020012345678" shows as "5678". An empty
            // account passes through, and a null one prints as "null" inside the parentheses.
            String last4Digits = !TextUtils.isEmpty(paymentAccount)
                    ? paymentAccount.substring(paymentAccount.length() - 4, paymentAccount.length()) : paymentAccount;
            paymentCardInfoTv.setText(paymentAccountBank + "(" + last4Digits + ")");

            // payType 1 shows the name saved under "dataname" with the payment bank's logo;
            // otherwise it shows the payment account with the collection bank's logo.
            if (payType == 1) {
                paymentHumanTv.setText(PrefsHelper.getPreferences().getString("dataname", ""));
                paymentCardLogoIv.setImageResource(AppUtils.getBankLogoResId(this, data.getPaymentAccountbankSn()));
            } else {
                paymentHumanTv.setText(data.getPaymentAccount());
                paymentCardLogoIv.setImageResource(AppUtils.getBankLogoResId(this, data.getCollectionAccountbankSn()));
            }


            descriptionTv.setText(data.getDescription());
            String remarks = data.getRemarks();
            // The remarks row is shown only when there is text to put in it.
            if (TextUtils.isEmpty(remarks)) {
                remarksLayout.setVisibility(View.GONE);
            } else {
                remarksLayout.setVisibility(View.VISIBLE);
                remarksTv.setText(remarks);
            }

            createNewTimeTv.setText(data.getPayTime());
            orderNumberTv.setText(data.getPayOrderId());
            billNumberTv.setText(data.getBankAccountId());

        } else if (result instanceof GetBankAccountByQrcodeId) {
            GetBankAccountByQrcodeId bill = (GetBankAccountByQrcodeId) result;
            GetBankAccountByQrcodeId.DataBean data = bill.getData();
            if (data == null) {
                return;
            }

            // 款项到达信息
            receiptLinear.setVisibility(View.VISIBLE);

            int oneServiceFee = data.getOneServiceFee();
            // This record type supplies its total fee through getAllServiceFee.
            int serviceMoney = data.getAllServiceFee();
            Number rate = data.getRate();
            allServiceFeeTv.setText(formatServiceFee(serviceMoney, rate, oneServiceFee));
            realMoneyTv.setText(MoneyFormatter.format(data.getTrueMoney()));

            billValueTv.setText(MoneyFormatter.format(data.getMoney()));
            // 隐藏 付款卡信息
            paymentAccountLinear.setVisibility(View.GONE);
            paymentHuman.setText("");
            paymentHumanTv.setText(data.getPaymentMethod());
            descriptionTv.setText("");
            // Set even when empty, and the visibility of the remarks row is not changed here.
            remarksTv.setText(data.getRemarks());

            createNewTimeTv.setText(data.getPayTime());
            orderNumberTv.setText(data.getPayOrderId());
            billNumberTv.setText(data.getBankAccountId());

            presentStatusTv.setText(data.getStatusMsg());
            if (data.getStatus() == 2) {
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(data.getBankResult());
            }
        } else if (result instanceof GetBankAccountByDFPayOrderId) {
            GetBankAccountByDFPayOrderId bill = (GetBankAccountByDFPayOrderId) result;
            // Kept in fields, together with the card details below, because showCardSwitchDialog
            // and onActivityResult read them later.
            dfPayOrderData = bill.getData();

            if (dfPayOrderData == null) {
                return;
            }
            // Passed on as "bankAccountLogId" when the dialog's enable action opens
            // InputPaypwdActivity.
            bankAccountIdDf = dfPayOrderData.getBankAccountID();
            // 是否可以重试
            enableRetry = dfPayOrderData.isEnableReTry();
            // The retry button is only shown here; nothing in this branch hides it when retry is
            // false.
            if (enableRetry) {
                lineItemActionBar.showRightTvBtn();
                lineItemActionBar.setRightBtnStyle(getString(R.string.retry), com.lorsatix.pay.R.color.colorPrimary);
            }
            // 隐藏 付款卡信息
            paymentAccountLinear.setVisibility(View.GONE);
            // 隐藏 付款人
            paymentHumanLinear.setVisibility(View.GONE);
            // 隐藏 备注
            remarksLayout.setVisibility(View.GONE);
            // 隐藏 订单号
            transactionIdLayout.setVisibility(View.GONE);

            bankInfoLayout.setVisibility(View.GONE);
            // The same bank code supplies the logo for both the bank row and the receipt card row.
            String sBNo = dfPayOrderData.getSbNo();
            bankName = dfPayOrderData.getBankName();
            bankLogoIv.setImageResource(AppUtils.getBankLogoResId(this, sBNo));
            bankNameTv.setText(bankName);

            // 金额
            billValueTv.setText(MoneyFormatter.format(dfPayOrderData.getMoney()));
            // 状态
            presentStatusTv.setText(dfPayOrderData.getStatusMsg());
            int status = dfPayOrderData.getStatus();
            // Status 2 marks a failure, shown in red together with the bank's result text.
            if (status == 2) {
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dfPayOrderData.getBankResult());
            }

            // 服务费
            receiptLinear.setVisibility(View.VISIBLE);
            int oneServiceFee = dfPayOrderData.getOneServiceFee();
            int serviceMoney = dfPayOrderData.getAllServiceFee();
            Number rate = dfPayOrderData.getRate();
            allServiceFeeTv.setText(formatServiceFee(serviceMoney, rate, oneServiceFee));
            // 到账总金额
            realMoneyTv.setText(MoneyFormatter.format(dfPayOrderData.getTrueMoney()));
            // 款项送达(收款卡)
            receiptBankLinear.setVisibility(View.VISIBLE);
            receiptCardLogoIv.setImageResource(AppUtils.getBankLogoResId(this, sBNo));
            cardNumber = dfPayOrderData.getBankCardNum();
            // When the card number is empty, cardLast4 keeps its previous value, which is "" on
            // first load.
            if (!TextUtils.isEmpty(cardNumber)) {
                cardLast4 = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }
            receiptAcountTv.setText(bankName + "(" + cardLast4 + ")");
            // 说明 订单详情
            shuomingTv.setText("");
            descriptionTv.setText("");


            // bill details
            processLinear.setVisibility(View.VISIBLE);
            List<GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean> bankDetailList = dfPayOrderData.getBankDetailList();
            processListAdapter.items = bankDetailList;
            processListAdapter.notifyDataSetChanged();
            setListViewHeight(processList);

            // Status 0 labels the time as predicted; any other status labels it as the actual
            // arrival time.
            if (status == 0) {
                arriveTimeTipsTv.setText(getString(R.string.PredictArriveTime));
            } else {
                arriveTimeTipsTv.setText(getString(R.string.ArriveTime));
            }
            String dfTypeMsg = dfPayOrderData.getDFTypeMsg();

            // The arrival row is hidden when there is no type message to show.
            if (TextUtils.isEmpty(dfTypeMsg)) {
                arriveTimeLayout.setVisibility(View.GONE);
            } else {
                arriveTimeLayout.setVisibility(View.VISIBLE);
                arriveTime.setText(dfTypeMsg);
            }

            createNewTimeTv.setText(dfPayOrderData.getInsertDate());
            orderNumberTv.setText(dfPayOrderData.getOrderId());

        } else if (result instanceof GetBankAccountByQuickPayId) {
            // 快捷支付
            GetBankAccountByQuickPayId bill = (GetBankAccountByQuickPayId) result;
            GetBankAccountByQuickPayId.DataBean data = bill.getData();

            if (data == null) {
                return;
            }
            billValueTv.setText(MoneyFormatter.format(data.getMoney()));

            presentStatusTv.setText(data.getStatusMsg());
            // For this record type, status 4 marks a failure rather than 2.
            if (data.getStatus() == 4) {
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(data.getBankResult());
            }
            // 付款卡
            paymentAccountLinear.setVisibility(View.VISIBLE);
            String sBNo = data.getSbNo();
            paymentCardLogoIv.setImageResource(AppUtils.getBankLogoResId(this, sBNo));

            String payBankName = data.getPayBankName();
            String payBankNum = data.getPayBankNum();
            // Same last-four rule as the payment account above: "6222020012345678" shows as
            // "5678".
            String cardLast4 = !TextUtils.isEmpty(payBankNum)
                    ? payBankNum.substring(payBankNum.length() - 4, payBankNum.length()) : payBankNum;
            paymentCardInfoTv.setText(payBankName + "(" + cardLast4 + ")");
            // 付款人
            paymentHuman.setText(getString(R.string.payer));
            paymentHumanTv.setText(data.getPayUserName());
            // 隐藏备注
            remarksLayout.setVisibility(View.GONE);

            descriptionTv.setText(data.getPayDes());

            // bill details
            processLinear.setVisibility(View.VISIBLE);
            // The process list here shows the order's status steps.
            List<GetBankAccountByQuickPayId.DataBean.OrderStatusBean> orderStatus = data.getOrderStatus();
            processListAdapter.items = orderStatus;
            processListAdapter.notifyDataSetChanged();
            setListViewHeight(processList);

            createNewTimeTv.setText(data.getTxnTime());
            orderNumberTv.setText(data.getQueryId());
            billNumberTv.setText(data.getOrderId());
        }
        // Reached only when no branch returned early on null data.
        dismissProgress();
    }

    /**
     * 格式化服务费
     *
     * @param serviceMoney   总服务费
     * @param payRate        费率
     * @param singleItemFees 单笔金额
     * @return 服务费文本
     */
    public final String formatServiceFee(int serviceMoney, Number payRate, int singleItemFees) {
        // Picks the fee text. A total of 0 shows the formatted 0 whatever the rate is. A rate of
        // exactly 0 uses the single-fee format with the total and the per-item fee. A non-zero
        // rate with a per-item fee of 0 uses the rate format. Otherwise all three values are
        // shown. For example, a total of 300, rate 0.6 and per-item fee 0 give the rate format
        // with 300 and 0.6. A null rate with a non-zero total throws at floatValue.
        String tips = "";
        if (serviceMoney == 0) {
            tips = MoneyFormatter.format(serviceMoney);
        } else {
            if (payRate.floatValue() == 0) {
                // 只有单笔费
                tips = String.format(getString(R.string.singleItemFeeFormat)
                        , MoneyFormatter.format(serviceMoney)
                        , MoneyFormatter.format(singleItemFees));
            } else {
                if (singleItemFees == 0) {
                    // 只有费率
                    tips = String.format(getString(R.string.payRateFormat)
                            , MoneyFormatter.format(serviceMoney)
                            , MoneyFormatter.format(Float.valueOf(payRate.floatValue())));
                } else {
                    // 单笔费 同 费率
                    tips = String.format(getString(R.string.payRateSingleItemFees)
                            , MoneyFormatter.format(serviceMoney)
                            , MoneyFormatter.format(Float.valueOf(payRate.floatValue()))
                            , MoneyFormatter.format(singleItemFees));
                }
            }
        }
        return tips;
    }

    /**
     * 代付订单数据及所选银行卡信息
     */
    public GetBankAccountByDFPayOrderId.DataBean dfPayOrderData;
    /**
     * Card number from the pay-order record, or from the card last picked in onActivityResult.
     */
    public String cardNumber = "";
    /**
     * Last four digits of cardNumber; it keeps its old value when a new number is empty.
     */
    public String cardLast4 = "";
    public String bankName = "";
    /**
     * Set only in onActivityResult and empty until a card is picked; sent to InputPaypwdActivity.
     */
    public String bankCardId = "";
    /**
     * Record id taken from the pay-order data, used by the dialog's enable action.
     */
    public String bankAccountIdDf = "";
    /**
     * Copied from the pay-order data in onSuccess; when true, the retry button is shown.
     */
    public boolean enableRetry = false;

    /**
     * 开通提示弹框
     *
     * @param dialogTitle 弹框中显示的银行卡信息
     * @param cardNumber  当前选中的卡号
     */
    public final void showCardSwitchDialog(String dialogTitle, String cardNumber) {
        // The dialog cannot be cancelled, so it closes only through its buttons. The cardNumber
        // parameter shadows the field, so the switch action sends the number passed in here.
        dialog.setTitle((CharSequence) "");
        dialog.alertDialog.setCancelable(false);
        // Opens the card picker for a result without closing this dialog; onActivityResult closes
        // it and shows it again with the new card.
        dialog.setExtraAction(dialogTitle, () -> {
            // 切换到其它银行卡
            Intent switchCardIntent = new Intent(context, SwitchBankCardActivity.class);
            switchCardIntent.putExtra("selectedCardNumber", cardNumber);
            switchCardIntent.putExtra("cardType", 1);
            startActivityForResult(switchCardIntent, SwitchBankCardActivity.requestCode);
        });
        // Reads bankCardId and bankAccountIdDf from the fields when clicked, so it uses the card
        // picked most recently.
        dialog.setNeutralButton(getString(R.string.enable_now), () -> {
            dialog.dismiss();
            Intent payPwdIntent = new Intent(context, InputPaypwdActivity.class);
            payPwdIntent.putExtra("bankCardId", bankCardId);
            payPwdIntent.putExtra("bankAccountLogId", bankAccountIdDf);
            payPwdIntent.putExtra("quickType", 2);
            startActivity(payPwdIntent);
        });
        // Cancel has no action of its own here beyond what DialogBuilder does for the button.
        dialog.setConfirmButton(getString(R.string.dialog_cancel), null);
        dialog.show();
    }

    /**
     * 切换回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK is handled; any other result goes to the
        // superclass alone.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Closes the open dialog before it is rebuilt for the newly picked card.
            dialog.dismiss();
            // The picked card comes back as a serialized GetBankCardList.RowsBean under
            // "selectedBankCard".
            GetBankCardList.RowsBean rowsBean = (GetBankCardList.RowsBean) data.getSerializableExtra("selectedBankCard");
            bankName = rowsBean.getBank();
            cardNumber = rowsBean.getCardNum();
            // An empty card number leaves cardLast4 at its previous value.
            if (!TextUtils.isEmpty(cardNumber)) {
                cardLast4 = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }
            bankCardId = rowsBean.getBankCardId();

            // The title combines the bank name, the trailing-number string and the last four
            // digits.
            String dialogTitle = bankName + " " + getString(R.string.trailing) + " (" + cardLast4 + "" + "";
            showCardSwitchDialog(dialogTitle, cardNumber);
        }
    }
}
