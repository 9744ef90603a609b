/*
 * Lists the user's fee rates, one row per payment channel. onCreate sets up the adapter and the
 * action bar, then requests the channels through PayRecordPresenter with the arguments 0 and "".
 * onConnectionChanged sends the same request again whenever the reported connection type is
 * anything other than "unknown". onSuccess either hands the rows to the adapter or swaps the list
 * area for the empty layout.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyRateListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.GetJFTFeeRate;
import com.lorsatix.pay.view.view.LimitListView;
import com.umeng.message.PushAgent;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.pay.core.view.listener.MyRateListener;

import java.util.ArrayList;
import java.util.List;

public class MyRateActivity extends BaseActivity {
    @BindView(R.id.rate_action_bar)
    public com.lorsatix.pay.view.customview.ActionBarView rateActionBar;
    @BindView(R.id.rate_lv)
    public LimitListView                              rateLv;
    @BindView(R.id.title_layout)
    public ConstraintLayout                           titleLayout;
    @BindView(R.id.limit_empty_layout)
    public LinearLayout                               limitEmptyLayout;
    @BindView(R.id.rate_sv)
    public ScrollView                                 rateSv;

    public MyRateListAdapter rateListAdapter;
    List<Object>             ets = new ArrayList<>();

    /**
     * Built as a PayRecordPresenter, which the casts in this class rely on.
     */
    public PayCallbackP      ratePresenter;

    @Override
    public void onConnectionChanged(String connectionType) {
        // A known connection type repeats the initial query, so the list refreshes after
        // connectivity returns. "unknown" falls back to the base handling.
        if (!"unknown".equals(connectionType)) {
            ((PayRecordPresenter) ratePresenter).queryBusChannel(0,"");
        } else {
            super.onConnectionChanged(connectionType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrate_list);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        PushAgent.getInstance(this).onAppStart();

        rateListAdapter = new MyRateListAdapter(this);
        rateLv.setAdapter(rateListAdapter);

        setupActionBar(rateActionBar, getString(R.string.myrate), "", 1, new MyRateListener(this));

        ratePresenter = new PayRecordPresenter(this);
        ((PayRecordPresenter)ratePresenter).queryBusChannel(0,"");

    }

    /**
     * The latest rate reply and its rows. Both are replaced on each reply.
     */
    public GetJFTFeeRate getJFTFeeRate;
    public List<GetJFTFeeRate.RowsBean> rows = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetJFTFeeRate) {
            getJFTFeeRate = (GetJFTFeeRate) object;
            rows = getJFTFeeRate.getRows();
            // A non-empty reply shows the scroll view, the list and the header row, and hands the
            // rows to the adapter. Replies of other types are ignored.
            if (rows.size() > 0) {
                limitEmptyLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                rateSv.setVisibility(View.VISIBLE);
                rateLv.setVisibility(View.VISIBLE);
                rateListAdapter.beans = rows;
                rateListAdapter.notifyDataSetChanged();
            } else {
                // Hides titleLayout with the list; a later non-empty reply shows it again.
                rateSv.setVisibility(View.GONE);
                rateLv.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                limitEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
