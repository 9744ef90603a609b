/*
 * Shows the user's device orders in a list and routes each order action either to a presenter or
 * to another screen. onCreate builds two presenters and the adapter, and registers this activity
 * as the adapter's action listener. onResume shows a progress indicator and asks
 * orderListPresenter to reload. onSuccess receives each reply and branches on its type: it fills
 * or empties the list, opens a payment screen, or shows a message and reloads. The activity's own
 * start intent is retargeted and reused for several navigations, so extras put on it by one path
 * are still present on the next.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyOrderListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.ConfirmReceivingOrder;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;
import com.lorsatix.pay.view.javabean.GetPayOrderList;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderList;
import com.lorsatix.pay.view.javabean.IsVeriftyPayOrder;
import com.lorsatix.pay.view.javabean.RemindShipment;
import com.lorsatix.pay.view.javabean.RemindShipmentNew;
import com.lorsatix.pay.view.javabean.SumbitPosMoneyAgain;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.PayCallbackM;
import app.pay.presenter.DetailPresenter;
import app.pay.presenter.PayPresenter;
import app.util3.MoneyFormatter;
import app.view.listener.MyOrderListener;
import app.view.listener.MyOrderLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on whole rows through onItemClick and taps on buttons inside a row through the
 * adapter's OnOrderActionListener callbacks.
 */
