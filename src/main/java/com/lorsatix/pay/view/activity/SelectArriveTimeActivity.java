/*
 * Shows a list from which the user picks one row, then returns that row to the caller. The
 * caller's intent chooses the mode. In balance-account mode the list shows the moneyRows that were
 * passed in; otherwise it shows arrival-time fee rows that arrive later through onSuccess.
 * onItemClick puts the chosen row under "selectedRowsBean" with RESULT_OK and finishes, so the
 * caller only receives it if it started this screen for a result.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.SelectArriveTimeAdapter;
import com.lorsatix.pay.view.adapter.SelectBalanceAccountAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetToBankCardFee;
import com.lorsatix.pay.view.javabean.GetUserMoney;
import com.umeng.message.PushAgent;

import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.SelectArriveTimeCloseListener;

import java.util.ArrayList;
import java.util.List;

public class SelectArriveTimeActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {

    @BindView(R.id.select_arrive_time_actionBar)
    public ActionBarView selectArriveTimeActionBar;
    @BindView(R.id.arrive_time_lv)
    public ListView arriveTimeLv;

    public Context context;
    /**
     * Used only in arrival-time mode. Its items are replaced when fee rows arrive.
     */
    public SelectArriveTimeAdapter arriveTimeAdapter;
    public Intent intent;
    // 0表示提现T0到账 1表示提现T1到账
    public int arriveTimeType=1;
    // 到账时间数据源
    public List<GetToBankCardFee.RowsBean> feeRows = new ArrayList<>();
    // 余额账户资金来源列表
    public List<GetUserMoney.DataBean.MoneyRowsBean> moneyRows = new ArrayList<>();
    /**
     * Built in both modes, but attached to the list only in balance-account mode.
     */
    public SelectBalanceAccountAdapter balanceAccountAdapter;
    /**
     * Stays false when the extra is missing, which selects the arrival-time list.
     */
    public boolean isBalanceAccount = false;
    public PayRecordPresenter presenter;
    //选中的资金来源id
    public String userMoneyId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_arrive_time);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        intent = this.getIntent();
        // 0表示提现T0到账 1表示提现T1到账
        arriveTimeType = intent.getIntExtra("t0OrT1",1);
        // moneyRows and userMoneyId have no fallback. If the caller does not pass them, they
        // become null and replace the field initialisers.
        moneyRows = (List<GetUserMoney.DataBean.MoneyRowsBean>) intent.getSerializableExtra
                ("moneyRows");
        isBalanceAccount = intent.getBooleanExtra("isBalanceAccount",false);
        userMoneyId = intent.getStringExtra("userMoneyId");
        context = this;
        SelectArriveTimeCloseListener selectArriveTimecloseListener = new SelectArriveTimeCloseListener
                (this);
        // The action bar gets a fixed title and a close listener. In balance-account mode, that
        // title is replaced with a different fixed text.
        setupActionBar(selectArriveTimeActionBar, "\u9009\u62e9\u5230\u8d26\u65f6\u95f4", "",
                2,selectArriveTimecloseListener);
        // 如果是余额账户进入
        if(isBalanceAccount){
            selectArriveTimeActionBar.setTitleText("\u4f59\u989d\u8d26\u6237");
        }
        arriveTimeAdapter = new SelectArriveTimeAdapter(context,arriveTimeType);
        balanceAccountAdapter = new SelectBalanceAccountAdapter(context,userMoneyId,moneyRows);
        if(isBalanceAccount){
            arriveTimeLv.setAdapter(balanceAccountAdapter);
        }else{
            arriveTimeLv.setAdapter(arriveTimeAdapter);
        }
        arriveTimeLv.setOnItemClickListener(this);

        // The presenter is kept in a field and queried in both modes with the money id taken from
        // the intent.
        PayRecordPresenter payRecordPresenter = new PayRecordPresenter(this);
        presenter = payRecordPresenter;
        payRecordPresenter.queryUserMoney(userMoneyId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the list behind the adapter being shown, so the row must come from that
        // same list. For example, tapping the third fee row gives position 2, which returns
        // feeRows.get(2).
        Bundle bundle = new Bundle();
        if(isBalanceAccount) {
            bundle.putSerializable("selectedRowsBean",moneyRows.get(position));
        }else{
            bundle.putSerializable("selectedRowsBean",feeRows.get(position));
        }
        Intent i = new Intent();
        i.putExtras(bundle);
        setResult(Activity.RESULT_OK, i);//RESULT_OK为Activity系统常量，状态码为-1
        this.finish();
    }

    @Override
    public void onSuccess(Object object) {
        // Only GetToBankCardFee results are handled, and any other object is ignored. A missing or
        // empty row list leaves the previous rows and the adapter as they were.
        if (object instanceof GetToBankCardFee) {
            GetToBankCardFee getToBankCardFee = (GetToBankCardFee)object;
            if(getToBankCardFee == null){
                return;
            }
            List<GetToBankCardFee.RowsBean> rows = getToBankCardFee.getRows();
            if(rows == null || rows.size() == 0){
                return;
            }
            feeRows = rows;
            // feeRows and the adapter now share one list object, so onItemClick indexes exactly
            // the rows on screen.
            arriveTimeAdapter.items = feeRows;
            arriveTimeAdapter.notifyDataSetChanged();
        }
    }

}
