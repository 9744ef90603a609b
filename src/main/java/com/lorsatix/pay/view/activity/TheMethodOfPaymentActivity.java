/*
 * Shows and changes how payouts are settled. onCreate reads labels from preferences into the
 * static texts, and every onResume asks the presenter for the current settings. When onSuccess
 * receives GetMergePayOutBase, it sets the switch, the time row and the description from the
 * server. Tapping the switch sends the new mode. A SetUserMergePayOut reply shows its message and
 * queries again, so the screen is redrawn from server state. Tapping the time row opens
 * TakeMoneyTimeActivity with the cycle list and the selected index.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetMergePayOutBase;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.TheMethodOfPaymentFinishListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 结算方式界面
 */
public class TheMethodOfPaymentActivity extends BaseActivity {
    public PayCallbackP presenter68;
    @BindView(R.id.the_method_of_payment_bar)
    public ActionBarView theMethodOfPaymentBar;//actionbar
    @BindView(R.id.textView8)
    public TextView textView8;//提现时间说明
    @BindView(R.id.quota_settlement_btn)
    public Switch quotaSettlementBtn;//即时结算开关
    @BindView(R.id.the_method_of_payment_tv)
    public TextView theMethodOfPaymentTv;//结算描述
    /**
     * Starts empty, so opening the time row before data arrives passes an empty list; each
     * response replaces it, possibly with null.
     */
    public List<GetMergePayOutBase.DataBean.ListBean> list = new ArrayList<>();//时间周期
    public Intent intent;
    @BindView(R.id.textView1)
    public TextView textView1;//账单日
    @BindView(R.id.textView2)
    public TextView textView2;//周期
    public Context context;//上下文
    @BindView(R.id.imageView6)
    public ImageView imageView6;//向右图片
    @BindView(R.id.take_money_time_cl)
    public ConstraintLayout takeMoneyTimeCl;//提现时间选择
    @BindView(R.id.take_money_time_tv)
    public TextView takeMoneyTimeTv;//提现周期
    /**
     * 0 means automatic settlement is off; any other value means on.
     */
    public int mergePayOut;
    public String payOutName;//结算时间
    /**
     * Index into list of the selected settlement time; it stays null until the first response.
     */
    public Integer payOutValue;//结算的下标

    public String title;
    public String msg1;//自行结算描述
    public String msg2;//即时结算描述
    public String msg3;//说明

    public String billingCycle;//账单周期

    @OnClick({R.id.quota_settlement_btn, R.id.take_money_time_cl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_money_time_cl:
                Bundle bundle = new Bundle();
                // The cast requires the list held at runtime to be Serializable.
                bundle.putSerializable("list", (Serializable) list);
                // Reuses the launching intent, so extras from earlier taps stay on it and it is
                // retargeted to the time screen.
                intent.putExtras(bundle);
                // An Integer argument selects the Serializable overload without unboxing, so a
                // null index before the first response is stored instead of throwing.
                intent.putExtra("payOutValue", payOutValue);
                intent.setClass(context, TakeMoneyTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.quota_settlement_btn:
                // Read after the tap, so this is the state the switch has just changed to.
                boolean checked = quotaSettlementBtn.isChecked();
                showToggle(getString(R.string.app_progress), false);
                // The switch already shows the requested state, and the next server response sets
                // it again from the saved value.
                if (checked) {
                    ((PayRecordPresenter) presenter68).queryMergePay(1, 0);//即时结算
                } else {
                    ((PayRecordPresenter) presenter68).queryMergePay(0, 0);//自行结算
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_method_of_payment);
        ButterKnife.bind(this);
        intent = getIntent();
        context = this;
        showToggle(getString(R.string.app_progress), false);
        presenter68 = new PayRecordPresenter(this);
        // Keys are used exactly as written, including their trailing spaces; a missing key gives
        // an empty string.
        title = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLtitle ", "");
        msg1 = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLmsg1  ", "");
        msg2 = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLmsg2  ", "");
        msg3 = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLmsg3  ", "");
        billingCycle = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_Billingcycle", "");
        setupActionBar(theMethodOfPaymentBar, getString(R.string.the_method_of_payment), "", 2, new TheMethodOfPaymentFinishListener(this));
        // An empty preference leaves the layout's own text in place; the same rule holds for msg3
        // and billingCycle.
        if (!TextUtils.isEmpty(title)) {
            textView8.setText(title);
        }
        if (!TextUtils.isEmpty(msg3)) {
            takeMoneyTimeTv.setText(msg3);
        }
        if (!TextUtils.isEmpty(billingCycle)) {
            textView1.setText(billingCycle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including right after onCreate, so a choice made on
        // the time screen is reloaded here.
        showToggle(getString(R.string.app_progress), false);
        ((PayRecordPresenter) presenter68).queryBillDetail();
    }


    @Override
    public void onSuccess(Object response) {
        hideProgress();
        if (response instanceof GetMergePayOutBase) {
            GetMergePayOutBase payOutBase = (GetMergePayOutBase) response;
            GetMergePayOutBase.DataBean data = payOutBase.getData();
            // Without data the indicator is already hidden and the views keep their previous
            // state.
            if (data == null) return;
            list = data.getList();//商家结算时间列表
            mergePayOut = data.getMergePayOut();//是否即刻结算
            String msgX = data.getMsgX();//账单日描述
            payOutValue = data.getPayOutValue();//商家结算时间下标
            // payOutValue must be a valid index into a non-empty list. With an empty or null list,
            // payOutName keeps its previous value, null at first, which shows as empty text.
            if (list != null && list.size() != 0) {
                payOutName = list.get(payOutValue).getPayOutName();//结算时间
            }
            textView2.setText(payOutName);
            // Off disables the time row and hides its arrow; any non-zero value enables both.
            if (mergePayOut == 0) {//0 关闭
                quotaSettlementBtn.setChecked(false);
                takeMoneyTimeCl.setEnabled(false);
                imageView6.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(msg1)) {
                    // The description is the stored text, a full-width comma, then msgX; for
                    // example "A" and "B" give "A，B".
                    theMethodOfPaymentTv.setText(msg1 + "，" + msgX);
                } else {
                    theMethodOfPaymentTv.setText("收款成功后，可在余额中自行结算，" + msgX);
                }
            } else {
                quotaSettlementBtn.setChecked(true);
                takeMoneyTimeCl.setEnabled(true);
                imageView6.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msg2)) {
                    theMethodOfPaymentTv.setText(msg2 + "，" + msgX);
                } else {
                    theMethodOfPaymentTv.setText("收款成功后，系统自动即时结算，" + msgX);
                }
            }
        } else if (response instanceof SetUserMergePayOut) {
            // After the message, the settings are queried again so the switch and texts follow
            // what the server saved.
            showMessage(((SetUserMergePayOut) response).getMsg());
            showToggle(getString(R.string.app_progress), false);
            ((PayRecordPresenter) presenter68).queryBillDetail();
        }
    }
}
