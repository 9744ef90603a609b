/*
 * Takes a payment or collection amount and sends it down one of several routes, chosen by the
 * integer extra scanFrom. onCreate binds the views, then initData reads extras and prefs and
 * creates the presenters and the card swiper listener; the title is set next, and initView lays
 * out the screen for the mode. The confirm button checks the amount against the coupon minimum,
 * minMoney, posPrice and maxMoney. Depending on the mode it then opens the result screen, scans a
 * code with the camera, starts a Bluetooth card payment on a worker thread through
 * connectAndSubmit, or posts a QR-code payment. Server and reader results come back through
 * onSuccess, which dispatches on the result's type, and through showNotice, showStatus,
 * showConfirm and showPayDetails. The launching intent is held in a field, and several routes
 * retarget it with setClass, so its extras travel on to the next screen.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.lorsatix.pay.view.javabean.GetCouponList;
import com.lorsatix.pay.view.javabean.GetJFTFeeRate;
import com.lorsatix.pay.view.javabean.GetQRCodePay;
import com.lorsatix.pay.view.javabean.GetServiceType;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.IsVerStripCard;
import com.lorsatix.pay.view.javabean.JH3MicroATPay;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.PosPay;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.mf.mpos.pub.Controler;
import com.pax.cswiper.api.PaxCSwiper;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.pay.callback.QrCodePayCallback;
import app.pay.callback.PrefsSystemApi;
import app.pay.net.contract.PayCallbackP;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.CardSwipePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.core.util.AmountInputFilter;
import app.util3.HttpUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.BluetoothEnableRequester;
import app.view.listener.PayAmountWatcherListener;
import app.view.listener.PayMentActionHandler;
import app.pay.core.view.listener.PayMentCancelListener;
import app.view.listener.PayMentCloseListener;
import app.view.listener.PayMentNoopListener;
import app.pay.core.view.listener.PayMentRetryListener;
import app.view.listener.PaymentAuthRouteListener;
import app.view.listener.PopupDismissClickListener;

import java.util.ArrayList;
import java.util.List;

public class PayMentActivity extends BaseActivity{
	/**
	 * Amount text the confirm button reads from whichever amount view is visible; the GetQRCodePay
	 * result later formats this same field for the QR screen.
	 */
	public String payMoneyStr;
	/**
	 * The launching intent, stored by initData. The mode 1, 2 and 4 routes, the unlock dialog and
	 * the QR result each call setClass on it and start it, so every extra it arrived with is
	 * passed on as well.
	 */
	public Intent intent;
	/**
	 * Set to this activity in initData; notice codes 98 and the default branch test its runtime
	 * class to decide between disabling confirm and a plain error dialog.
	 */
	public Context context;
	@BindView(R.id.payment_action_bar)
	public ActionBarView paymentActionBar;
	@BindView(R.id.payment_img)
	public CircleImageView paymentImg;
	@BindView(R.id.money_type_tv)
	public TextView moneyTypeTv;
	@BindView(R.id.payment_money_tv)
	public TextView paymentMoneyTv;
	@BindView(R.id.payment_money_ev)
	public EditText paymentMoneyEv;
	@BindView(R.id.remarks_et)
	public EditText remarksEt;
	@BindView(R.id.payment_affirm_btn)
	public Button paymentAffirmBtn;
	@BindView(R.id.receiver_name_tv)
	public TextView receiverNameTv;
	@BindView(R.id.date_tv)
	public TextView dateTv;
	@BindView(R.id.business_category_tv)
	public TextView businessCategoryTv;
	@BindView(R.id.coupon_tv)
	public TextView couponTv;

	@BindView(R.id.quota_settlement_btn)
	public Switch quotaSettlementBtn;
	@BindView(R.id.quota_settlement_tv)
	public TextView quotaSettlementTv;
	@BindView(R.id.quota_settlement_content_tv)
	public TextView quotaSettlementContentTv;
	@BindView(R.id.quota_settlement_next_btn)
	public ImageView quotaSettlementNextBtn;
	@BindView(R.id.quota_settlement_next_tv)
	public TextView quotaSettlementNextTv;
	@BindView(R.id.receipt_type_layout)
	public ConstraintLayout receiptTypeLayout;
	@BindView(R.id.receipt_type_tv)
	public TextView receiptTypeTv;

	@BindView(R.id.category_layout)
	public ConstraintLayout categoryLayout;
	@BindView(R.id.coupon_layout)
	public ConstraintLayout couponLayout;

	@BindView(R.id.money_show_layout)
	public LinearLayout moneyShowLayout;
	@BindView(R.id.other_user_info_layout)
	public LinearLayout otherUserInfoLayout;
	@BindView(R.id.money_edit_layout)
	public LinearLayout moneyEditLayout;
	@BindView(R.id.order_id_layout)
	public LinearLayout orderIdLayout;
	@BindView(R.id.scan_user_info_layout)
	public LinearLayout scanUserInfoLayout;
	@BindView(R.id.scan_user_info_iv)
	public ImageView scanUserInfoIv;
	@BindView(R.id.scan_user_name_tv)
	public TextView scanUserNameTv;

	@BindView(R.id.quota_settlement_ll)
    public LinearLayoutCompat quotaSettlementLl;
	@BindView(R.id.rate_layout)
    public LinearLayout rateLayout;
	/**
	 * Read from the intent. In modes 3 and 5, a value of 0 hides the settlement switch row.
	 */
	public int sysMergePayOut;
	/**
	 * 1 means the switch is on. The switch handler saves it under user_merge_pay_out_pos, and mode
	 * 5 sends it as mergePayOut in the QR-code payment.
	 */
	public int userMergePayOut;
	/**
	 * Request codes for the category and coupon pickers; 101 is used both for the camera and
	 * storage permission request and for the scan result.
	 */
	public int categoryRequestCode =5555;
	public int couponRequestCode = 6666;
	/**
	 * Mode from the intent, 0 when absent. Values 1 to 5 each pick a title, a layout and a confirm
	 * route. With any other value the screen keeps the default title, and after the coupon check
	 * the confirm button does nothing.
	 */
	public int scanFrom = 0;
	public String logUrl="";
	public String dataName="";
	public String appMoney="";
	public String snStr="";
	public String terminalId = "";
	public String merchantId = "";
	/**
	 * From BluetoothAdapter.getDefaultAdapter, which returns null on a device without Bluetooth;
	 * mode 3 confirm then does nothing.
	 */
	public BluetoothAdapter bluetoothAdapter;
	public String macAddress="";
	public String titleFee;
	public String busChannelId="";
	/**
	 * Amount limits compared with the parsed amount. Modes 2 and 5 take them from the intent and
	 * other modes from prefs. A nonzero maxMoney also installs the input filter in onCreate.
	 */
	public int maxMoney=0,minMoney=0;
	public String posProducerNameShort = "";
	/**
	 * Reader state kept between calls: showConfirm and onNewIntent store timeOut and cardNum, and
	 * the IsVerStripCard result with magneticType 0 passes them to onAuthTimeout.
	 */
	public int timeOut = 0;
	public boolean lastAuthResult = true;
	public boolean authenticateSuccess = true;
	/**
	 * Read only in modes 2 and 5; in mode 2 the value 1 shows the receipt-type chooser and builds
	 * its popup.
	 */
	public int posScan = 0;
	/**
	 * Index into receiptTypes of the method used last, 0 or 1; confirm in mode 2 writes it to
	 * prefs and initView preselects it.
	 */
	public int lastScanMethod = 0;
	public String balanceTitle;
	/**
	 * Texts from prefs for the settlement switch states; when they are empty, fixed default texts
	 * are shown instead.
	 */
	public String quotaUncheckedText;
	public String quotaCheckedText;
	public String logTag = PayMentActivity.class.getSimpleName();
	public PaxCSwiper swiper;
	/**
	 * All four presenters are created in initData. The abstract-typed fields are cast to
	 * PayPresenter, CardSwipePresenter or PayRecordPresenter where they are used, and
	 * swiperPresenter also listens to the swiper.
	 */
	public BankCardPresenter payPresenter;
	public BankCardPresenter2 presenter40;
	public SwipeCallback swiperPresenter;
	public PayCallbackP queryPresenter;
	/**
	 * Fixed price from the intent. When above 0 it locks the amount field in mode 3, triggers the
	 * posPriceAlert dialog in initView, and serves as a lower bound in the amount checks.
	 */
	public int posPrice=0;
	public String posPriceAlert="";
	/**
	 * initView assigns confirmDialog the unlock-bank-card dialog, which notice code 98 shows; the
	 * default notice branch shows alertDialog only when the field is non-null.
	 */
	public DialogBuilder alertDialog,confirmDialog;

	/**
	 * Single click handler for the views listed in the annotation; the case is picked by the
	 * clicked view's id.
	 */
	@OnClick(value = {R.id.business_category_ll, R.id.coupon_ll,
	R.id.payment_affirm_btn, R.id.quota_settlement_btn, R.id.quota_settlement_ll, R.id.receipt_type_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.quotaSettlementBtn:
				// The choice is saved to prefs and committed at once, then the matching text is
				// shown. The next controls appear so the user can send the new choice to the
				// server.
				if (quotaSettlementBtn.isChecked()) {
					userMergePayOut = 1;
					appPrefs.editor.putInt("user_merge_pay_out_pos",userMergePayOut);
					appPrefs.editor.commit();
					if (!TextUtils.isEmpty(quotaCheckedText)) {
						quotaSettlementContentTv.setText(quotaCheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
					}
				} else {
					userMergePayOut = 0;
					appPrefs.editor.putInt("user_merge_pay_out_pos",userMergePayOut);
					appPrefs.editor.commit();
					if (!TextUtils.isEmpty(quotaUncheckedText)) {
						quotaSettlementContentTv.setText(quotaUncheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
					}
				}
				quotaSettlementNextBtn.setVisibility(View.VISIBLE);
				quotaSettlementNextTv.setVisibility(View.VISIBLE);

			break;
			case R.id.quotaSettlementNextBtn:
				// Sends the saved choice; the SetUserMergePayOut result hides the next controls
				// again.
				showToggle(getString(R.string.loading),false);
				((PayRecordPresenter) queryPresenter).queryMergePay(userMergePayOut,1);
			break;
			case R.id.categoryLayout:
				// The picker receives the mode and the current category text; its answer arrives
				// in onActivityResult under categoryRequestCode and replaces businessCategoryTv.
				Intent categoryIntent = new Intent(context,BusinessCategoryActivity.class);
				categoryIntent.putExtra("scanFrom",scanFrom);
				categoryIntent.putExtra("categoryTypeStr",businessCategoryTv.getText().toString());
				startActivityForResult(categoryIntent,categoryRequestCode);
			break;
			case R.id.couponLayout:
				Intent couponIntent = new Intent(context,CouponListActivity.class);
				// Opens the coupon list in select mode with the current coupon id; the result sets
				// selectedCouponId, couponMinMoney and the coupon text.
				couponIntent.putExtra("isSelectMode",true);
				couponIntent.putExtra("selectedCouponId",selectedCouponId);
				startActivityForResult(couponIntent,couponRequestCode);
			break;
			// The keyboard is hidden first so the bottom popup is not drawn under or resized by
			// it. receiptTypePopup and popupView are built in initView only for scanFrom 2 with
			// posScan 1.
			case R.id.receiptTypeLayout:
				((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(paymentMoneyEv.getWindowToken(), 0);
				receiptTypePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
			break;
			case R.id.paymentAffirmBtn:
				// Stays formatAmount(0) when neither amount view is visible; otherwise the visible
				// view's text wins, with the edit field checked first.
				payMoneyStr = MoneyFormatter.formatAmount(0);
				if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
					payMoneyStr = paymentMoneyEv.getText().toString();
				} else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
					payMoneyStr = paymentMoneyTv.getText().toString();
				}
				// Runs before every mode branch. For example, with couponMinMoney 1000 and a
				// parsed amount of 500, the error shows the formatted 1000 and nothing else
				// happens. A couponMinMoney of 0 skips the check.
				if (couponMinMoney != 0 && !TextUtils.isEmpty(payMoneyStr)
					&& LogMessages.parseIntValue(payMoneyStr) < couponMinMoney) {
					showErrorDialog(String.format(getString(R.string.coupon_min_money_desc),
						MoneyFormatter.formatAmount(couponMinMoney)));
					return;
				}
				// Mode 1 goes straight to the result screen with the edit field's amount,
				// normalised, parsed as an Integer and formatted again.
				if (scanFrom ==1){
					intent.setClass(PayMentActivity.this,PayResultActivity.class);
					String amountStr = paymentMoneyEv.getText().toString();
					intent.putExtra("moneyStr", MoneyFormatter.formatAmount(Integer.valueOf(MoneyFormatter.normalizeAmount(amountStr))));
					startActivity(intent);
				}else if (scanFrom == 2){
					// Mode 2 and startPosPayment run the same checks in the same order: empty
					// text, the lower bound, then maxMoney.
					String posAmountStr = paymentMoneyEv.getText().toString();
					if (TextUtils.isEmpty(posAmountStr)) {
						showErrorDialog("输入金额不能为空");
						return;
					}
					// The larger of posPrice and minMoney is the floor. With minMoney 1000 and
					// posPrice 2000, a parsed 1500 is refused with a message showing the formatted
					// 2000. With posPrice 0, the next check uses minMoney instead.
					if (minMoney < posPrice && LogMessages.parseIntValue(posAmountStr) < posPrice) {
						showErrorDialog(String.format(getString(R.string.min_money_tips_str),
							MoneyFormatter.formatAmount(posPrice)));
						return;
					}
					if (minMoney >= posPrice && LogMessages.parseIntValue(posAmountStr) < minMoney) {
						showErrorDialog(String.format(getString(R.string.min_money_tips_str),
							MoneyFormatter.formatAmount(minMoney)));
						return;
					}
					// Amounts above maxMoney are refused; the message shows the formatted
					// maxMoney.
					if (LogMessages.parseIntValue(posAmountStr) > maxMoney) {
						showErrorDialog(String.format(getString(R.string.max_money_tips_str),
							MoneyFormatter.formatAmount(maxMoney)));
						return;
					}
					String receiptTypeStr = receiptTypeTv.getText().toString();
					// receiptTypes[0] sends the user to MyDeviceInfoActivity; any other choice
					// scans a code with the camera. The index 0 or 1 is saved both in prefs and
					// per mobile in userDbHelper, and initView uses it to preselect
					// receiptTypes[lastScanMethod]. The array therefore needs at least two
					// entries.
					if (posScan == 1 && receiptTypes[0].equals(receiptTypeStr)) {
						// The choice is saved under lastScanMethod in prefs and, keyed by the
						// saved mobile, in userDbHelper, before the device screen opens with the
						// amount and remark.
						appPrefs.putInt("lastScanMethod",0);
						userDbHelper.setLastScanMethod(appPrefs.getString("mobile", ""), 0);
						String receiptMoneyStr = posAmountStr;
						String remarkStr = remarksEt.getText().toString();
						intent.setClass(context, MyDeviceInfoActivity.class);
						intent.putExtra("receiptMoneyStr", receiptMoneyStr);
						intent.putExtra("remarkStr", remarkStr);
						startActivity(intent);
					} else {
						appPrefs.putInt("lastScanMethod",1);
						userDbHelper.setLastScanMethod(appPrefs.getString("mobile", ""), 1);
						// Both storage and camera must be granted. If either is missing, both are
						// requested under code 101 and no scan starts from this click.
						if (ContextCompat.checkSelfPermission(PayMentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
							ContextCompat.checkSelfPermission(PayMentActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions(PayMentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.CAMERA}, 101);
						} else {
							// This local intent shadows the field, so the launching extras are not
							// carried to the scanner; its result returns under code 101 as
							// codedContent.
							Intent intent = new Intent(PayMentActivity.this, CaptureActivity.class);
							String payMoneyStrCap = MoneyFormatter.formatAmount(Integer.valueOf(MoneyFormatter.normalizeAmount(payMoneyStr)));
							intent.putExtra("payMoney", payMoneyStrCap);
							startActivityForResult(intent, 101);
						}
					}
				}else if(scanFrom == 3){
					// Mode 3 starts the card payment when Bluetooth is on; otherwise a dialog that
					// cannot be cancelled offers to turn it on, and its cancel button goes to
					// PayMentActionHandler.
					if(bluetoothAdapter!=null){
						if(bluetoothAdapter.isEnabled()){
							startPosPayment();
						}else{
							DialogBuilder dialogBuilder = new DialogBuilder(PayMentActivity.this);
							dialogBuilder.dialog.setCancelable(false);
							dialogBuilder.setTitleRes(R.string.bluetooth_status_tips);
							dialogBuilder.setNeutralButton(getString(R.string.open_imidiatly), new BluetoothEnableRequester(PayMentActivity.this));
							dialogBuilder.setConfirmButton(getString(R.string.cancel),new PayMentActionHandler(PayMentActivity.this));
							dialogBuilder.show();
						}
					}
				}else if(scanFrom==4){
					// Mode 4 opens the result screen with payMoneyStr, which here comes from the
					// shown amount view.
					intent.setClass(PayMentActivity.this,PayResultActivity.class);
					intent.putExtra("moneyStr", MoneyFormatter.formatAmount(Integer.valueOf(MoneyFormatter.normalizeAmount(payMoneyStr))));
					startActivity(intent);
				} else if (scanFrom == 5) {
					// The message uses whole units by integer division: a minMoney of 1050 reads 1
					// followed by .00元.
					if (LogMessages.parseIntValue(payMoneyStr) < minMoney) {
						showErrorDialog(LogMessages.newBuilderWith("交易金额不能小于")
								.append((minMoney / 100)).append(".00元").toString());
						return;
					}
					showToggle(getString(R.string.loading), false);
					String descStr = remarksEt.getText().toString();
					int payMoney = LogMessages.parseIntValue(payMoneyStr);
					// The channel for the QR payment comes from the home_cust_data pref, not from
					// the busChannelId field.
					String busChannelIdStr = BaseActivity.appPrefs.prefs.getString("home_cust_data", "");
					int mergePayOut = userMergePayOut;
					PrefsSystemApi qrCodePayModel = presenter40.qrCodePayModel;
					// If presenter40 has no qrCodePayModel, nothing is sent after the loading
					// toggle.
					if (qrCodePayModel != null) {
						JSONObject params = LogMessages.newJsonWith("desc", descStr);
						params.put("money", Integer.valueOf(payMoney));
						params.put("zdBusChannelId", busChannelIdStr);
						params.put("mergePayOut", Integer.valueOf(mergePayOut));
						// Posts desc, money, zdBusChannelId and mergePayOut; the callback gets the
						// model and the model's own callback to deliver the reply.
						HttpUtils.post(ApiUrls.QR_CODE_PAY_URL, params, new QrCodePayCallback(qrCodePayModel, qrCodePayModel.callback));
					}
				}
				break;
		}
	}

	/**
	 * A dialog asking the user to connect the POS device; its confirm button closes the screen.
	 */
	public void showConnectPosDialog() {
		DialogBuilder customDialog = new DialogBuilder(PayMentActivity.this);
		customDialog.setTitle("请先连接POS机设备");
		customDialog.setNeutralButton(getString(R.string.confirm), new ActionListener() {
			@Override
			public void onAction() {
				finish();
			}
		});
		customDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
		customDialog.show();
	}

	/**
	 * receiptTypes, scanTypeAdapter, receiptTypePopup and popupView are set only in initView for
	 * mode 2 with posScan 1, and stay null otherwise.
	 */
	public String[] receiptTypes;
	public ScanTypeAdapter scanTypeAdapter;
	public PopupWindow receiptTypePopup;
	public View popupView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		ButterKnife.bind(PayMentActivity.this);
		MyApplication.getInstance().addActivity(PayMentActivity.this);

		PushAgent.getInstance(this).onAppStart();
		initData();//初始化数据
		String titleStr = getString(R.string.payment);
		// Modes 2 and 5 use action bar type 1; all other modes use 2.
		int actionBarType = 2;
		if(scanFrom==2){
			titleStr = getString(R.string.scan);
			paymentAffirmBtn.setText(R.string.confirm_receipt);
			moneyTypeTv.setText(R.string.collection_money);
			actionBarType = 1;
		}else if(scanFrom ==1){
			titleStr = getString(R.string.collection);
			moneyTypeTv.setText(R.string.collection_money);
			paymentAffirmBtn.setText(R.string.confirm_receipt);
		}else if(scanFrom==3){
			titleStr = getString(R.string.collection_pos);
			moneyTypeTv.setText(R.string.collection_money);
			paymentAffirmBtn.setText(R.string.confirm_receipt);
		}else if (scanFrom==5) {
			titleStr = BaseActivity.appPrefs.prefs.getString("quick_pay_name", "");
			paymentAffirmBtn.setText(R.string.confirm_receipt);
			moneyTypeTv.setText(R.string.collection_money);
			actionBarType = 1;
		}
		setupActionBar(paymentActionBar, titleStr, "", actionBarType,
				new PayMentCloseListener(this));
		bindAmountWatcher(paymentMoneyEv, paymentAffirmBtn);

		// The formatted maxMoney, with any ".00" removed, is parsed as a double and passed to
		// AmountInputFilter as the input limit; when maxMoney is 0, no filter is set.
		if (this.maxMoney != 0) {
			Double max = Double.parseDouble(MoneyFormatter.formatAmount(this.maxMoney).replace(".00", ""));
			AmountInputFilter mPayAmountFilter = new AmountInputFilter(this, max);
			paymentMoneyEv.setFilters(new InputFilter[]{mPayAmountFilter});
		}
		initView();//刷新视图
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.authenticateSuccess = intent.getBooleanExtra("authenticateSuccess", true);
		if (this.authenticateSuccess) {
			this.timeOut = intent.getIntExtra("timeOut", 0);
			this.cardNum = intent.getStringExtra("cardNum");
			onAuthTimeout(this.timeOut,this.cardNum);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables confirm when the amount field has text, for example after code 98 or code 99
		// disabled it while another screen was on top. refreshView is empty in this class.
		if (!LogMessages.isTextEmpty(paymentMoneyEv) && !paymentAffirmBtn.isEnabled()) {
			paymentAffirmBtn.setEnabled(true);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
		}
		refreshView();
	}

	@Override
	public void onDestroy() {
		// Clears the listener set in initData, so the swiper stops calling into this screen's
		// presenter once the screen is destroyed.
		if (swiper != null) {
			swiper.setSwipeListener(null);
		}
		super.onDestroy();
	}

	/**
	 * Presenter results are dispatched by code. Some are posted with runOnUiThread because these
	 * calls can come from a worker thread; startPosPayment calls connectAndSubmit on one.
	 */
	@Override
	public void showNotice(int code, final String message) {
		switch (code) {
			// Codes 111111 and 222222 end the progress and show the message, the first in an error
			// dialog and the second through showToggle, both posted to the UI thread.
			case 111111:
				dismissProgress();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showErrorDialog(message);
					}
				});

				break;
			case 222222:
				dismissProgress();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToggle(message , false);
					}
				});
				break;
			// These three codes are left to the base class handling.
			case 9001:
			case 9002:
			case 9004:
				super.showNotice(code, message);
				break;
			// On the card-reader payment screens, code 98 disables confirm and puts the message
			// into the unlock dialog when that dialog is not already showing; other screens show a
			// plain error. onResume and the dialog's cancel button enable confirm again.
			case 98:
				dismissProgress();
				if (context instanceof PaymentLiandiActivity || context instanceof PaymentBaifuActivity
						|| context instanceof PaymentMofangActivity || context instanceof PaymentJHLActivity
						|| context instanceof PaymentDZActivity || context instanceof PaymentDCActivity || context instanceof PaymentLGActivity) {
					paymentAffirmBtn.setEnabled(false);
					paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
					if (confirmDialog != null && !confirmDialog.isShowing()) {
						confirmDialog.setTitle(message);
						confirmDialog.show();
					}
				} else {
					showErrorDialog(message);
				}
				break;
			default:
				dismissProgress();
				// Code 99 first asks the presenter to bind the MAC address with snStr, macAddress
				// and busChannelId, then shows the message like any other code.
				if (code == 99) {
					((PayPresenter) swiperPresenter).bindMacAddress(snStr,macAddress,busChannelId);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (context instanceof PaymentLiandiActivity || context instanceof PaymentBaifuActivity
								|| context instanceof PaymentMofangActivity || context instanceof PaymentJHLActivity
								|| context instanceof PaymentDZActivity || context instanceof PaymentDCActivity || context instanceof PaymentLGActivity) {
							paymentAffirmBtn.setEnabled(false);
							paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
							if (alertDialog != null && !alertDialog.isShowing()) {
								alertDialog.setTitle(message);
								alertDialog.show();
							}
						} else {
							showErrorDialog(message);
						}
					}
				});
		}
	}

	@Override
	public void showStatus(int code, String message) {
		dismissProgress();
		DialogBuilder retryDialog = new DialogBuilder(PayMentActivity.this);
		retryDialog.setTitle(message);
		retryDialog.dialog.setCanceledOnTouchOutside(false);
		retryDialog.setNeutralButton(getString(R.string.retry_to_receive_money), new PayMentRetryListener(this));
		retryDialog.setConfirmButton(getString(R.string.cancel), new PayMentNoopListener(this));
		retryDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode ==categoryRequestCode){
			if (resultCode==RESULT_OK){
				if (data == null) {
					return;
				}
				String categoryType = data.getStringExtra("categoryTypeStr");
				businessCategoryTv.setText(categoryType);
			}
		} else if (requestCode==couponRequestCode){
			if (resultCode==RESULT_OK){
				if (data == null) {
					return;
				}
				selectedCouponId =data.getStringExtra("selectedCouponId");
				couponMinMoney =data.getIntExtra("couponMinMoney",0);
				int couponMoney =data.getIntExtra("couponMoney",0);
				// An empty id means no coupon is chosen. For example, with 3 coupons loaded the
				// text is the count format filled with 3. A couponMinMoney of 0 from the picker
				// then switches off the minimum check.
				if (TextUtils.isEmpty(selectedCouponId)){
					couponTv.setText(String.format(getString(R.string.coupon_count_to_choice), couponList.size()));
				}else {
					couponTv.setText(LogMessages.newBuilderWith("-").append(MoneyFormatter.formatAmount(couponMoney)).toString());
				}
			}
		}else if (requestCode == 101 ) {
			if (resultCode == RESULT_OK) {
				if (data == null) {
					return;
				}
				String payMoneyStr = paymentMoneyEv.getText().toString();
				String remarkStr = remarksEt.getText().toString();
				// The scanned code goes to submitAuthCodePay together with the edit field's
				// amount, normalised and parsed, and the remark.
				int payMoney = Integer.valueOf(MoneyFormatter.normalizeAmount(payMoneyStr));
				String codedContent = data.getStringExtra("codedContent");
				Logger.info(logTag, "扫描结果为：" + codedContent);
				showToggle(getString(R.string.receiving_money), false);
				((PayPresenter) swiperPresenter).submitAuthCodePay(payMoney, codedContent, remarkStr);
			}
		}
	}
	/**
	 * Coupon state: the minimum amount, where 0 means none, the chosen id, and the list last
	 * loaded from the server.
	 */
	public int couponMinMoney = 0;
	public String selectedCouponId ="";
	public List<GetCouponList.DataBean.CouponListBean> couponList = new ArrayList<>();
	@Override
	public void onSuccess(final Object t) {
		dismissProgress();
		if (t instanceof PosPay) {
			PosPay result = ((PosPay) t);
			if (result == null) {
				return;
			}
			// Only the last four characters are kept for display: a number ending in 1234 becomes
			// bank name followed by (1234). The screen finishes after the result screen opens.
			String cardNum = result.getData().getCardNum();
			if(!TextUtils.isEmpty(cardNum)){
				cardNum = cardNum.substring(cardNum.length()-4, cardNum.length());
			}
			String bank = result.getData().getBank();
			Intent intent = new Intent(context, PayResultActivity.class);
            intent.putExtra("moneyStr", MoneyFormatter.normalizeAmount(result.getData().getMoney()));
            intent.putExtra("bankCardInfo", bank+"(" + cardNum + ")");
            intent.putExtra("bankAccountIdStr", result.getData().getOrderId());
            context.startActivity(intent);
            finish();
		}else if(t instanceof IsVerStripCard){
			IsVerStripCard bean = (IsVerStripCard)t;
			if(bean==null){
				return;
			}

			IsVerStripCard.DataBean data = bean.getData();
			if(data==null){
				return;
			}
		    // Stored for showPayDetails, which passes it to SignatureTwoActivity.
		    payRandomGuid = data.getPayRandomGuid() ;
			// A magneticType of 0 goes on to onAuthTimeout with the stored timeOut and cardNum;
			// any other type shows the auth dialog on the UI thread.
			if(data.getMagneticType()==0){
				onAuthTimeout(timeOut, cardNum);
			}else{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						IsVerStripCard.DataBean beanBean = data;
						showCardAuthDialog(beanBean.getMagneticType(), beanBean);
					}
				});
			}
		}else if(t instanceof GetServiceType){
			// With no service types, the category row is hidden; otherwise the first type is
			// preselected.
			GetServiceType getServiceType =(GetServiceType)t;
			 List<GetServiceType.RowsBean> typeList = getServiceType.getRows();
			if (typeList ==null){
				categoryLayout.setVisibility(View.GONE);
				return;
			}
			if (typeList.size()==0){
				categoryLayout.setVisibility(View.GONE);
			}else {
				categoryLayout.setVisibility(View.VISIBLE);
				businessCategoryTv.setText(typeList.get(0).getType());
			}
		}else if(t instanceof GetCouponList){
			// The first coupon is preselected and its minimum pay money becomes the floor checked
			// on confirm.
			GetCouponList getCouponList =(GetCouponList)t;
			couponList = getCouponList.getData().getCouponList();
			getCouponList.getData().getSummary();
			if (couponList ==null){
				couponLayout.setVisibility(View.GONE);
				return;
			}
			if (couponList.size()==0){
				couponLayout.setVisibility(View.GONE);
			}else {
				selectedCouponId =couponList.get(0).getId();
				couponMinMoney =couponList.get(0).getMinPayMoney();
				couponLayout.setVisibility(View.VISIBLE);
				couponTv.setText(LogMessages.newBuilderWith("-")
						.append(MoneyFormatter.formatAmount(couponList.get(0).getCouponMoney())).toString());
			}
		}else if(t instanceof PosBinding){
			PosBinding posBinding = ((PosBinding) t);
			PosBinding.DataBean dataBean = posBinding.getData();
			if(dataBean==null){
				return ;
			}
			// With a key, the master key is written to the reader with snStr, the returned
			// terminal and merchant ids, and the value 2; without one, an error is shown.
			String posKeyStr = dataBean.getPoskey();//获取被扫设备的KEY
			terminalId =dataBean.getTerminalId();
			merchantId =dataBean.getMerchantId();
			dataBean.getCustData();
			if(posKeyStr!=null&& !TextUtils.isEmpty(posKeyStr)){
				((CardSwipePresenter) swiperPresenter).writeMasterKey(snStr,posKeyStr,terminalId, merchantId, 2);
			}else{
				showErrorDialog(getString(R.string.pos_key_is_null));
			}
		} else if(t instanceof GetZDBusChannelList) {
			// A null or empty channel list shows the server message and disables confirm.
			// Otherwise confirm is enabled, the first channel's id replaces busChannelId, and
			// queryBusChannel runs again with it.
			GetZDBusChannelList getZDBusChannelList =(GetZDBusChannelList)t;
			List<GetZDBusChannelList.RowsBean> rows = getZDBusChannelList.getRows();
			if (rows == null) {
				showErrorDialog(getZDBusChannelList.getMsg());
				paymentAffirmBtn.setEnabled(false);
				paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
				return;
			}
			if (rows.size()==0) {
				showErrorDialog(getZDBusChannelList.getMsg());
				paymentAffirmBtn.setEnabled(false);
				paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
				return;
			}
			// 当用户有可用的代刷渠道时 支付按钮才可用
			paymentAffirmBtn.setEnabled(true);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
			busChannelId = rows.get(0).getBusChanneId();
			((PayRecordPresenter) queryPresenter).queryBusChannel(1, busChannelId);
		}else if(t instanceof UpisWriteKeyG){
			UpisWriteKeyG ussBean = (UpisWriteKeyG)t;
			dismissProgress();
			if(ussBean==null){
				return ;
			}
		}else if(t instanceof GetJFTFeeRate){
			// Modes 2 and 3 hide the rate row. Only the first row is used, and supportCardType 1
			// means debit only, 2 credit only, and anything else both. For example, with a nonzero
			// debit rate and a per-transaction fee of 200, the text is the formatted rate, then "
			// + ", the formatted 200 and "/笔(储蓄卡)".
			GetJFTFeeRate getJFTFeeRate =(GetJFTFeeRate)t;
			String yinLianCreditMoney = "";
			String yinLianSavedMoney = "";
			List<GetJFTFeeRate.RowsBean> rows = getJFTFeeRate.getRows();
			if (scanFrom == 2 || scanFrom == 3){
				rateLayout.setVisibility(View.GONE);
				return;
			}
			if (rows == null || rows.isEmpty()) {
				return;
			}
			GetJFTFeeRate.RowsBean mBean = rows.get(0);
			int payType = mBean.getSupportCardType(); //是否支持信用卡和储蓄卡付款
			int serviceFees = mBean.getServiceFee();  // 服务费（单笔）
			if (payType == 1) { //仅限储蓄卡
				Number number = mBean.getFee();
				yinLianSavedMoney = MoneyFormatter.formatFee(Float.valueOf(number.floatValue()));
				if (number.floatValue() != 0d) {
					if (serviceFees != 0) {
						yinLianSavedMoney = LogMessages.newBuilderPair(yinLianSavedMoney, " + ").append(MoneyFormatter.formatAmount(serviceFees)).append("/笔(储蓄卡)").toString();
					} else {
						yinLianSavedMoney = LogMessages.concatPlain(yinLianSavedMoney, "(储蓄卡)");
					}
					rateLayout.setVisibility(View.VISIBLE);
					dateTv.setText(yinLianSavedMoney);
				}else {
					// A zero rate with a nonzero per-transaction fee hides the row; a zero rate
					// and zero fee leave it as it was.
					if (serviceFees != 0) {
						if (number.floatValue() != 0d) {
							yinLianSavedMoney = MoneyFormatter.formatAmount(serviceFees) + "/笔(储蓄卡)";
							rateLayout.setVisibility(View.VISIBLE);
							dateTv.setText(yinLianSavedMoney);
						} else {
							 rateLayout.setVisibility(View.GONE);
						}
					}
				}
			} else if (payType == 2) { //仅限信用卡
				Number creditFeeF = mBean.getCreditFee();
				yinLianSavedMoney = MoneyFormatter.formatFee(Float.valueOf(creditFeeF.floatValue()));
				if (creditFeeF.floatValue() != 0d) {
					if (serviceFees != 0) {
						yinLianSavedMoney = LogMessages.newBuilderPair(yinLianSavedMoney, " + ").append(MoneyFormatter.formatAmount(serviceFees)).append("/笔(信用卡)").toString();
					} else {
						yinLianSavedMoney = LogMessages.concatPlain(yinLianSavedMoney, "(信用卡)");
					}
					rateLayout.setVisibility(View.VISIBLE);
					dateTv.setText(yinLianSavedMoney);
				}else {
					if (serviceFees != 0) {
						if (creditFeeF.floatValue() != 0d) {
							yinLianSavedMoney = MoneyFormatter.formatAmount(serviceFees) + "/笔(信用卡)";
							rateLayout.setVisibility(View.VISIBLE);
							dateTv.setText(yinLianSavedMoney);
						} else {
							rateLayout.setVisibility(View.GONE);
						}
					}
				}
			} else {//信用卡和储蓄卡均支持
				Number feeF = mBean.getFee();
				Number creditFeeF = mBean.getCreditFee();
				yinLianSavedMoney = MoneyFormatter.formatFee(Float.valueOf(feeF.floatValue()));
				yinLianCreditMoney = MoneyFormatter.formatFee(Float.valueOf(creditFeeF.floatValue()));
				// When both rates are equal, only the debit-labelled text is shown.
				if (creditFeeF.floatValue() == feeF.floatValue()) {
					if (feeF.floatValue() != 0d) {
						if (serviceFees != 0) {
							yinLianSavedMoney = LogMessages.newBuilderPair(yinLianSavedMoney, " + ").append(MoneyFormatter.formatAmount(serviceFees)).append("/笔(储蓄卡)").toString();
						} else {
							yinLianSavedMoney = LogMessages.concatPlain(yinLianSavedMoney, "(储蓄卡)");
						}
						rateLayout.setVisibility(View.VISIBLE);
						dateTv.setText(yinLianSavedMoney);
					}else {
						if (serviceFees != 0) {
							if (feeF.floatValue() != 0d) {
								yinLianSavedMoney = MoneyFormatter.formatAmount(serviceFees) + "/笔(储蓄卡)";
								rateLayout.setVisibility(View.VISIBLE);
								dateTv.setText(yinLianSavedMoney);
							} else {
								rateLayout.setVisibility(View.GONE);
							}
						}
					}
				} else {
					// With different rates, each card type gets its own text. A side left empty is
					// omitted, and when both are present they are joined by " , ".
					rateLayout.setVisibility(View.VISIBLE);
					String showSavedFee = "";
					String showCreditFee = "";
					if (feeF.floatValue() != 0d) {
						if (serviceFees != 0) {
							showSavedFee = LogMessages.newBuilderPair(yinLianSavedMoney, " + ").append(MoneyFormatter.formatAmount(serviceFees)).append("/笔(储蓄卡)").toString();
						} else {
							showSavedFee = LogMessages.concatPlain(yinLianSavedMoney, "(储蓄卡)");
						}
					} else {
						if (serviceFees != 0) {
							if (feeF.floatValue() != 0d) {
								showSavedFee = MoneyFormatter.formatAmount(serviceFees) + "/笔(储蓄卡)";
							} else {
								rateLayout.setVisibility(View.GONE);
							}
						}
					}
					if (creditFeeF.floatValue() != 0d) {
						if (serviceFees != 0) {
							showCreditFee = LogMessages.newBuilderPair(yinLianCreditMoney, " +").append(MoneyFormatter.formatAmount(serviceFees)).append("/笔(信用卡)").toString();
						} else {
							showCreditFee = LogMessages.concatPlain(yinLianCreditMoney, "(信用卡)");
						}
					} else {
						if (serviceFees != 0) {
							if (creditFeeF.floatValue() != 0d) {
								showCreditFee = MoneyFormatter.formatAmount(serviceFees) + "/笔(信用卡)";
							}
						}
					}
					if (TextUtils.isEmpty(showSavedFee)) {
						dateTv.setText(showCreditFee);
					} else {
						if (TextUtils.isEmpty(showCreditFee)) {
							dateTv.setText(showSavedFee);
						} else {
							dateTv.setText(showSavedFee + " , " + showCreditFee);
						}
					}
				}
			}
		} else if (t instanceof JH3MicroATPay) {
			// Codes 0, 1 and 2 each open the result screen with the amount, payment info, message,
			// payee and account log id, flagged as success, failure or in progress; any other code
			// opens nothing.
			JH3MicroATPay.DataBean data =((JH3MicroATPay) t).getData();
			int code = data.getCode();
			// 付款成功
			if(code == 0){
                Intent intent = new Intent(context, PayResultActivity.class);
                intent.putExtra("moneyStr", MoneyFormatter.normalizeAmount(data.getTotal_fee()));
				intent.putExtra("paymentInfo", data.getPayment_info());
				intent.putExtra("msg", data.getMsg());
				intent.putExtra("payee", data.getPayee());
				intent.putExtra("isSuccessType", 1);
                intent.putExtra("bankAccountIdStr", data.getJhAccountLogId());
                context.startActivity(intent);
			} else if (code == 1){
				// 付款失败
                Intent intent = new Intent(context, PayResultActivity.class);
                intent.putExtra("moneyStr", MoneyFormatter.normalizeAmount(data.getTotal_fee()));
				intent.putExtra("paymentInfo", data.getPayment_info());
				intent.putExtra("payee", data.getPayee());
				intent.putExtra("msg", data.getMsg());
				intent.putExtra("isSuccess", false);
				intent.putExtra("isfailureType", 1);
                intent.putExtra("bankAccountIdStr", data.getJhAccountLogId());
                context.startActivity(intent);
			} else if (code == 2) {
				// 处理中
                Intent intent = new Intent(context, PayResultActivity.class);
                intent.putExtra("moneyStr", MoneyFormatter.normalizeAmount(data.getTotal_fee()));
				intent.putExtra("paymentInfo", data.getPayment_info());
				intent.putExtra("msg", data.getMsg());
				intent.putExtra("payee", data.getPayee());
				intent.putExtra("isSuccessType", 1);
				intent.putExtra("inProgress", 1);
                intent.putExtra("bankAccountIdStr", data.getJhAccountLogId());
                context.startActivity(intent);
			}

		} else if (t instanceof GetQRCodePay) {
			// The QR result goes to the QR screen through the reused intent, with order id, code
			// URL, status 5, message and the formatted payMoneyStr.
			GetQRCodePay qrCodePay = ((GetQRCodePay) t);
			dismissProgress();
			GetQRCodePay.DataBean mQrCodeBean = qrCodePay.getData();
			String codeUrl = mQrCodeBean.getCode_url();
			int orderId = mQrCodeBean.getOrderId();
			String msg = mQrCodeBean.getMsg();
			intent.setClass(PayMentActivity.this, UnionPayQRcodeNewActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("codeUrl", codeUrl);
			intent.putExtra("status", 5);
			intent.putExtra("desc", msg);
			intent.putExtra("pay_type", "yunshanfu_pay_qrcode_type");
			intent.putExtra("moneyStr", MoneyFormatter.formatAmount(Integer.valueOf(MoneyFormatter.normalizeAmount(payMoneyStr))));
			startActivity(intent);
		} else if (t instanceof SetUserMergePayOut) {
			// Alert types 1 and 2 show nothing and other types show the message; either way the
			// next controls are hidden.
			SetUserMergePayOut setUserMergePayOut = ((SetUserMergePayOut) t);
			if (setUserMergePayOut.getAlertType() ==1 || setUserMergePayOut.getAlertType() ==2 ){

			}else{
				showErrorDialog(setUserMergePayOut.getMsg());
			}
			quotaSettlementNextBtn.setVisibility(View.GONE);
			quotaSettlementNextTv.setVisibility(View.GONE);
			dismissProgress();
		}
	}

	/**
	 * Applies the same amount checks as mode 2 confirm before the reader is used.
	 */
	public void startPosPayment() {
		String payAmountString = paymentMoneyEv.getText().toString();
		if (TextUtils.isEmpty(payAmountString)) {
			showErrorDialog("输入金额不能为空");
			return;
		}
		if (minMoney < posPrice && LogMessages.parseIntValue(payAmountString) < posPrice) {
			showErrorDialog(String.format(getString(R.string.min_money_tips_str),
				MoneyFormatter.formatAmount(posPrice)));
			return;
		}
		if (minMoney >= posPrice && LogMessages.parseIntValue(payAmountString) < minMoney) {
			showErrorDialog(String.format(getString(R.string.min_money_tips_str),
				MoneyFormatter.formatAmount(minMoney)));
			return;
		}
		if (LogMessages.parseIntValue(payAmountString) > maxMoney) {
			showErrorDialog(String.format(getString(R.string.max_money_tips_str),
				MoneyFormatter.formatAmount(maxMoney)));
			return;
		}
		showToggle(getString(R.string.receiving_money), false);
		// connectAndSubmit runs on a new thread, so any override must post UI work back to the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The amount, remark and category are read inside the thread just before
				// connectAndSubmit.
				String receiptMoneyStr = payAmountString;
				int payMoney = LogMessages.parseIntValue(receiptMoneyStr);
				String remarkStr = remarksEt.getText().toString();
				String bizType = businessCategoryTv.getText().toString();
				connectAndSubmit(payMoney, remarkStr, bizType);
			}
		}).start();
	}

	/**
	 * Runs once from onCreate, after the views are bound. scanFrom must be read here before the
	 * limits, and swiperPresenter must exist before it is set as the swiper listener.
	 */
	public void initData() {
        context = PayMentActivity.this;
		bluetoothAdapter =BluetoothAdapter.getDefaultAdapter();//蓝牙适配器
        intent = this.getIntent();
		userMergePayOut = intent.getIntExtra("userMergePayOut",0);
		sysMergePayOut = intent.getIntExtra("sysMergePayOut",0);
		PosBinding.DataBean.CustDataBean custData = (PosBinding.DataBean.CustDataBean)intent.getSerializableExtra("custData");


		this.scanFrom = intent.getIntExtra("scanFrom", 0);
		// Modes 2 and 5 take their limits, fee title and posScan from the intent; every other mode
		// takes the limits from prefs.
		if (scanFrom == 2 || scanFrom == 5) {
			minMoney = intent.getIntExtra("minMoney", 0);
			maxMoney = intent.getIntExtra("maxMoney", 0);
			titleFee = intent.getStringExtra("titelFee");
			posScan = intent.getIntExtra("posScan",0);
		} else {
			minMoney = appPrefs.getInt("minaymonry", 0);
			maxMoney = appPrefs.getInt("maxpaymoney", 0);
		}
        this.appMoney = intent.getStringExtra("appMoney");
        this.snStr = intent.getStringExtra("snStr");
        this.macAddress = intent.getStringExtra("macAddress");
		posPrice = intent.getIntExtra("posPrice",0);
		posPriceAlert = intent.getStringExtra("posPriceAlert");
		posProducerNameShort = intent.getStringExtra("posProducerNameShort");
		this.busChannelId = intent.getStringExtra("busChannelId");
		presenter40 = new BankCardPresenter2(this);
        swiperPresenter = new CardSwipePresenter(this);// 刷卡业务层
        queryPresenter = new PayRecordPresenter(this);
        payPresenter = new BankCardPresenter(this);

        swiper = PaxCSwiper.getInstance(context);
        swiper.setSwipeListener(swiperPresenter);

        // With no fixed price, mode 5 shows the fee title and a hint in whole units, so minMoney
        // 1000 and maxMoney 500000 give 单笔10-5000; other modes query the bus channel instead.
        if (posPrice == 0) {
			if (scanFrom == 5) {
				dateTv.setText(titleFee);
				SpannableString spannableString = new SpannableString(LogMessages.newBuilderWith("单笔")
						.append((minMoney / 100)).append("-").append((maxMoney / 100)).toString());
				paymentMoneyEv.setHint(spannableString);
			} else {
				((PayRecordPresenter) queryPresenter).queryBusChannel(1, busChannelId);
			}
        }

		logUrl = appPrefs.getString("logurl", "");
		dataName = appPrefs.getString("dataname", "");
		// Written on each mode 2 confirm and used by initView to preselect the receipt type.
		lastScanMethod = appPrefs.getInt("lastScanMethod",0);
        balanceTitle = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLtitle ","");
		quotaUncheckedText = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLmsg1  ","");
		quotaCheckedText = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLmsg2  ","");
        if (!TextUtils.isEmpty(balanceTitle)) {
			quotaSettlementTv.setText(balanceTitle);
		}
	}

	//刷新界面
    public void initView() {

        // Modes 2 and 5 show the scan user block and other modes show the other user block. The
        // avatar and name go to whichever block is visible, so this must stay before the image and
        // name code.
        if (scanFrom == 2) {
            otherUserInfoLayout.setVisibility(View.GONE);
            scanUserInfoLayout.setVisibility(View.VISIBLE);
		} else if (scanFrom == 5) {
			otherUserInfoLayout.setVisibility(View.GONE);
			scanUserInfoLayout.setVisibility(View.VISIBLE);
		} else {
            otherUserInfoLayout.setVisibility(View.VISIBLE);
            scanUserInfoLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(logUrl)) {
            // Loads logUrl into the visible avatar, using the default head image as both
            // placeholder and error image.
            LogMessages.loadImage(Picasso.get(), logUrl, R.drawable.user_default_head, R.drawable.user_default_head).into(otherUserInfoLayout.getVisibility() == View.VISIBLE ? paymentImg : scanUserInfoIv);
        } else {
            if (otherUserInfoLayout.getVisibility() == View.VISIBLE) {
                paymentImg.setImageResource(R.drawable.user_default_head);
            } else {
                scanUserInfoIv.setImageResource(R.drawable.user_default_head);
            }
        }
        if (!TextUtils.isEmpty(dataName)) {
            if (otherUserInfoLayout.getVisibility() == View.VISIBLE) {
                receiverNameTv.setText(dataName);
            } else {
                scanUserNameTv.setText(dataName);
            }
        }
        if (appMoney != null && !appMoney.equals("")) {
            paymentMoneyTv.setText(appMoney);
        }
        // Confirm starts enabled only when the shown amount text is not empty; the mode branches
        // below can override this.
        if (!TextUtils.isEmpty(paymentMoneyTv.getText().toString())) {
            paymentAffirmBtn.setEnabled(true);
            paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
        } else {
            paymentAffirmBtn.setEnabled(false);
            paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
        }
        remarksEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                if (!TextUtils.isEmpty(string)) {
                    int length = string.length();
                    // The warning fires only when the length is exactly 13, so typing to 13
                    // triggers it, while a paste that jumps from 10 to 15 does not.
                    if (length == 13) {
                        showErrorDialog(getString(R.string.remark_limit_tips));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

			}
		});

		// Mode 1 shows the edit and order id rows, disables confirm and loads bank records with
		// the loading toggle shown.
		if (scanFrom == 1) {
			moneyEditLayout.setVisibility(View.VISIBLE);
			orderIdLayout.setVisibility(View.VISIBLE);

			paymentAffirmBtn.setEnabled(false);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);

			showToggle(getString(R.string.loading), false);
			((PayRecordPresenter) queryPresenter).queryBankRecords();
		} else if (scanFrom == 2) {
			paymentMoneyEv.setVisibility(View.VISIBLE);
			moneyEditLayout.setVisibility(View.VISIBLE);
			remarksEt.setVisibility(View.VISIBLE);
			moneyTypeTv.setVisibility(View.GONE);
			// receiptTypes[lastScanMethod] needs the saved index to be inside the array.
			if (posScan == 1){
				receiptTypes =getResources().getStringArray(R.array.receipt_types);
				receiptTypeLayout.setVisibility(View.VISIBLE);
				receiptTypeTv.setText(receiptTypes[lastScanMethod]);
				popupView = LayoutInflater.from(context).inflate(R.layout.popup_receipt_type, null);
				receiptTypePopup = new PopupWindow(popupView,
						ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// 需要设置一下此参数，点击外边可消失
				receiptTypePopup.setFocusable(true);
				receiptTypePopup.setTouchable(true);
				receiptTypePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				// 设置弹出窗体的动画效果
				receiptTypePopup.setAnimationStyle(R.style.style_payment_dialog_anim);

				ImageView closeIv = (ImageView) popupView.findViewById(R.id.popup_dismiss_iv);
				// The close icon dismisses the popup through PopupDismissClickListener.
				closeIv.setOnClickListener(new PopupDismissClickListener(PayMentActivity.this));

				ListView mainLv =(ListView) popupView.findViewById(R.id.main_lv);
				scanTypeAdapter = new ScanTypeAdapter();
				mainLv.setAdapter(scanTypeAdapter);
			}else{
				receiptTypeLayout.setVisibility(View.GONE);
			}
		} else if (scanFrom == 3) {
			moneyEditLayout.setVisibility(View.VISIBLE);
			remarksEt.setVisibility(View.VISIBLE);

			paymentAffirmBtn.setEnabled(false);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
			// A fixed price locks the amount to the formatted posPrice and the remark to the
			// service fee text.
			if (this.posPrice > 0) {
				paymentMoneyEv.setText(MoneyFormatter.formatAmount(this.posPrice));
				paymentMoneyEv.setEnabled(false);
				remarksEt.setText(R.string.pos_service_fee);
				remarksEt.setEnabled(false);
			}
			// With no fixed price, bank records load, and coupons load too when the autoBalance
			// pref is set.
			if (posPrice == 0) {
				showToggle(getString(R.string.loading), false);
				((PayRecordPresenter) queryPresenter).queryBankRecords();
				if (appPrefs.getBoolean("autoBalance", false)) {
					// 自动显示优惠券入口
					((PayRecordPresenter) queryPresenter).queryCoupons(GetCouponList.COUPON_STATUS_NORMAL
						, GetCouponList.COUPON_PAY_TYPE_SERVICE, 0, 1);
				}
			}
			// The settlement switch row shows only when the system allows it, checked to match
			// userMergePayOut, with the matching text.
			if (sysMergePayOut == 0) {
				quotaSettlementLl.setVisibility(View.GONE);
			} else {
				quotaSettlementLl.setVisibility(View.VISIBLE);
				if (userMergePayOut ==1){
					quotaSettlementBtn.setChecked(true);
					if (!TextUtils.isEmpty(quotaCheckedText)) {
						quotaSettlementContentTv.setText(quotaCheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
					}
				}else {
					quotaSettlementBtn.setChecked(false);
					if (!TextUtils.isEmpty(quotaUncheckedText)) {
						quotaSettlementContentTv.setText(quotaUncheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
					}
				}
			}
			Logger.debug("hinthinthint", "SysMergePayOut2====" + sysMergePayOut);
			Logger.debug("hinthinthint", "UserMergePayOut2====" + userMergePayOut);
		} else if (scanFrom == 4) {
			// Mode 4 shows the fixed amount row and enables confirm at once.
			moneyShowLayout.setVisibility(View.VISIBLE);
			orderIdLayout.setVisibility(View.VISIBLE);
			paymentAffirmBtn.setEnabled(true);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
		} else if (scanFrom == 5) {
			paymentMoneyEv.setVisibility(View.VISIBLE);
			moneyEditLayout.setVisibility(View.VISIBLE);
			remarksEt.setVisibility(View.VISIBLE);
			moneyTypeTv.setVisibility(View.GONE);
			rateLayout.setVisibility(View.VISIBLE);
			categoryLayout.setVisibility(View.GONE);
			if (sysMergePayOut == 0) {
				quotaSettlementLl.setVisibility(View.GONE);
			} else {
				quotaSettlementLl.setVisibility(View.VISIBLE);
				if (userMergePayOut ==1){
					quotaSettlementBtn.setChecked(true);
					if (!TextUtils.isEmpty(quotaCheckedText)) {
						quotaSettlementContentTv.setText(quotaCheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
					}
				}else {
					quotaSettlementBtn.setChecked(false);
					if (!TextUtils.isEmpty(quotaUncheckedText)) {
						quotaSettlementContentTv.setText(quotaUncheckedText);
					} else {
						quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
					}
				}
			}
		}

		// Unlock-bank-card dialog that cannot be cancelled. Its unlock button opens
		// BankcardUnlockActivity through the reused intent; cancel dismisses it and enables
		// confirm again when an amount is entered.
		DialogBuilder waringDialog = new DialogBuilder(PayMentActivity.this);
		waringDialog.dialog.setCancelable(false);
		waringDialog.setNeutralButton(getString(R.string.unlock_bankcard), new ActionListener() {
			@Override
			public void onAction() {
				intent.setClass(context, BankcardUnlockActivity.class);
				startActivity(intent);
			}
		});
		waringDialog.setConfirmButton(getString(R.string.cancel), new ActionListener() {
			@Override
			public void onAction() {
				confirmDialog.dismiss();
				if (!LogMessages.isTextEmpty(paymentMoneyEv) && !paymentAffirmBtn.isEnabled()) {
					paymentAffirmBtn.setEnabled(true);
					paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
				}
			}
		});
		confirmDialog = waringDialog;
		// A fixed price always shows posPriceAlert when the screen opens; confirm has no listener,
		// and cancel goes to PayMentCancelListener.
		if (posPrice > 0) {
			String alertMsg = posPriceAlert;
			DialogBuilder alertDialog = new DialogBuilder(PayMentActivity.this);
			alertDialog.dialog.setCancelable(false);
			alertDialog.setTitle(alertMsg);
			alertDialog.setNeutralButton(getString(R.string.confirm), null);
			alertDialog.setConfirmButton(getString(R.string.cancel), new PayMentCancelListener(this));
			alertDialog.show();
		}
	}

	/**
	 * payRandomGuid comes from the IsVerStripCard result; cardNum from showConfirm or onNewIntent.
	 */
	public String payRandomGuid = "";
    public String cardNum = "";

	@Override
	public void showPayDetails(String cardNumStr, int cardType, String posType, String pinStr, String encTracksStr,
			String data55Str, String expiryDateStr, String serialNumStr, String macStr) {
		// Forwards the reader's card data, with the coupon, channel, amount, remark and category,
		// to the signature screen.
		dismissProgress();
		Intent signatureIntent = new Intent(context, SignatureTwoActivity.class);
		signatureIntent.putExtra("cardNumStr", cardNumStr);
		signatureIntent.putExtra("cardType", cardType);
		signatureIntent.putExtra("posType", posType);
		signatureIntent.putExtra("pinStr", pinStr);
		signatureIntent.putExtra("encTracksStr", encTracksStr);
		signatureIntent.putExtra("data55Str", data55Str);
		signatureIntent.putExtra("expiryDateStr", expiryDateStr);
		signatureIntent.putExtra("serialNumStr", serialNumStr);
		signatureIntent.putExtra("macStr", macStr);
		signatureIntent.putExtra("btMacAddress", macAddress);
		signatureIntent.putExtra("selectedCouponId", selectedCouponId);
		signatureIntent.putExtra("posProducerNameShort", posProducerNameShort);
		signatureIntent.putExtra("payRandomGuid", payRandomGuid);
		// 按设备厂商取设备序列号
		if (context.getString(R.string.pos_producer_short_ld).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", landiReader.getDeviceInfo().getLandiSn());
		} else if (context.getString(R.string.pos_producer_short_ty).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn",
					TextUtils.isEmpty(swiper.getTermInfo().tusn) ? swiper.getTermInfo().ksn : swiper.getTermInfo().tusn);
		} else if (context.getString(R.string.pos_producer_short_mf).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString());
		} else if (context.getString(R.string.pos_producer_short_jhl).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", snStr);
		} else if (context.getString(R.string.pos_producer_short_dz).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", snStr);
		} else if (context.getString(R.string.pos_producer_short_dc).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", snStr);
		} else if (context.getString(R.string.pos_producer_short_lg).startsWith(posProducerNameShort)) {
			signatureIntent.putExtra("deviceSn", snStr);
		}
		// The amount is normalised and parsed again from the edit field, not taken from
		// payMoneyStr.
		signatureIntent.putExtra("payMoney", Integer.valueOf(MoneyFormatter.normalizeAmount(paymentMoneyEv.getText().toString())));
		signatureIntent.putExtra("destStr", remarksEt.getText().toString());
		signatureIntent.putExtra("serviceType", businessCategoryTv.getText().toString());
		signatureIntent.putExtra("busChannelId", busChannelId);
		startActivity(signatureIntent);
	}

	// 提交刷卡信息到服务端
	@Override
	public void showConfirm(int timeOut, final String cardNum,String str, boolean success) {
		// The values are stored for later onAuthTimeout calls. The amount comes from the visible
		// view, as in the confirm handler, and the toggle is posted to the UI thread because this
		// can run on a worker thread.
		this.timeOut = timeOut;
		this.cardNum = cardNum;
		this.lastAuthResult = success;
		String payMoneyStr = MoneyFormatter.formatAmount(0);
		if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
			payMoneyStr = paymentMoneyEv.getText().toString();
		} else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
			payMoneyStr = paymentMoneyTv.getText().toString();
		}
 		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToggle(getString(R.string.loading),false);
			}
		});
		payPresenter.submitCardInfo(cardNum,Integer.parseInt(MoneyFormatter.normalizeAmount(payMoneyStr)), str,busChannelId,snStr);
	}

    /**
     * Empty here; called from onNewIntent and from the IsVerStripCard result with magneticType 0.
     */
    public void onAuthTimeout(int timeOut, String cardNum) {

	}
	/**
	 * Shows the server's error message. Confirm routes on magneticType with the data through
	 * PaymentAuthRouteListener; cancel goes to PayAmountWatcherListener.
	 */
	private void showCardAuthDialog(int magneticType, final IsVerStripCard.DataBean data) {
		DialogBuilder customDialog = new DialogBuilder(this);
		customDialog.dialog.setCancelable(false);
		customDialog.setTitle(data.getErrorMsg());
		customDialog.setNeutralButton(getString(R.string.confirm), new PaymentAuthRouteListener(this, magneticType, data));
		customDialog.setConfirmButton(getString(R.string.cancel), new PayAmountWatcherListener(this));
		customDialog.show();
	}
	/**
	 * Hands on to startPayment. It is called from a worker thread.
	 */
	public void connectAndSubmit(int receiptMoney, String receiptRemark, String categoryType) {
		startPayment(receiptMoney, receiptRemark, categoryType);
	}

	/**
	 * Starts the card payment on the reader for this amount, remark and category; the readers'
	 * screens that take the payment here override it (empty in this class).
	 */
	public void startPayment(int receiptMoney, String receiptRemark, String categoryType) {
	}

	/** A notice without a code: shown in the error dialog. */
	public void showNotice(String message) {
		showErrorDialog(message);
	}

	/** The Bluetooth dialog's cancel: the confirm button comes back once an amount is entered. */
	public void handleConfirm() {
		if (!LogMessages.isTextEmpty(paymentMoneyEv) && !paymentAffirmBtn.isEnabled()) {
			paymentAffirmBtn.setEnabled(true);
			paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
		}
	}

	/**
	 * Called at the end of every onResume; empty here.
	 */
	public void refreshView() {

	}

	/**
	 * Lists receiptTypes in the popup, marks the entry equal to receiptTypeTv's text, and on a tap
	 * sets that text and closes the popup.
	 */
	public class ScanTypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return receiptTypes.length;
		}

		@Override
		public Object getItem(int position) {
			return receiptTypes[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder;
			// A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
			// inflated and bound.
			if (view == null || view.getTag() == null) {
				view = LayoutInflater.from(context).inflate(R.layout.layout_pos_type_item, null);
				viewHolder = new ViewHolder(view);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			viewHolder.posTypeTv.setText(receiptTypes[position]);
			String nowType = receiptTypeTv.getText().toString();
			// The check mark follows the current text, so it moves after each tap once the list
			// redraws.
			if (receiptTypes[position].equals(nowType)) {
				viewHolder.selectStatusIv.setVisibility(View.VISIBLE);
			} else {
				viewHolder.selectStatusIv.setVisibility(View.GONE);
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (receiptTypePopup != null && receiptTypePopup.isShowing()) {
						receiptTypePopup.dismiss();
					}
					receiptTypeTv.setText(receiptTypes[position]);
				}
			});
			return view;
		}

		/**
		 * ButterKnife.bind fills both fields from the row through the generated binding class.
		 */
		public class ViewHolder {
			@BindView(R.id.pos_type_tv)
			public TextView posTypeTv;
			@BindView(R.id.select_status_iv)
			public ImageView selectStatusIv;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
    }
}
