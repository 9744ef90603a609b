/*
 * Lets the user pick between automatic card selection and a manual debit order for the bank cards
 * listed here, and lets them reorder that list. onResume restores the switch from preferences and
 * asks the card presenter for data; onSuccess keeps only cards whose getJhv3YLKJStatus() is 1,
 * stores them in rows and hands them to the adapter. Up/down taps swap neighbours in rows and mark
 * orderChanged. The back key calls saveOrderAndExit, which sends the comma-joined card ids; the
 * screen closes once a SetPayOrder result reaches onSuccess.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.PaymentOrderAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetBankCardList.RowsBean;
import com.lorsatix.pay.view.javabean.SetPayOrder;
import com.umeng.message.PushAgent;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.PaymentOrderSwitchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置快捷支付银行卡的扣款顺序
 */
public class PaymentOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, PaymentOrderAdapter.ItemClickListener {

    @BindView(R.id.payment_order_action_bar)
    public ActionBarView paymentOrderActionBar;
    @BindView(R.id.auto_switch_btn)
    public Switch autoSwitchBtn;
    @BindView(R.id.payment_order_list)
    public ListView paymentOrderList;
    @BindView(R.id.order_list_layout)
    public ConstraintLayout orderListLayout;
    @BindView(R.id.text_view10)
    public TextView textView10;

    public BankCardPresenter orderPresenter;
    public PayCallbackP settingPresenter;
    public PaymentOrderAdapter paymentOrderAdapter;
    /**
     * Current display order of cards: replaced in onSuccess, reordered in place by click, and read
     * by saveOrderAndExit.
     */
    public List<RowsBean> rows = new ArrayList<>();
    public Context context;
    public Intent intent;
    /**
     * Mirrors the saved preference; it is refreshed in every onResume.
     */
    public boolean autoQuickPay = true;
    /**
     * Set by any up/down tap or switch change; while false, back leaves without contacting the
     * server.
     */
    public boolean orderChanged = false;
    /**
     * Highlighted row; it starts at 0, which is the value handed to the adapter in onCreate.
     */
    public int sIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        orderPresenter = new BankCardPresenter(this);
        settingPresenter = new PayRecordPresenter(this);
        setupActionBar(paymentOrderActionBar, getString(R.string.select_pay_title), "", 2, new PaymentOrderSwitchCallback(this));
        paymentOrderAdapter = new PaymentOrderAdapter(context, this, sIndex);
        paymentOrderList.setAdapter(paymentOrderAdapter);
        autoSwitchBtn.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference defaults to true, so a first visit shows automatic mode.
        autoQuickPay = appPrefs.getBoolean("autoQuickPayCardOrder", true);
        // setChecked fires onCheckedChanged only when the state actually changes; when it does,
        // orderChanged becomes true and the preference is rewritten.
        autoSwitchBtn.setChecked(autoQuickPay);
        // The list is reloaded on every resume, so returning to the screen replaces rows and drops
        // any unsaved reordering.
        orderPresenter.submitCardType(-1, 1, 0);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetBankCardList) {
            List<RowsBean> orderRows = new ArrayList<>();
            List<RowsBean> lists = ((GetBankCardList) object).getRows();
            // Only cards with status 1 are kept, in the order the server returned them.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getJhv3YLKJStatus() == 1) {
                    orderRows.add(lists.get(i));
                }
            }
            // rows and the list given to the adapter are the same object.
            rows = orderRows;
            paymentOrderAdapter.refreshData(orderRows);
        } else if (object instanceof SetPayOrder) {
            // The switch state is stored only after the order is confirmed, then the screen
            // closes.
            appPrefs.putBoolean("autoQuickPayCardOrder", autoSwitchBtn.isChecked());
            finish();
        }
    }


    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.select:
                // The row position is read from the tag under the item_position key, while up/down
                // read the view's plain tag.
                sIndex = (int) v.getTag(R.id.item_position);
                paymentOrderAdapter.refreshIndex(sIndex);
                break;
            case R.id.down:
                // Guards against an empty list before the tag is read.
                if (rows.size() == 0)
                    return;
                // Set even when the row is already last and nothing moves.
                orderChanged = true;
                int down = (int) v.getTag();
                if (down != rows.size() - 1) {
                    RowsBean current = rows.get(down);
                    RowsBean next = rows.get(down + 1);
                    // The higher index is removed first so the lower one stays valid; e.g. [A,B,C]
                    // with down=0 becomes [C], then [B,C], then [B,A,C], and the highlight follows
                    // A to index 1.
                    rows.remove(down + 1);
                    rows.remove(down);
                    rows.add(down, next);
                    rows.add(down + 1, current);
                    sIndex = down + 1;
                    paymentOrderAdapter.refreshIndex(sIndex);
                }
                break;
            case R.id.up:
                if (rows.size() == 0)
                    return;
                orderChanged = true;
                int up = (int) v.getTag();
                if (up != 0) {
                    RowsBean current = rows.get(up);
                    RowsBean previous = rows.get(up - 1);
                    // Mirror of the down case: for [A,B,C] with up=2, removing index 2 and then 1
                    // leaves [A]; the re-inserts give [A,C,B], with sIndex 1.
                    rows.remove(up);
                    rows.remove(up - 1);
                    rows.add(up - 1, current);
                    rows.add(up, previous);
                    sIndex = up - 1;
                    paymentOrderAdapter.refreshIndex(sIndex);
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the switch alone counts as a change, so the next back press sends the order.
        orderChanged = true;
        if (isChecked) {
            // Both branches store the same switch value; checked hides the manual list and shows
            // the automatic text.
            appPrefs.putBoolean("autoQuickPayCardOrder", autoSwitchBtn.isChecked());
            orderListLayout.setVisibility(View.GONE);
            textView10.setText("系统根据支付习惯,自动选择付款账户");
        } else {
            textView10.setText("系统将根据下面排列按顺序扣款");
            orderListLayout.setVisibility(View.VISIBLE);
            appPrefs.putBoolean("autoQuickPayCardOrder", autoSwitchBtn.isChecked());
        }
    }

    public final void saveOrderAndExit(final boolean isAutoSort) {
        // Unchanged or empty lists exit at once without a request.
        if (!orderChanged) {
            finish();
            return;
        }
        if (rows == null || rows.size() == 0) {
            finish();
            return;
        }
        showToggle("正在设置扣款顺序...",false);
        // Ids are joined in display order, e.g. "11", "22", "33" become "11,22,33".
        String type = rows.get(0).getBankCardId();
        for (int i = 1; i < rows.size(); i++) {
            type = type + "," + rows.get(i).getBankCardId();
        }
        // finish() is left to the SetPayOrder branch of onSuccess.
        settingPresenter.setPayOrder(type, isAutoSort);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed, so leaving depends entirely on saveOrderAndExit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveOrderAndExit(autoSwitchBtn.isChecked());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
