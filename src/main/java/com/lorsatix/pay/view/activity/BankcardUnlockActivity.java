/*
 * Lists the user's locked bank cards and opens the detail screen for the chosen one. onResume asks
 * the presenter to load the list and shows a progress indicator; onSuccess hides the progress,
 * ends any pull-to-refresh, and shows either the rows or an empty-state layout. Tapping a row
 * sends the card id and a type flag based on the row's audit status to
 * BankcardUnlockMessageActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.BankcardUnlockAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBlackBankCardList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.pay.presenter.BlackCardPresenter;
import app.pay.password.PayCallback;
import app.view.listener.BankcardUnlockFinishListener;
import app.view.listener.BankcardUnlockRefreshListener;

import java.util.List;

/**解锁银行卡列表页
 **/
public class BankcardUnlockActivity extends BaseActivity implements AdapterView.OnItemClickListener,PayCallback{
    public BankcardUnlockAdapter adapter;
    public BlackCardPresenter blackCardPresenter;
    public Intent intent;
    @BindView(R.id.bank_card_unlock_action_bar)
    public ActionBarView bankCardUnlockActionBar;
    @BindView(R.id.bank_card_unlock_lv)
    public ListView bankCardUnlockLv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.bank_card_unlock_null_lv)
    public LinearLayout bankCardUnlockNullLv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_unlock_layout);
        ButterKnife.bind(this);
        // One Intent is reused for every tap; each tap overwrites the same two extras before
        // starting the activity.
        intent=new Intent();
        blackCardPresenter = new BlackCardPresenter(this);

        this.adapter = new BankcardUnlockAdapter(this);
        bankCardUnlockLv.setAdapter(adapter);

        // Resizes the list to the height of its rows; onSuccess repeats this after each new data
        // set because the row count changes.
        BaseActivity.setListViewHeight(bankCardUnlockLv);
        setupActionBar(bankCardUnlockActionBar, getString(R.string.unlock_bank_card), "", 1, new BankcardUnlockFinishListener(this));

        bankCardUnlockLv.setOnItemClickListener(this);
        // Only pull-to-refresh is enabled, and its listener is given this activity.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new BankcardUnlockRefreshListener(this));


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adapter.bankCardList, which onSuccess replaces with each loaded list.
        GetBlackBankCardList.RowsBean rowsBean = adapter.bankCardList.get(position);
        int auditStatus = rowsBean.getAuditStatus();
        // Audit status -1 gives type 0; any other status, for example 2, gives type 1, which the
        // detail screen uses to pick its action bar and button.
        if(auditStatus==-1) {//未申请解锁银行卡
            intent.putExtra("type",0);
            intent.putExtra("blackBankCardId",rowsBean.getBlackBankCardId());
            intent.setClass(this, BankcardUnlockMessageActivity.class);
            startActivity(intent);
        } else{//审核中和未通过银行卡
            intent.putExtra("type",1);
            intent.putExtra("blackBankCardId",rowsBean.getBlackBankCardId());
            intent.setClass(this, BankcardUnlockMessageActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, so returning from the detail screen reloads the list.
        blackCardPresenter.loadBlackCards();
        showToggle("加载中",false);
    }

    @Override
    public void onSuccess(Object obj) {
        dismissProgress();
        refreshLayout.finishRefresh();
        // Results of any other type only close the progress and the refresh animation.
        if (obj instanceof GetBlackBankCardList) {
            GetBlackBankCardList object = (GetBlackBankCardList) obj;
            List<GetBlackBankCardList.RowsBean> rowsBeanList = object.getRows();
            // With rows, the adapter gets the new list and the list is resized; with zero rows,
            // the adapter keeps its old list, which stays hidden behind the empty-state layout.
            if(rowsBeanList.size()!=0) {
                adapter.bankCardList = rowsBeanList;
                adapter.notifyDataSetChanged();//刷新适配器
                BaseActivity.setListViewHeight(bankCardUnlockLv);
                refreshLayout.setVisibility(View.VISIBLE);
                bankCardUnlockNullLv.setVisibility(View.GONE);
            }else{
                refreshLayout.setVisibility(View.GONE);
                bankCardUnlockNullLv.setVisibility(View.VISIBLE);
            }

        }
    }

}
