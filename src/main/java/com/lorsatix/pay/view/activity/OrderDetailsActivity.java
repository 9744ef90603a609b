/*
 * Shows the details of one order and runs the actions that can be taken on it. onCreate reads
 * payOrderId and hideButton from the launch intent, shows a loading indicator and asks the detail
 * presenter to load the order. Results are handled in onSuccess, which checks their runtime type
 * and then fills the bound views, shows or hides sections and buttons by status, shows a message
 * or starts another screen. Two kinds of detail response fill the same views and are kept in
 * payOrderDetail and sysDeviceOrderDetail, which onViewClicked later reads for copying and
 * repaying. The launch intent is kept and reused to start the QR code screen, so the extras it
 * arrived with are passed on too.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.ConfirmReceivingOrder;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;
import com.lorsatix.pay.view.javabean.GetPayOrderDetails;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderDetail;
import com.lorsatix.pay.view.javabean.IsVeriftyPayOrder;
import com.lorsatix.pay.view.javabean.RemindShipment;
import com.lorsatix.pay.view.javabean.SumbitPosMoneyAgain;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.DetailPresenter;
import app.pay.presenter.PayPresenter;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;
import app.view.listener.ConfirmReceiptListener;
import app.view.listener.OrderDetailsCloseListener;

import java.text.ParseException;

/**
 * Activity whose view fields are injected by ButterKnife; they stay null until bind runs in
 * onCreate, so no code may use them before that.
 */
