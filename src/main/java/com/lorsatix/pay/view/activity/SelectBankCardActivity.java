/*
 * Shows the user's bank cards in a list and hands the tapped card back to the caller as the
 * serializable extra "selectedBankCard" with RESULT_OK. onCreate reads the launch extras and picks
 * one of two adapters. onResume asks the list presenter for cards on each resume, and onSuccess
 * sorts the presenter replies by their response type. In the quick-pay path a card whose status is
 * not 1 is not returned; instead a dialog offers to open payment for it, and later replies open
 * DredgeActivity or QuickDredgeBankCardActivity, or request the list again. The launch intent is
 * kept in a field and reused, with a new target, for each screen this one starts, so the original
 * extras travel along.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.SelectBankCardAdapter;
import com.lorsatix.pay.view.adapter.SelectDKBankCardAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.BankCardBindJHV3;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.JFTBindCardQuery;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.BankCardPresenter;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.view.listener.SelectBankCardListener;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	@BindView(R.id.close_iv)
	public ImageView closeIv;
	@BindView(R.id.bank_card_lv)
	public ListView bankCardLv;
	@BindView(R.id.add_bankcard_layout)
	public LinearLayout addBankcardLayout;
	/**
	 * Replaced as a whole by each card-list reply. onItemClick indexes it by row position, so both
	 * adapters must be refreshed with this same list in this same order.
	 */
	public List<GetBankCardList.RowsBean> rowsList = new ArrayList<GetBankCardList.RowsBean>();
	public SelectBankCardAdapter bankCardAdapter;
	public SelectDKBankCardAdapter dkBankCardAdapter;
	/**
	 * Copied from the tapped card in onItemClick, and set to 1 after a query reply with innerCode
	 * 1.
	 */
	public int jhv3Status;// 1：已开通
	public BankCardPresenter bankCardListPresenter;
	public BankCardPresenter2 bankCardBindPresenter;
	/**
	 * The card tapped last. The bind and query replies in onSuccess read it, so they expect
	 * onItemClick to have run first.
	 */
	public GetBankCardList.RowsBean selectedRowsBean;
	public String bankCardId;
	public String lastCardNum;
	/**
	 * Overwritten in onCreate by the launch extra, which is null when absent, and passed to both
	 * adapters.
	 */
	public String currentCardNum = "";	
	/**
	 * Sent with every list request and forwarded to AddBankcardActivity; it is 0 when the extra is
	 * missing.
	 */
	public int bankCardType = 0;	
	public int jhv3PayPwdType;
	public boolean isQuickPay = false;// 是否是快捷支付流程
	public int homeFrom;
	/**
	 * Read from the extra "FastPaymentMoney" but saved to prefs as "fastPaymentMoney", and passed
	 * on through MoneyFormatter.
	 */
	public int fastPaymentMoney;
	public Intent intent;
	public Context context;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			finish();
			break;
		case R.id.add_bankcard_layout:
			// When homeFrom is 6, a prefs flag is committed before the add-card screen opens.
			if (homeFrom == 6) {
				PrefsHelper prefs = BaseActivity.appPrefs;
				prefs.editor.putInt("quick_add_bankcard_jia_fu_tong", 1);
				prefs.editor.commit();
			}
			// The launch intent is reused, so every extra it arrived with also goes to
			// AddBankcardActivity, next to "from" = 2.
			intent.setClass(context, AddBankcardActivity.class);
			intent.putExtra("from", 2);
			intent.putExtra("bankCardType", bankCardType);
			BaseActivity.appPrefs.putInt("fastPaymentMoney", fastPaymentMoney);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(@SuppressWarnings("hiding") Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_bankcard);
		ButterKnife.bind(this);
		MyApplication.getInstance().addActivity(this);
		PushAgent.getInstance(this).onAppStart();
		intent = getIntent();
		currentCardNum = intent.getStringExtra("currentCardNum");
		bankCardType = intent.getIntExtra("bankCardType", 0);
		isQuickPay = intent.getBooleanExtra("isQuickPay", false);
		String busChanneId = intent.getStringExtra("busChanneId");
		fastPaymentMoney = intent.getIntExtra("FastPaymentMoney", 0);
		int maxpaymoney = intent.getIntExtra("maxpaymoney", 0);
		int minpaymonry = intent.getIntExtra("minpaymonry", 0);
		jhv3PayPwdType = intent.getIntExtra("jhv3PayPwdType", 0);
		String titelFee = intent.getStringExtra("titelFee");
		homeFrom = intent.getIntExtra("homeFrom", 0);
		// Set after the extras are read but before the adapters and click handlers that use it.
		context = this;
		closeIv.setOnClickListener(this);
		addBankcardLayout.setOnClickListener(this);
		bankCardAdapter = new SelectBankCardAdapter(context, currentCardNum, true);
		dkBankCardAdapter = new SelectDKBankCardAdapter(context, currentCardNum);
		// Only quick pay with a homeFrom other than 5 uses dkBankCardAdapter; every other case
		// uses bankCardAdapter. onSuccess refreshes both, so either one can be attached.
		if (isQuickPay) {
			if (homeFrom == 5) {
				bankCardLv.setAdapter(bankCardAdapter);
			} else {
				bankCardLv.setAdapter(dkBankCardAdapter);
			}
		} else {
			bankCardLv.setAdapter(bankCardAdapter);
		}
		bankCardLv.setOnItemClickListener(this);
		// Both presenters take this activity and report their replies through onSuccess.
		bankCardListPresenter = new BankCardPresenter(SelectBankCardActivity.this);
		bankCardBindPresenter = new BankCardPresenter2(SelectBankCardActivity.this);
	}

	/** 选择银行卡 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// Outside quick pay, and in quick pay with homeFrom 5, any tapped card is returned at
		// once. The status check below runs only in the remaining quick-pay case.
		if (isQuickPay) {
			selectedRowsBean = rowsList.get(position);
			jhv3Status = selectedRowsBean.getJhv3YLKJStatus();
			if (homeFrom == 5) {
				bundle.putSerializable("selectedBankCard", rowsList.get(position));
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				if (jhv3Status == 1) {
					// 已开通支付
					bundle.putSerializable("selectedBankCard", rowsList.get(position));
					Intent intent = new Intent();
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					// 未开通支付
					lastCardNum = selectedRowsBean.getCardNum();
					// Keeps the last four digits, so a number ending in 7890 yields "7890". The
					// number must have at least four characters.
					lastCardNum = lastCardNum.substring(lastCardNum.length() - 4, lastCardNum.length());
					bankCardId = selectedRowsBean.getBankCardId();
					ActionListener openPayListener = new SelectBankCardListener(SelectBankCardActivity.this,
							selectedRowsBean);
					DialogBuilder builder = new DialogBuilder(SelectBankCardActivity.this);
					builder.setTitle("此卡(" + lastCardNum + ")未开通支付功能，暂不能支付");
					// Outside taps do not close the dialog, so the user must choose a button. The
					// neutral button passes the selected card to SelectBankCardListener.
					builder.dialog.setCanceledOnTouchOutside(false);
					builder.setNeutralButton("开通支付", openPayListener);
					builder.setConfirmButton(getString(R.string.ok), null);
					builder.show();
				}
			}
		} else {
			bundle.putSerializable("selectedBankCard", rowsList.get(position));
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Progress shown here is dismissed when a reply reaches onSuccess.
		showToggle(getString(R.string.loading_request), false);
		// The three submitCardType calls differ only in their last two arguments: (1, 1) for quick
		// pay with homeFrom 6, (1, 0) for other quick pay, and (0, 0) otherwise.
		if (isQuickPay) {
			if (homeFrom == 6) {
				bankCardListPresenter.submitCardType(bankCardType, 1, 1);
			} else {
				bankCardListPresenter.submitCardType(bankCardType, 1, 0);
			}
		} else {
			bankCardListPresenter.submitCardType(bankCardType, 0, 0);
		}
	}

	@Override
	public void onSuccess(Object response) {
		dismissProgress();
		if (response instanceof GetBankCardList) {
			GetBankCardList list = (GetBankCardList) response;
			// A list reply replaces rowsList and refreshes both adapters, whichever one is
			// attached.
			rowsList = list.getRows();
			bankCardAdapter.refresh(rowsList);
			dkBankCardAdapter.refresh(rowsList);
			setListViewHeight(bankCardLv);// 动态设置listView的高度
		} else if (response instanceof BankCardBindJHV3) {
			BankCardBindJHV3 bankCardBindV3 = (BankCardBindJHV3) response;
			// A reply with data and non-empty HTML opens DredgeActivity with the HTML, dredgeType
			// 2 and the card under "rowsBean", then closes. Data with empty HTML only shows a
			// message and stays open. A reply without data is treated as opened and returns the
			// card.
			if (bankCardBindV3 != null && bankCardBindV3.getData() != null) {
				String unionPayHtml = bankCardBindV3.getData().getUnionPayHtml();
				if (!TextUtils.isEmpty(unionPayHtml)) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("rowsBean", selectedRowsBean);
					intent.setClass(context, DredgeActivity.class);
					intent.putExtra("unionPayHtml", unionPayHtml);
					intent.putExtra("dredgeType", 2);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				} else {
					showMessage("开通支付成功");
				}
			} else {
				showMessage("开通支付成功");
				Bundle bundle = new Bundle();
				// Marks the card as opened before it is returned, so the caller gets status 1.
				selectedRowsBean.setJhv3YLKJStatus(1);
				bundle.putSerializable("selectedBankCard", selectedRowsBean);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if (response instanceof JFTBindCardQuery) {// 判断是否开通成功
			dismissProgress();
			JFTBindCardQuery jftBindCardQuery = (JFTBindCardQuery) response;
			// On innerCode 1 the list is requested again with (1, 1), and the new list comes back
			// through onSuccess.
			if (jftBindCardQuery.getInnerCode() == 1) {// 开通完成返回成功
				showMessage("开通支付成功");
				jhv3Status = 1;
				bankCardListPresenter.submitCardType(bankCardType, 1, 1);
			} else {// 返回未开通
				// Otherwise, the tapped card's fields, lastCardNum from the same tap and the
				// formatted amount are added to the reused intent. QuickDredgeBankCardActivity
				// then starts while this screen stays open.
				String cardNum = selectedRowsBean.getCardNum();
				int cardType = selectedRowsBean.getCardType();
				String bank = selectedRowsBean.getBank();
				String mobile = selectedRowsBean.getMobile();
				String bankCardId = selectedRowsBean.getBankCardId();
				int jhv3YLKJStatus = selectedRowsBean.getJhv3YLKJStatus();
				intent.putExtra("cardNum", cardNum);
				intent.putExtra("bankCardId", bankCardId);
				intent.putExtra("lastCardNum", lastCardNum);
				intent.putExtra("bank", bank);
				intent.putExtra("mobile", mobile);
				intent.putExtra("cardType", cardType);
				intent.putExtra("fastPaymentMoneyStr", MoneyFormatter.format(fastPaymentMoney));
				intent.putExtra("jhv3YLKJStatus", jhv3YLKJStatus);
				intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
				intent.setClass(context, QuickDredgeBankCardActivity.class);
				startActivity(intent);
			}
		}
	}
}
