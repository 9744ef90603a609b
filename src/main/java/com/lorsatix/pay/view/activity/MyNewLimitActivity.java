/*
 * Shows the daily total limit, the remaining limit and a per-product limit list. onCreate binds
 * views and sets up the adapter, item listener and presenter. Each onResume shows the loading
 * toggle and, when presenter34 has a card service, fetches AMOUNT_URL asynchronously through an
 * AmountCallback built from that service. onSuccess takes GetAmountNew results: it fills both
 * amount texts and the list, then hides the progress.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.NewLimitAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetAmountNew;

import app.api.ApiUrls;
import app.pay.callback.AmountCallback;
import app.pay.callback.BankCardService;
import app.util3.AppUtils;
import app.pay.presenter.BankCardPresenter;
import app.view.listener.FinishNewLimitListener;
import app.view.listener.MyNewLimitItemClickListener;

import java.util.List;

/**
 * 贷款额度服务
 */
public class MyNewLimitActivity extends BaseActivity {

    @BindView(R.id.newLimitActionBar)
    public ActionBarView newLimitActionBar;//ActionBar
    @BindView(R.id.dayAllMoeny_tv)
    public TextView dayAllMoenyTv;//日额度
    @BindView(R.id.daySurplusMoeny_tv)
    public TextView daySurplusMoenyTv;//剩余额度

    public NewLimitAdapter limitAdapter;//贷款产品额度显示列表适配器
    @BindView(R.id.new_limit_lv)
    public ListView newLimitLv;//贷款产品额度显示列表
    @BindView(R.id.my_limit_ll)
    public LinearLayout myLimitLl;//我的额度
    @BindView(R.id.image)
    public ImageView image;//背景图片
    /**
     * onResume casts its cardService to BankCardService to build the request callback.
     */
    public BankCardPresenter presenter34;//p层关联
    public Context context;//上下文
    public Intent intent;//intent



    @Override
    public void onCreate(Bundle savedInstanceState) {//activity生命周期第一
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_limit);
        ButterKnife.bind(this);
        context = this;
        MyApplication.getInstance().pushAtivity(this);//栈管理
        // A new empty Intent, not getIntent(), so nothing from the launching intent is read here.
        intent = new Intent();
        setupActionBar(newLimitActionBar, getString(R.string.pay_mynewlimitactivity_str), "", 1
                , new FinishNewLimitListener(MyNewLimitActivity.this));//actionbar设置显示
        limitAdapter = new NewLimitAdapter(context);
        newLimitLv.setAdapter(limitAdapter);//适配器设置
        newLimitLv.setOnItemClickListener(new MyNewLimitItemClickListener(MyNewLimitActivity.this));//list列表item的监听回调
        presenter34 = new BankCardPresenter(MyNewLimitActivity.this);//关联p层


    }

    @Override
    public void onResume() {//界面可见的时候
        super.onResume();
        // Runs on every resume, so each return to the screen sends a fresh fetch whenever
        // cardService is set.
        showToggle(getString(R.string.pay_load_status), false);//请求接口显示正在加载

        // Without cardService no request is sent.
        if (presenter34.cardService != null) {
            // The cast requires cardService to be a BankCardService; any other type throws
            // ClassCastException.
            BankCardService bankPresenter = (BankCardService) presenter34.cardService;
            AppUtils.fetchAsync(ApiUrls.AMOUNT_URL,//限额
                    new AmountCallback(bankPresenter, bankPresenter.listener));//限额回调

        }
    }


    @Override
    public void onSuccess(Object object) {//限额查询成功
        // Other result types fall through, and the loading toggle stays shown.
        if (object instanceof GetAmountNew) {
            GetAmountNew.DataBean data = ((GetAmountNew) object).getData();
            List<GetAmountNew.DataBean.BusAmountDataBean> busAmountData = data.getBusAmountData();
            String remainingAmount = data.getRemainingAmount();
            String totalAmount = data.getTotalAmount();
            dayAllMoenyTv.setText(totalAmount);
            daySurplusMoenyTv.setText(remainingAmount);
            // An empty product list hides the list, its header block and the background image, but
            // the two amount texts are still set.
            if (busAmountData.size() == 0) {
                newLimitLv.setVisibility(View.GONE);
                myLimitLl.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
            } else {
                newLimitLv.setVisibility(View.VISIBLE);
                myLimitLl.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
            }
            // The adapter's old list is emptied and then replaced by the new one, so the adapter
            // shows exactly busAmountData.
            limitAdapter.amounts.clear();
            limitAdapter.amounts = busAmountData;
            limitAdapter.notifyDataSetChanged();

            hideProgress();
        }
    }
}
