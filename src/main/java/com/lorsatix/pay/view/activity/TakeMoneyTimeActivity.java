/*
 * Lists the automatic withdrawal time options passed in by the caller and marks the current value.
 * The confirm button, wired in the binding class, sends payOutValue to the server. onSuccess then
 * shows the server message and closes the screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.TakeMoneTimeAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetMergePayOutBase;
import com.lorsatix.pay.view.javabean.SetUserMergePayOutAutoType;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.TakeMoneyItemClickListener;
import app.view.listener.TakeMoneyTimeFinishListener;

import java.util.List;

/**
 * 设置自动提现时间
 *
 */
public class TakeMoneyTimeActivity extends BaseActivity {
	@BindView(R.id.take_money_time_bar)
	public ActionBarView takeMoneyTimeBar;
	@BindView(R.id.take_mone_time_lv)
	public ListView takeMoneTimeLv;
	public Context context;
	public PayCallbackP presenter;
	public Bundle extras;
	public List<GetMergePayOutBase.DataBean.ListBean> timeList;
	public GetMergePayOutBase.DataBean.ListBean selectedItem;
	/**
	 * Taken from the intent and read by the confirm click in the binding class as the value to
	 * send.
	 */
	public int payOutValue;
	public Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_money_time);
		ButterKnife.bind(this);

		intent = getIntent();
		context = this;

		presenter = new PayRecordPresenter(this);

		// Falls back to -1 when the caller sends no value.
		payOutValue = intent.getIntExtra("payOutValue", -1);

		extras = intent.getExtras();
		// The options come only from the "list" serializable in the launch extras.
		timeList = (List<GetMergePayOutBase.DataBean.ListBean>) extras.getSerializable("list");

		setupActionBar(takeMoneyTimeBar, getString(R.string.take_money_time), "", 2,
				new TakeMoneyTimeFinishListener(this));

		final TakeMoneTimeAdapter takeMoneTimeAdapter = new TakeMoneTimeAdapter(context);
		takeMoneTimeLv.setAdapter(takeMoneTimeAdapter);
		// The selected value is set and refreshed first, then the list is set and refreshed again.
		takeMoneTimeAdapter.selectedValue = payOutValue;
		takeMoneTimeAdapter.notifyDataSetChanged();
		takeMoneTimeAdapter.itemList = timeList;
		takeMoneTimeAdapter.notifyDataSetChanged();

		// Row taps go to TakeMoneyItemClickListener, which is given this activity and the adapter.
		takeMoneTimeLv.setOnItemClickListener(new TakeMoneyItemClickListener(this,takeMoneTimeAdapter));
	}

	@Override
	public void onSuccess(Object object) {
		// Only the set-auto-type result is handled: the progress is hidden, the message shown and
		// the screen closed.
		if (object instanceof SetUserMergePayOutAutoType) {
			hideToggle();
			showMessage(((SetUserMergePayOutAutoType) object).getMsg());
			finish();
		}
	}

}