public class MyOrderActivity extends BaseActivity
        implements AdapterView.OnItemClickListener,
        MyOrderListAdapter.OnOrderActionListener
{
    @BindView(R.id.orderfrom_actionBar)
    public com.lorsatix.pay.view.customview.ActionBarView orderfromActionBar;
    @BindView(R.id.order_lv)
    public ListView                                   orderLv;
    @BindView(R.id.order_list_empty_tv)
    public TextView                                   orderListEmptyTv;

    /**
     * The adapter's dataList is replaced on each GetSysDeviceOrderList reply, and onItemClick
     * reads rows from it by position.
     */
    public MyOrderListAdapter orderListAdapter;
    public PayCallbackM       orderListPresenter;

    /**
     * Holds the rows of the latest GetPayOrderList reply; in this class it is read only to decide
     * between the list and the empty text.
     */
    public List<GetPayOrderList.RowsBean> orderList   = new ArrayList<>();
    List<String>                          orgIdList   = new ArrayList<>();

    /**
     * The intent that started this activity. setClass retargets it for back navigation and for the
     * payment screens, and extras build up on it across those uses.
     */
    public Intent intent;
    public Context context;
    /**
     * Declared as PayCallbackL but built as a PayPresenter, which onRePay relies on when it casts.
     */
    public PayCallbackL shipmentPresenter;
    /**
     * Copied from the latest GetSysDeviceOrderList reply and false until one arrives. It is
     * forwarded to OrderDetailsActivity and mirrored into the adapter's rePayEnabled.
     */
    public boolean hideButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_list);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        intent = this.getIntent();
        context = this;

        // Both presenters receive this activity, and onSuccess below dispatches whatever replies
        // reach it.
        shipmentPresenter = new PayPresenter(this);
        orderListPresenter = new DetailPresenter(this);

        orderListAdapter = new MyOrderListAdapter(this);
        // Setting the listener routes the adapter's onRePay, onPay, onConfirmOrder, onViewDetails
        // and onRemind calls back to this activity.
        orderListAdapter.listener = this;

        setupActionBar(orderfromActionBar, this.getString(R.string.myorder),
                       "", 1, new MyOrderListener(this));
        orderLv.setAdapter(orderListAdapter);
        orderLv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("payOrderId", orderListAdapter.dataList.get(position).getPayOrderId());
        intent.putExtra("hideButton", hideButton);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            intent.setClass(context, HomeActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        showToggle(getString(R.string.progressloading), false);
        orderListPresenter.reloadOrders();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetPayOrderList) {
            dismissProgress();
            GetPayOrderList orderlistbean = (GetPayOrderList) object;
            if (orderlistbean == null) {
                orderLv.setVisibility(View.GONE);
                orderListEmptyTv.setVisibility(View.VISIBLE);
                return;
            }
            // This branch only switches between the list and the empty text. The adapter's rows
            // are supplied only by the GetSysDeviceOrderList branch.
            orderList = orderlistbean.getRows();
            if (null == orderList || 0 == orderList.size()) {
                orderLv.setVisibility(View.GONE);
                orderListEmptyTv.setVisibility(View.VISIBLE);
                return;
            }
            orderLv.setVisibility(View.VISIBLE);
            orderListEmptyTv.setVisibility(View.GONE);
        } else if (object instanceof SumbitPosMoneyAgain) {
            dismissProgress();
            SumbitPosMoneyAgain sumbitPosMoneyAgain = (SumbitPosMoneyAgain) object;
            SumbitPosMoneyAgain.DataBean dataBean = sumbitPosMoneyAgain.getData();
            // Opens the QR payment screen in POS device mode. The amount goes through
            // MoneyFormatter before it is passed as myMoney.
            intent.setClass(MyOrderActivity.this, UnionPayQRcodeActivity.class);
            intent.putExtra("pay_type", "pay_pos_device_type");
            intent.putExtra("jhAccountLogId", dataBean.getJhAccountLogId());
            intent.putExtra("url", dataBean.getUrl());
            intent.putExtra("desc", dataBean.getDesc());
            intent.putExtra("myMoney", MoneyFormatter.format(dataBean.getMoney()));
            intent.putExtra("payOrderId", dataBean.getPayOrderId());
            intent.putExtra("payPosTypeStr", dataBean.getPayTypeName());
            startActivity(intent);
        } else if (object instanceof RemindShipment) {
            dismissProgress();
            RemindShipment remindShipment = (RemindShipment) object;
            showMessage(remindShipment.getMsg());
            orderListPresenter.reloadOrders();
        } else if (object instanceof GetJHAccountLogOne) {
            dismissProgress();
            GetJHAccountLogOne getJHAccountLogOne = (GetJHAccountLogOne) object;
            GetJHAccountLogOne.DataBean dataBean = getJHAccountLogOne.getData();
            // Same target as the SumbitPosMoneyAgain branch, but it adds aginPosType 1 and maps
            // the log record's id, codeImgUrl and tradeType to jhAccountLogId, url and
            // payPosTypeStr.
            intent.setClass(MyOrderActivity.this, UnionPayQRcodeActivity.class);
            intent.putExtra("pay_type", "pay_pos_device_type");
            intent.putExtra("aginPosType", 1);
            intent.putExtra("jhAccountLogId", dataBean.getId());
            intent.putExtra("url", dataBean.getCodeImgUrl());
            intent.putExtra("desc", dataBean.getDesc());
            intent.putExtra("myMoney", MoneyFormatter.format(dataBean.getMoney()));
            intent.putExtra("payOrderId", dataBean.getPayOrderId());
            intent.putExtra("payPosTypeStr", dataBean.getTradeType());
            startActivity(intent);
        } else if (object instanceof GetSysDeviceOrderList) {
            dismissProgress();
            GetSysDeviceOrderList getSysDeviceOrderList = (GetSysDeviceOrderList) object;
            if (getSysDeviceOrderList == null) {
                orderLv.setVisibility(View.GONE);
                orderListEmptyTv.setVisibility(View.VISIBLE);
                return;
            }
            GetSysDeviceOrderList.DataBean dataBean = getSysDeviceOrderList.getData();
            // hideButton is updated before the empty check, so even a reply with no rows changes
            // what the details screen receives.
            hideButton = dataBean.isHideButton();
            List<GetSysDeviceOrderList.DataBean.ListListBean> listListBeans = dataBean.getListList();
            if (listListBeans == null || listListBeans.size() == 0) {
                orderLv.setVisibility(View.GONE);
                orderListEmptyTv.setVisibility(View.VISIBLE);
                return;
            }
            orderLv.setVisibility(View.VISIBLE);
            orderListEmptyTv.setVisibility(View.GONE);
            // The reply's list replaces the adapter data outright and is not merged with it.
            // rePayEnabled takes the same value as hideButton.
            orderListAdapter.dataList = listListBeans;
            orderListAdapter.notifyDataSetChanged();
            orderListAdapter.rePayEnabled = hideButton;
        } else if (object instanceof IsVeriftyPayOrder) {
            dismissProgress();
            IsVeriftyPayOrder isVeriftyPayOrder = (IsVeriftyPayOrder) object;
            IsVeriftyPayOrder.DataBean dataBean = isVeriftyPayOrder.getData();
            // Status 1 opens PayPOSDeviceActivity with a fresh intent, not the stored one. A price
            // of 0 is left out, so for example an original price of 0 with a money value of 50
            // sends only realMoney. Any other status shows the server message.
            if (dataBean.getStatus() == 1) {
                Intent intent = new Intent(context, PayPOSDeviceActivity.class);
                intent.putExtra("applyForType", 1);
                intent.putExtra("aginPosType", 1);
                if (dataBean.getOriginalPrice() != (0)) {
                    intent.putExtra("money", dataBean.getOriginalPrice());// 原价
                }
                if (dataBean.getMoney() != (0)) {
                    intent.putExtra("realMoney", dataBean.getMoney());// 真实价
                }
                startActivity(intent);
            } else {
                showMessage(dataBean.getMsg());
            }
        } else if (object instanceof ConfirmReceivingOrder) {
            dismissProgress();
            ConfirmReceivingOrder confirmReceivingOrder = (ConfirmReceivingOrder) object;
            showMessage(confirmReceivingOrder.getMsg());
            // After a confirmed receipt the list reloads so the order's new state appears.
            orderListPresenter.reloadOrders();
        } else if (object instanceof RemindShipmentNew) {
            RemindShipmentNew remindShipment = (RemindShipmentNew) object;
            dismissProgress();
            showMessage(remindShipment.getMsg());
            orderListPresenter.reloadOrders();
        }
    }

    @Override
    public void onRePay(int payOrderId) {
        // The payOrderId argument is not passed on; the query goes through shipmentPresenter, cast
        // to PayPresenter.
        showToggle("加载中",false);
        ((PayPresenter) shipmentPresenter).queryPayInfo();

    }

    @Override
    public void onPay(String qrCodeUrl,String payPosTypeStr,int money, int payOrderId) {
        // Opens the QR payment screen straight from the row's data, with no network call. The
        // integer money is formatted for display, and aginPosType 1 is added.
        intent.setClass(this,UnionPayQRcodeActivity.class);
        intent.putExtra("pay_type", "pay_pos_device_type");
        intent.putExtra("url", qrCodeUrl);
        intent.putExtra("desc", payPosTypeStr);
        intent.putExtra("myMoney", MoneyFormatter.format(money));
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("aginPosType", 1);
        startActivity(intent);

    }

    @Override
    public void onConfirmOrder(int payOrderId) {
        // The dialog cannot be cancelled by back or by an outside tap, so the user must pick one
        // of its two buttons. The delivery button hands payOrderId to MyOrderLoadListener, while
        // the cancel button is given no listener.
        DialogBuilder mDialog = new DialogBuilder(this);
        mDialog.dialog.setCancelable(false);
        mDialog.setTitle("请收到设备检查无误后确认收货");
        mDialog.setNeutralButtonWithColor(getString(R.string.phone_pos_members_got_delivery), new MyOrderLoadListener(this, payOrderId), com.lorsatix.pay.R.color.colorPrimary);
        mDialog.setConfirmButton(getString(R.string.dialog_cancel), null);
        mDialog.show();
    }

    @Override
    public void onViewDetails(int payOrderId) {
        // Sends the same extras as onItemClick, but takes the id from the row's button and not
        // from a list position.
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("hideButton", hideButton);
        startActivity(intent);
    }

    @Override
    public void onRemind(int payOrderId) {
        // 提醒发货
        showToggle("加载中",false);
        // The progress indicator shown above is dismissed in onSuccess when the reply arrives.
        orderListPresenter.remindShipment(payOrderId);
    }
}