public class OrderDetailsActivity
    extends BaseActivity{

    /**
     * Each annotated view is injected by ButterKnife.bind in onCreate, and onSuccess fills it from
     * whichever detail response arrives.
     */
    @BindView(R.id.bank_image)
    public TextView orderStatusTv;
    @BindView(R.id.bankcard_authentication_cardnumber_et)
    public TextView receiverNameTv;
    @BindView(R.id.camera_bankcard)
    public TextView receiverMobileTv;
    @BindView(R.id.bank_card_unlock_action_bar)
    public TextView receiverAddressTv;
    @BindView(R.id.bank_card_unlock_cause_tv)
    public TextView orderInfoNameTv;
    @BindView(R.id.auto)
    public TextView orderInfoPriceTv;
    @BindView(R.id.chargeMoneyLl)
    public TextView totalPriceTv;
    @BindView(R.id.cancle_tv)
    public TextView freightTv;
    @BindView(R.id.chooseCityTv)
    public TextView realPayMoneyTv;
    @BindView(R.id.keypadLayout)
    public TextView realPayMoney;
    @BindView(R.id.classOfBusinessTv)
    public TextView orderTotalPriceTv;
    @BindView(R.id.bank_info_layout)
    public TextView orderNumberingTv;
    @BindView(R.id.acount_number_tv)
    public TextView orderCommitTimeTv;
    @BindView(R.id.business_license_iv_authentication)
    public TextView orderPayTimeTv;
    @BindView(R.id.bank_cl)
    public TextView orderPayMethodTv;
    @BindView(R.id.business_license_iv)
    public TextView orderPayTime;
    @BindView(R.id.remember_btn)
    public TextView orderPayMethod;
    /**
     * Row for the pay account, hidden as a whole in the device-order branch when that order has no
     * pay account.
     */
    @BindView(R.id.phone_logo)
    public LinearLayout orderPayAccountLl;
    @BindView(R.id.bian)
    public TextView orderPayAccountTv;
    @BindView(R.id.bian)
    public TextView orderPayAccount;
    @BindView(R.id.bankcard_tv)
    public TextView deliveryInfoTv;
    @BindView(R.id.return_iv)
    public TextView sentTimeTv;
    @BindView(R.id.remarks)
    public TextView receiptTimeTv;
    @BindView(R.id.next_btn)
    public TextView orderCommitTime;
    @BindView(R.id.nextBt)
    public TextView orderNumbering;
    @BindView(R.id.reset_pay_pwd_new_pwd_again_action_bar)
    public TextView sentTime;
    @BindView(R.id.bankcard_rv_layout)
    public TextView deliveryInfo;
    @BindView(R.id.remain_limit)
    public TextView receiptTime;
    /**
     * Copy link for the delivery info; it is hidden together with deliveryInfo when a device order
     * has no express number.
     */
    @BindView(R.id.delivery_info_copy_tv)
    public TextView deliveryInfoCopyTv;
    @BindView(R.id.limit_empty_layout)
    public ConstraintLayout paidInfoLayout;
    @BindView(R.id.largeLabel)
    public ConstraintLayout sentInfoLayout;
    /**
     * Made visible in onCreate before any data arrives; only pay-order status 3 hides it again.
     */
    @BindView(R.id.ic_check)
    public ConstraintLayout bottomButtonLayout;
    @BindView(R.id.order_detail_remand_btn)
    public Button orderDetailRemandBtn;
    @BindView(R.id.order_detail_pay_btn)
    public Button orderDetailPayBtn;
    @BindView(R.id.order_detail_confirm_btn)
    public Button orderDetailConfirmBtn;
    @BindView(R.id.order_confrom_btn)
    public Button orderConfromBtn;
    /**
     * Hidden together with the real-pay line for device-order statuses 0 and 4.
     */
    @BindView(R.id.iv_icon)
    public ImageView gapIv;
    @BindView(R.id.nickname_tv)
    public ActionBarView orderDetailActionBar;

    /**
     * Order id from the "payOrderId" extra, 0 when the extra is absent; a resubmission response
     * replaces it, and it is passed to the load, remind, confirm-receipt and repay calls.
     */
    public int payOrderId = 0;
    /**
     * From the "hideButton" extra, false by default; read only for device-order status 4, where
     * true keeps the confirm button hidden.
     */
    public boolean hideButton;
    /**
     * The intent that started this activity; setClass retargets it at UnionPayQRcodeActivity and
     * new extras are added on top of the ones it arrived with, so payOrderId is overwritten while
     * hideButton is passed on unchanged.
     */
    public Intent launchIntent4;
    /**
     * Looked up from the system service each time one of the copy handlers needs it.
     */
    public ClipboardManager clipboardManager;
    /**
     * Set by the GetPayOrderDetails response; the copy handlers check it first, so once it is set
     * it takes precedence over sysDeviceOrderDetail.
     */
    public GetPayOrderDetails.DataBean payOrderDetail;
    public DetailPresenter orderPresenter;
    /**
     * Declared as the callback type but built as a PayPresenter, which the pay click casts it back
     * to.
     */
    public PayCallbackL presenter39;
    /**
     * Holds this activity, used as the Context for explicit intents.
     */
    public Context context;
    /**
     * Set by the GetSysDeviceOrderDetail response; the repay click reads it, and that button is
     * only made visible in the branch that sets it.
     */
    public GetSysDeviceOrderDetail.DataBean sysDeviceOrderDetail;

    /**
     * setContentView must run before ButterKnife.bind, because the views exist only after
     * inflation and the fields are filled only by bind.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Registers this activity in the activity list that MyApplication keeps for the whole app.
        MyApplication.getInstance().addActivity(this);
        // Start-up call for the Umeng push agent, made for every screen that opens.
        PushAgent.getInstance(this).onAppStart();

        context = this;
        launchIntent4 = getIntent();
        // Missing extras fall back to 0 and false, so an intent without payOrderId loads order 0.
        payOrderId = launchIntent4.getIntExtra("payOrderId",0);
        hideButton = launchIntent4.getBooleanExtra("hideButton",false);
        presenter39 = new PayPresenter(this);
        orderPresenter = new DetailPresenter(this);

        // The loading indicator is shown before the request, and onSuccess hides it at the start
        // of each call.
        showToggle(getString(R.string.loading), false);
        orderPresenter.loadOrders(payOrderId);

        bottomButtonLayout.setVisibility(View.VISIBLE);

        // Title comes from the order_detail string, and closing the action bar is handled by
        // OrderDetailsCloseListener.
        setupActionBar(orderDetailActionBar, getString(R.string.order_detail), "", 2, new OrderDetailsCloseListener(this));
    }

    /**
     * Checks the result's class against each response type in turn; an object of any other type is
     * ignored apart from hiding the loading indicator.
     */
    @Override
    public void onSuccess(Object obj) {
        hideLoading();
        if (obj instanceof GetPayOrderDetails){
            GetPayOrderDetails payOrderDetailsBean = (GetPayOrderDetails) obj;
            // Returns before any view is touched when the response or its data is missing, so the
            // earlier contents and the visible bottom bar stay as they were.
            if(payOrderDetailsBean == null)return;
            payOrderDetail = payOrderDetailsBean.getData();
            if(payOrderDetail == null)return;
            orderStatusTv.setText(payOrderDetail.getGoodsPayStatusName());
            // The consignee name and mobile go through maskFirstChar and maskName before display
            // instead of being shown raw.
            String firstName = maskFirstChar(payOrderDetail.getConsignee());
            receiverNameTv.setText(firstName);
            String mobile = maskName(payOrderDetail.getConsigneeMobile());
            receiverMobileTv.setText(mobile);
            receiverAddressTv.setText(payOrderDetail.getAddressInfo());
            orderInfoNameTv.setText(payOrderDetail.getContent());
            // Unit price line: "¥ ", then the formatted money, an "x" and the goods count, so a
            // count of 3 ends the text with "x3"; the amounts below use the same prefix without a
            // count.
            orderInfoPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(payOrderDetail.getMoney()))
                                                 .append("x")
                                                 .append(payOrderDetail.getGoodsCount())
                                                 .toString()
                                                 );
            totalPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(payOrderDetail.getTotalMoney()))
                                                 .toString()
                                                 );
            freightTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(payOrderDetail.getExpresMoney()))
                                                 .toString()
                                                 );
            orderTotalPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(payOrderDetail.getPayOrderTotalMoney()))
                                                 .toString()
                                                 );
            realPayMoneyTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(payOrderDetail.getPaymentsMoney()))
                                                 .toString()
                                                 );

            orderNumberingTv.setText(payOrderDetail.getJyPayOrderId());

            orderCommitTimeTv.setText(payOrderDetail.getTimeStart());

            orderPayTimeTv.setText(payOrderDetail.getTimeEnd());

            orderPayMethodTv.setText(payOrderDetail.getTradeType());

            orderPayAccountTv.setText(payOrderDetail.getPayNum());

            sentTimeTv.setText(payOrderDetail.getDeliveryTime());

            // Company and number are joined with no separator, so "ABC" and "123" show as
            // "ABC123".
            deliveryInfoTv.setText(payOrderDetail.getExpressCompany()+payOrderDetail.getExpressNo());

            // Visibility depends on status; a value outside 0 to 4 matches no case and leaves the
            // layout as it is, with the bottom bar still visible.
            int goodsPayStatus = payOrderDetail.getGoodsPayStatus();
            switch (goodsPayStatus){
                case 0:
                    //待支付
                    paidInfoLayout.setVisibility(View.GONE);
                    sentInfoLayout.setVisibility(View.GONE);
                    orderDetailPayBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //待发货

                    try {
                        // The remind button is shown only when DateUtils says the alert date is
                        // not within the alert period; if parsing fails, the stack trace is
                        // printed and the button's visibility is not changed.
                        if(!DateUtils.isWithinAlertPeriod(payOrderDetail.getAlertDate())) {
                            orderDetailRemandBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    sentInfoLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    //已发货
                    receiptTime.setVisibility(View.GONE);
                    receiptTimeTv.setVisibility(View.GONE);
                    break;
                case 3:
                    //已完成
                    bottomButtonLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    //待收货
                    orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                    sentInfoLayout.setVisibility(View.GONE);
                    paidInfoLayout.setVisibility(View.GONE);
                    break;
            }
        }else if (obj instanceof GetJHAccountLogOne){
            hideLoading();
            GetJHAccountLogOne jhAccountLogOneBean = (GetJHAccountLogOne) obj;
            GetJHAccountLogOne.DataBean data = jhAccountLogOneBean.getData();

            // Because the launch intent is reused, the QR screen also receives this activity's own
            // extras, such as hideButton.
            launchIntent4.setClass(this, UnionPayQRcodeActivity.class);
            launchIntent4.putExtra("pay_type", "pay_pos_device_type");
            launchIntent4.putExtra("jhAccountLogId", data.getId());
            launchIntent4.putExtra("url", data.getCodeImgUrl());
            launchIntent4.putExtra("desc", data.getDesc());
            launchIntent4.putExtra("myMoney", MoneyFormatter.format(data.getMoney()));
            launchIntent4.putExtra("payOrderId", data.getPayOrderId());
            launchIntent4.putExtra("payPosTypeStr", data.getPayType());
            startActivity(launchIntent4);
        }else if (obj instanceof SumbitPosMoneyAgain){

            hideLoading();
            SumbitPosMoneyAgain.DataBean data = ((SumbitPosMoneyAgain) obj).getData();
            // Stores the new order id, so later reloads, remind calls and repay launches use it
            // instead of the id this screen was opened with.
            payOrderId = data.getPayOrderId();
            launchIntent4.setClass(this, UnionPayQRcodeActivity.class);
            launchIntent4.putExtra("pay_type", "pay_pos_device_type");
            launchIntent4.putExtra("jhAccountLogId", data.getJhAccountLogId());
            launchIntent4.putExtra("url", data.getUrl());
            launchIntent4.putExtra("desc", data.getDesc());
            launchIntent4.putExtra("myMoney", MoneyFormatter.format(data.getMoney()));
            launchIntent4.putExtra("payOrderId", data.getPayOrderId());
            launchIntent4.putExtra("payPosTypeStr", data.getPayTypeName());
            startActivity(launchIntent4);
        }else if (obj instanceof GetSysDeviceOrderDetail){
            GetSysDeviceOrderDetail getSysDeviceOrderDetail = (GetSysDeviceOrderDetail) obj;
            if(getSysDeviceOrderDetail == null)return;
            sysDeviceOrderDetail = getSysDeviceOrderDetail.getData();
            if(sysDeviceOrderDetail == null)return;

            orderStatusTv.setText(sysDeviceOrderDetail.getStatusMsg());
            String firstName = maskFirstChar(sysDeviceOrderDetail.getConsignee());
            receiverNameTv.setText(firstName);
            String mobile = maskName(sysDeviceOrderDetail.getConsigneeMobile());
            receiverMobileTv.setText(mobile);
            // Province, city and address are joined by single spaces.
            receiverAddressTv.setText(
                    sysDeviceOrderDetail.getProName()+" "+sysDeviceOrderDetail.getCityName()+" "+sysDeviceOrderDetail.getAddressInfo());
            orderInfoNameTv.setText(sysDeviceOrderDetail.getOrderName());
            orderInfoPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(sysDeviceOrderDetail.getPrice()))
                                                 .append("x")
                                                 .append(sysDeviceOrderDetail.getSysDeviceCount())
                                                 .toString()
                                                 );
            totalPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(sysDeviceOrderDetail.getTotalMoney()))
                                                 .toString()
                                                 );
            freightTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(sysDeviceOrderDetail.getFreight()))
                                                 .toString()
                                                 );

            orderTotalPriceTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(sysDeviceOrderDetail.getOrderTotalMoney()))
                                                 .toString()
                                                 );
            realPayMoneyTv.setText(LogMessages.newBuilderWith("¥ ")
                                                 .append(MoneyFormatter.format(sysDeviceOrderDetail.getPayMoney()))
                                                 .toString()
                                                 );
            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching label
            // view; the value view is not changed here.
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getOrderNo())) {
                orderNumberingTv.setText(sysDeviceOrderDetail.getOrderNo());
            } else {
                orderNumbering.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getInsertDate())) {
                orderCommitTimeTv.setText(sysDeviceOrderDetail.getInsertDate());
            } else {
                orderCommitTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getTime_end())) {
                orderPayTimeTv.setText(sysDeviceOrderDetail.getTime_end());
            } else {
                orderPayTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getPayWay())) {
                orderPayMethodTv.setText(sysDeviceOrderDetail.getPayWay());
            } else {
                orderPayMethod.setVisibility(View.GONE);
            }

            // With an account, both account views are made visible; without one, the whole row
            // layout is hidden.
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getPayAccount())) {
                orderPayAccountTv.setText(sysDeviceOrderDetail.getPayAccount());
                orderPayAccount.setVisibility(View.VISIBLE);
                orderPayAccountTv.setVisibility(View.VISIBLE);
            } else {
                orderPayAccountLl.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getDeliveryTime())) {
                sentTimeTv.setText(sysDeviceOrderDetail.getDeliveryTime());
            } else {
                sentTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getExpressNo())) {
                deliveryInfoTv.setText(sysDeviceOrderDetail.getExpressCompany()+sysDeviceOrderDetail.getExpressNo());
            } else {
                deliveryInfo.setVisibility(View.GONE);
                deliveryInfoCopyTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sysDeviceOrderDetail.getReceivingTime())) {
                receiptTimeTv.setText(sysDeviceOrderDetail.getReceivingTime());
            } else {
                receiptTime.setVisibility(View.GONE);
            }

            // The first switch hides sections by status and the second then sets the action
            // buttons. Both run for the same status, so their effects add up: status 2, for
            // example, hides both receipt-time views and shows the repay button.
            int status = sysDeviceOrderDetail.getStatus();
            switch (status){
                case 0:
                    //待支付
                    paidInfoLayout.setVisibility(View.GONE);
                    sentInfoLayout.setVisibility(View.GONE);
                    realPayMoney.setVisibility(View.GONE);
                    realPayMoneyTv.setVisibility(View.GONE);
                    gapIv.setVisibility(View.GONE);
                    break;
                case 1:
                    //待发货
                    sentInfoLayout.setVisibility(View.GONE);
                    // For status 1, the pay time and pay method value views are also hidden when
                    // their values are empty, in addition to the labels hidden above.
                    if (TextUtils.isEmpty(sysDeviceOrderDetail.getTime_end())) {
                        orderPayTime.setVisibility(View.GONE);
                        orderPayTimeTv.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(sysDeviceOrderDetail.getPayWay())) {
                        orderPayMethod.setVisibility(View.GONE);
                        orderPayMethodTv.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    //已发货
                    receiptTime.setVisibility(View.GONE);
                    receiptTimeTv.setVisibility(View.GONE);
                    break;
                case 3:
                    //已完成
                    break;
                case 4:
                    //待收货
                    realPayMoney.setVisibility(View.GONE);
                    realPayMoneyTv.setVisibility(View.GONE);
                    gapIv.setVisibility(View.GONE);
                    break;
            }
            switch (status) {
                case 0:
                    //待支付
                    paidInfoLayout.setVisibility(View.GONE);
                    sentInfoLayout.setVisibility(View.GONE);
                    orderDetailPayBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //待发货
                    orderDetailRemandBtn.setVisibility(View.VISIBLE);
                    sentInfoLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    //已发货
                    orderConfromBtn.setVisibility(View.VISIBLE);
                    receiptTime.setVisibility(View.GONE);
                    receiptTimeTv.setVisibility(View.GONE);
                    break;
                // Status 3 hides all four action buttons, whatever the earlier state.
                case 3:
                    //已完成
                    orderDetailPayBtn.setVisibility(View.GONE);
                    orderConfromBtn.setVisibility(View.GONE);
                    orderDetailConfirmBtn.setVisibility(View.GONE);
                    orderDetailRemandBtn.setVisibility(View.GONE);

                    break;
                // The hideButton extra decides the confirm button here, so a caller that passes
                // true sees status 4 without a confirm button.
                case 4:
                    //待收货
                    if(hideButton){
                        orderDetailConfirmBtn.setVisibility(View.GONE);
                    }else {
                        orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                    }
                    sentInfoLayout.setVisibility(View.GONE);
                    paidInfoLayout.setVisibility(View.GONE);
                    break;
            }
        }else if (obj instanceof IsVeriftyPayOrder){
            hideLoading();
            IsVeriftyPayOrder.DataBean data = ((IsVeriftyPayOrder) obj).getData();
            if(data.getStatus() == 1){
                Intent intent = new Intent(context,PayPOSDeviceActivity.class);
                intent.putExtra("applyForType",1);
                intent.putExtra("aginPosType",1);
                // Amounts are added only when non-zero, so the receiving screen finds them absent
                // rather than zero; a zero original price with a non-zero money value passes only
                // realMoney.
                if(data.getOriginalPrice()!=0){
                    intent.putExtra("money",data.getOriginalPrice());
                }
                if(data.getMoney()!=0){
                    intent.putExtra("realMoney",data.getMoney());
                }
                startActivity(intent);
            }else {
                showToast(data.getMsg());
            }
        }else if (obj instanceof RemindShipment){
            hideLoading();
            showToast(((RemindShipment) obj).getMsg());
        }else if (obj instanceof ConfirmReceivingOrder){
            hideLoading();
            showToast(((ConfirmReceivingOrder) obj).getMsg());
            showToggle(getString(R.string.loading), false);
            orderPresenter.loadOrders(payOrderId);
        }
    }

    /**
     * One handler for the six listed view ids, which routes by getId.
     */
    @OnClick({R.id.order_confrom_btn, R.id.order_detail_remand_btn, R.id.delivery_info_copy_tv, R.id.order_detail_pay_btn, R.id.order_numbering_copy_tv, R.id.order_detail_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_remand_btn:
                //提醒发货
                showToggle(getString(R.string.loading), false);
                // Uses the current payOrderId, which may already have been replaced by a
                // resubmission response.
                orderPresenter.remindShipment(payOrderId);
                break;
            case R.id.order_detail_confirm_btn:
                //确认收货
                DialogBuilder confirmReceiptDialog = new DialogBuilder(this);
                confirmReceiptDialog.dialog.setCancelable(false);
                confirmReceiptDialog.setTitle("请收到设备检查无误后确认收货");
                confirmReceiptDialog.setNeutralButtonWithColor(getString(R.string.confrom_order),
                        new ConfirmReceiptListener(this, payOrderId), com.lorsatix.pay.R.color.colorPrimary);
                confirmReceiptDialog.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
                confirmReceiptDialog.show();
                break;
            case R.id.delivery_info_copy_tv:
                //复制物流单号
                String expressNo = payOrderDetail != null ? payOrderDetail.getExpressNo()
                        : sysDeviceOrderDetail != null ? sysDeviceOrderDetail.getExpressNo() : null;
                String expressCompany = payOrderDetail != null ? payOrderDetail.getExpressCompany()
                        : sysDeviceOrderDetail != null ? sysDeviceOrderDetail.getExpressCompany() : null;
                if (!TextUtils.isEmpty(expressNo)) {
                    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies company and number with no separator, the same text the delivery line
                    // shows.
                    clipboardManager.setText(expressCompany+expressNo);
                    showToast("复制成功");
                } else {
                    showToast("您当前没有快递信息,请稍后再试");
                }
                break;
            case R.id.order_detail_pay_btn: //立即支付
                showToggle(getString(R.string.loading), false);
                ((PayPresenter) presenter39).queryPayInfo();
                break;
            case R.id.order_numbering_copy_tv:
                //复制订单编号
                String orderNo = payOrderDetail != null ? payOrderDetail.getJyPayOrderId()
                        : sysDeviceOrderDetail != null ? sysDeviceOrderDetail.getOrderNo() : null;
                if (!TextUtils.isEmpty(orderNo)) {
                    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(orderNo);
                    showToast("复制成功");
                } else {
                    showToast("您当前没有订单编号,请稍后再试");
                }
                break;
            case R.id.order_confrom_btn:
                //再次支付
                launchIntent4.setClass(this, UnionPayQRcodeActivity.class);
                launchIntent4.putExtra("pay_type", "pay_pos_device_type");
                launchIntent4.putExtra("url",sysDeviceOrderDetail.getCode_img_url());
                launchIntent4.putExtra("desc", sysDeviceOrderDetail.getMsg());
                launchIntent4.putExtra("myMoney", MoneyFormatter.format(sysDeviceOrderDetail.getPayMoney()));
                launchIntent4.putExtra("payOrderId", payOrderId);
                // Passes aginPosType 1 along with the same "pay_type" value that the other QR
                // launches use.
                launchIntent4.putExtra("aginPosType", 1);
                startActivity(launchIntent4);
                break;
        }
    }
}
