/*
 * Shows the accounts saved in the local user database and lets the user switch to one, add a new
 * one, or delete another from a long-press menu. Tapping an account stores its login type and asks
 * the presenter for the user status, and the results come back through onSuccess. A token result
 * logs in with the saved password or WeChat credentials, and a config result either starts a type
 * query or calls applyConfig. applyConfig disconnects the card readers, copies the account's
 * settings into preferences, and opens the unlock or home screen. selectedAccount and
 * selectedLoginType are set in onItemClick and read later by the asynchronous callbacks.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.AccountListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetToken;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.WeiChatLogin;
import com.mf.mpos.pub.Controler;
import com.pax.cswiper.api.PaxCSwiper;
import com.umeng.message.PushAgent;

import app.auth.FingerPrintManager;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackH;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.UserPresenter;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.pay.password.ConfigPayCallback;
import app.view.listener.SwitchAccountFinisher;
import app.view.listener.SwitchAccountLoginListener;

import java.util.ArrayList;
import java.util.List;

public class SwitchAccountActivity extends BaseActivity implements ConfigPayCallback, View.OnClickListener, AdapterView.OnItemClickListener {

	public Context context;
	public Intent intent;
	/**
	 * Replaced in onCreate and after each deletion; onItemClick and the context menu index into it
	 * by row position, so it must be the same list the adapter shows.
	 */
	public List<GetUserInfo.DataBean> accountList = new ArrayList<GetUserInfo.DataBean>();
	@BindView(R.id.switch_account_action_bar)
	public ActionBarView switchAccountActionBar;
	@BindView(R.id.account_lv)
	public ListView accountLv;
	@BindView(R.id.new_account_layout)
	public LinearLayout newAccountLayout;
	@BindView(R.id.account_tv)
	public TextView accountTv;

	public AccountListAdapter accountAdapter;
	public PayCallbackH presenter;
	/**
	 * Set only by onItemClick and read by the GetToken branch of onSuccess and by showNotice, so
	 * those paths rely on an account having been tapped first.
	 */
	public GetUserInfo.DataBean selectedAccount;
	public DialogBuilder loginDialog;
	/**
	 * Loaded from preferences here and read again in applyConfig after that method writes the
	 * chosen account's values.
	 */
	public boolean fingerPrintUnlockOpened = false;
	public boolean gesturePwdOpened = false;
	/**
	 * Copied from the tapped account; in the GetToken branch only the values 0 and 2 lead to a
	 * login call, and any other value makes no request.
	 */
	public int selectedLoginType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch_account);
		ButterKnife.bind(this);
		// Registers this screen in the application-wide activity stack.
		MyApplication.getInstance().activityStack.add(this);
		PushAgent.getInstance(this).onAppStart();

		context = this;
		intent = getIntent();
		presenter = new UserPresenter(this);
		// The list is loaded before the adapter is built because the adapter is given this list.
		accountList = userDbHelper.getAllUsers();
		accountAdapter = new AccountListAdapter(context, accountList);

		fingerprintManager = new FingerPrintManager(context);
		fingerPrintUnlockOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
		gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);

		setupActionBar(switchAccountActionBar, getString(R.string.account_manager), "", 2,
				new SwitchAccountFinisher(this));

		accountLv.setAdapter(accountAdapter);
		// Also called after a deletion, so the list height follows the current row count.
		setListViewHeight(accountLv);

		newAccountLayout.setOnClickListener(this);
		accountLv.setOnItemClickListener(this);
		// Needed for a long press on a row to reach onCreateContextMenu.
		registerForContextMenu(accountLv);

		// 构建需要登录的提示对话框
		loginDialog = new DialogBuilder(this);
		// The dialog cannot be dismissed with back, so the user must press one of its two buttons.
		loginDialog.dialog.setCancelable(false);
		loginDialog.setTitle(getString(R.string.relogin));
		loginDialog.setNeutralButton(getString(R.string.login), new SwitchAccountLoginListener(this));
		// The confirm slot is labelled cancel and has no listener, so pressing it only closes the
		// dialog.
		loginDialog.setConfirmButton(getString(R.string.cancel), null);

		// The label is the app name followed by "账号" (account).
		accountTv.setText(getString(com.lorsatix.pay.R.string.app_name) + "账号");
	}

	@Override
	public void onSuccess(Object result) {
		// For a WeChat result, login type 1 opens mobile binding and 2 releases the presenter and
		// stores login_type 2; other values only update weichat_type.
		if (result instanceof WeiChatLogin) {
			int weChatStatus = ((WeiChatLogin) result).getData().getLoginType();
			PrefsHelper.getInstance().put("showTodayTransaction", false);
			appPrefs.put("weichat_type", weChatStatus);
			if (weChatStatus == 1) {
				Intent intent = new Intent();
				intent.setClass(context, BindMobileNumberActivity.class);
				context.startActivity(intent);
			} else if (weChatStatus == 2) {
				((BasePresenter) presenter).release();
				appPrefs.put("login_type", 2);
			}
		} else if (result instanceof GetToken) {
			// All credentials come from the account tapped in onItemClick.
			String loginName = selectedAccount.getMobile();
			String password = selectedAccount.getLoginPwd();
			String accessToken = selectedAccount.getAccessToken();
			String unionid = selectedAccount.getUnionid();
			String openID = selectedAccount.getOpenId();
			String nickName = selectedAccount.getNickname();

			// Type 0 always uses a password login; type 2 tries the password, then the WeChat
			// token with openID, and otherwise hides the progress and asks the user to rebind or
			// use a password.
			switch (selectedLoginType) {
			case 0:
				((UserPresenter) presenter).passwordLogin(loginName, password, "", true);
				break;
			case 2:
				if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password)) {
					((UserPresenter) presenter).passwordLogin(loginName, password, "", true);
				}else if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openID)) {
					((UserPresenter) presenter).bindWechat(accessToken, openID, unionid, nickName);
				}else {
					hideToggle();
					showMessage("需要重新绑定三方 或 使用密码登录");
				}
				break;
			}

		} else if (result instanceof GetConfig) {

			GetConfig config = (GetConfig) result;
			PrefsHelper.getInstance().put("showTodayTransaction", false);
			// With isLoginSuccess set, the config, about text and service phone are cached and
			// queryType runs; otherwise the config is applied straight away.
			boolean isLoginSuccess = appPrefs.getBoolean("isLoginSuccess", false);
			if (isLoginSuccess) {
				appPrefs.putObject(context, "config", config);
				String desc = config.getData().getAbout();
				appPrefs.put("desc", desc);
				String serviceTel = config.getData().getServiceTel();
				appPrefs.put("serviceTel", serviceTel);
				((BasePresenter) presenter).queryType();
			}
			else {
				applyConfig(config);
			}

		}
	}

	@Override
	public void applyConfig(final GetConfig config) {
		hideToggle();

		// Looper.prepare must run before new Handler() on this thread, or the Handler constructor
		// throws. The posted runnable quits that looper as its first message, so Looper.loop
		// returns and the thread ends after the three disconnect checks.
		new Thread(new Runnable() {
			public void run() {
				Looper.prepare();

				// 断开通道
				if (PaxCSwiper.getInstance(context).isDeviceConnected()) {
					PaxCSwiper.getInstance(context).closeDevice();
				}
				if (landiReader.isConnect()) {
					landiReader.disconnectLink();
				}
				if (Controler.posConnected()) {
					Controler.disconnectPos();
				}
				new Handler().post(new Runnable() {
					public void run() {
						Looper.myLooper().quit();
					}
				});
				Looper.loop();
			}
		}).start();

		appPrefs.put("cancelSafeSetting", false);

		// Reads the database row for the number held in the mobile preference, which showNotice
		// sets for some return codes.
		GetUserInfo.DataBean account = userDbHelper.getUser(appPrefs.getString("mobile", ""));
		// The database stores flags as ints: 0 becomes false and any other value becomes true, so
		// 2 gives true.
		appPrefs.put("noLongerNotifySafeSetting",account.getNoLongerNotify()==0?false:true);
		appPrefs.put("fingerPrintUnlockOpened",account.getFingerPrintUnlockOpened()==0?false:true);
		appPrefs.put("fingerPrintPaymentOpened",account.getFingerPrintPaymentOpened()==0?false:true);
		appPrefs.put("gesture_pwd_key", account.getGesturePwd());
		appPrefs.put("gesturePwdOpened", account.getGesturePwdOpened()==0?false:true);
		appPrefs.put("baiduIdentityAuthenticCount", account.getBaiduIdentityAuthenticCount());
		appPrefs.put("baiduIdentityAuthenticLastTime", account.getBaiduIdentityAuthenticLastTime());
		appPrefs.put("baiduBankCardCount", account.getBaiduBankCardCount());
		appPrefs.put("baiduBankCardLastTime", account.getBaiduBankCardLastTime());
		appPrefs.put("faceLivenessCount", account.getFaceLivenessCount());
		appPrefs.put("faceLivenessLastTime", account.getFaceLivenessLastTime());
		appPrefs.put("lastScanMethod", account.getLastScanMethod());
		Logger.log("DataBaseUtils", "lastsacnmethod ==" + account.getLastScanMethod());
		appPrefs.put("quota_settlement", account.getQuota_settlement());
		Logger.log("DataBaseUtils", "quota_settlement ==" + account.getQuota_settlement());
		appPrefs.put("next_quota_settlement", account.getNext_quota_settlement());
		Logger.log("DataBaseUtils", "next_quota_settlement ==" + account.getNext_quota_settlement());

		appPrefs.put("note_type", false);

		// These are read back from the values just written, so they now describe the new account.
		fingerPrintUnlockOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
		gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
		// The unlock screen is used if fingerprint unlock is on and the hardware is available, or
		// if the gesture password is on. Otherwise the home screen gets the config in a bundle and
		// the NEW_TASK and CLEAR_TOP flags. Both cases reuse the launch intent, so its original
		// extras stay.
		if ((fingerPrintUnlockOpened && fingerprintManager.isFingerprintAvailable()) || gesturePwdOpened) {
			intent.setClass(SwitchAccountActivity.this, GestureSettingAndCheckingActivity.class);
			intent.putExtra("isLoginUnlock", true);
		}else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("getConfig", config);
			intent.setClass(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtras(bundle);
		}

		// Both entries are cleared first, so values from the previous account are not kept when
		// this config lacks them or has them disabled.
		appPrefs.putObject(context, "functionWithDraw", null);
		appPrefs.putObject(context, "functionSubAccount", null);
		List<GetConfig.DataBean.OtherBean> other = config.getData().getOther();
		if (other != null) {
			for (GetConfig.DataBean.OtherBean otherBean : other) {
				// Only enabled entries are stored: function ID 1 goes to functionWithDraw and 2 to
				// functionSubAccount. A later enabled entry with the same ID overwrites an earlier
				// one.
				if (otherBean.getFuntionID() == 1) {
					if (otherBean.isStatus()) {
						appPrefs.putObject(context, "functionWithDraw", otherBean);
					}
				}
				if (otherBean.getFuntionID() == 2) {
					if (otherBean.isStatus()) {
						appPrefs.putObject(context, "functionSubAccount", otherBean);
					}
				}
			}
		}

		// Finishing after the start removes this screen, so back does not return to the account
		// list.
		context.startActivity(intent);
		finish();
	}

	/**
	 * Prompts are ignored on this screen.
	 */
	@Override
	public void showPrompt(String prompt) {
	}

	@Override
	public void onClick(View view) {
		appPrefs.put("switch_type", 0);
		appPrefs.put("wechat_lgoin_type", 0);

		intent.setClass(context, LoginActivity.class);
		intent.putExtra("isNeedCacheToken", true);
		startActivity(intent);
	}

	@Override
	public void showNotice(int returnCode, String message) {
		hideToggle();

		// Code 1234 reapplies the config cached under "config" by the GetConfig branch of
		// onSuccess.
		if (returnCode == 1234) {
			applyConfig((GetConfig) appPrefs.getObject(this, "config"));
		} else if (returnCode == 9057 || returnCode == 9055 || returnCode == 9007) {
			// The tapped account becomes the current mobile before the relogin dialog is shown,
			// and the dialog is not shown twice.
			appPrefs.put("mobile", selectedAccount.getMobile());
			if (!loginDialog.isShowing()) {
				loginDialog.show();
			}
		} else if (returnCode == 9001 || returnCode == 9002 || returnCode == 9004) {
			// These codes are left to the base activity's handling; any other code just shows the
			// server message.
			super.showNotice(returnCode, message);
		} else {
			showMessage(message);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedAccount = accountList.get(position);

		// 如果用户是当前账号，直接返回
		if (appPrefs.getString("mobile", "").equals(selectedAccount.getMobile())) {
			return;
		}

		// This progress is later hidden by applyConfig, by showNotice, or by the type-2 fallback
		// in onSuccess.
		showToggle(getString(R.string.login_now), false);

		selectedLoginType = selectedAccount.getLoginType();
		appPrefs.put("weichat_type", selectedLoginType);
		((UserPresenter) presenter).requestUserStatus(true);
		appPrefs.put("switch_type", 1);

		// Clears cached values from the previous account; one key is removed through the editor
		// and written at once with commit.
		appPrefs.remove("logurl");
		appPrefs.editor.remove("add_updata_idcard_type");
		appPrefs.editor.commit();
		appPrefs.remove("idCardInfoType");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// With fewer than two accounts no menu appears, and the current account never gets one, so
		// at least one account is always kept.
		if (accountList.size() < 2) {
			return;
		}

		int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		String mobile = accountList.get(position).getMobile();
		String currentUser = appPrefs.getString("mobile", "");
		if (currentUser.equals(mobile)) {
			return;
		}

		// The header shows the number masked by BaseActivity.maskName.
		menu.setHeaderTitle(BaseActivity.maskName(mobile));
		getMenuInflater().inflate(R.menu.delete_context_menu, menu);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		if (item.getItemId() == R.id.menu_delete_account) {
			// After deleting by mobile, the whole list is reloaded from the database and given to
			// the adapter, so rows and positions stay in database order.
			userDbHelper.deleteUser(accountList.get(menuInfo.position).getMobile());
			accountList = userDbHelper.getAllUsers();
			accountAdapter.accountList = accountList;
			accountAdapter.notifyDataSetChanged();

			setListViewHeight(accountLv);
		}
		// The base result is returned for every item, including delete.
		return super.onContextItemSelected(item);
	}
}
