/*
 * Lists the user's bank cards of one type and returns the tapped card to the caller. onCreate
 * reads the selected card number and card type from the launching intent and asks the presenter
 * for cards. onNewIntent repeats the request, and onSuccess hides the progress and puts the rows
 * into the adapter. A tap places the card in the result intent with RESULT_OK and closes the
 * screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.SelectBankCardAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.pay.presenter.BankCardPresenter;
import app.view.listener.SwitchBankCardAddListener;

import java.util.ArrayList;
import java.util.List;

public class SwitchBankCardActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public static int requestCode = 10001;
	public Context context;
	public Intent intent;
	@BindView(R.id.switch_bank_card_action_bar)
	public ActionBarView switchBankCardActionBar;
	@BindView(R.id.bank_card_lv)
	public ListView bankCardLv;
	public BankCardPresenter presenter;
	public SelectBankCardAdapter bankCardAdapter;
	
	/**
	 * Replaced in onCreate by the intent extra, which is null when the caller sends none.
	 */
	public String selectedCardNumber = "";
	public int cardType = 0;

	public List<GetBankCardList.RowsBean> bankCards = new ArrayList<GetBankCardList.RowsBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch_bank_card);
		ButterKnife.bind(this);
		MyApplication.getInstance().activityStack.add(this);

		context = this;
		intent = getIntent();
		selectedCardNumber = intent.getStringExtra("selectedCardNumber");
		// Defaults to 0 when the extra is absent and is kept for later reloads.
		cardType = intent.getIntExtra("cardType", 0);
		presenter = new BankCardPresenter(this);

		showToggle(getString(R.string.loading), false);
		presenter.submitCardType(cardType, 0, 0);

		setupActionBar(switchBankCardActionBar, getString(R.string.bank_card_management), "", 2,
				new SwitchBankCardAddListener(this));
		switchBankCardActionBar.setRightRadioBtnStyle(R.drawable.user_selector_bg);

		bankCardAdapter = new SelectBankCardAdapter(context,selectedCardNumber,false);
		bankCardLv.setAdapter(bankCardAdapter);
		bankCardLv.setOnItemClickListener(this);
	}


	@Override
	public void onNewIntent(Intent intent) {
		// The reload uses the card type stored at creation, not the extras of the new intent.
		super.onNewIntent(intent);

		showToggle(getString(R.string.loading), false);
		presenter.submitCardType(cardType, 0, 0);
	}

	@Override
	public void onSuccess(Object object) {
		hideToggle();

		if (object instanceof GetBankCardList) {
			bankCards = ((GetBankCardList) object).getRows();
			// With no rows the adapter keeps its previous items, and the progress is already
			// hidden.
			if (bankCards == null) {
				return;
			}

			bankCardAdapter.items = bankCards;
			bankCardAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// bankCards is the same list the adapter shows, so the position picks the tapped card,
		// which is returned under "selectedBankCard".
		bundle.putSerializable("selectedBankCard", bankCards.get(position));
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		finish();
	}

}
