/*
 * Shows the user's balance and frozen amount, and gates two actions behind server-driven settings,
 * identity and card checks, and a known location city: withdrawing, and opening the sub-account
 * screen. onCreate reads both function configs from PrefsHelper, shows or hides each row, and
 * prepares a one-shot AMap location client. onResume then asks the presenter for the bill summary,
 * and the GetFrozenAmount reply in onSuccess fills balance. A row click either opens a configured
 * URL or walks the checks; when no city is stored it locates the device, and the listener plus the
 * GetCityCode and SetCity replies resume the action chosen by locatingForSubAccount. The withdraw
 * path ends in the GetMergeServiceFee reply, which either prompts for a payment password or opens
 * WithDrawActivity.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClientOption;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetCityCode;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetFrozenAmount;
import com.lorsatix.pay.view.javabean.GetMergeServiceFee;
import com.lorsatix.pay.view.javabean.GetUserMoney;
import com.lorsatix.pay.view.javabean.SetCity;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.MyBalanceNavigation;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;

/**
 * Presenter replies come back through onSuccess, which picks a branch by the model's runtime type.
 * idCardStatus, auditStatus, bankCardStatus, userType, replaceParamValue and the show...Dialog
 * helpers used below are inherited from BaseActivity or its ancestors.
 */
public class MyBalanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Withdraw row; it is visible only when withDrawEnabled is true, and its clicks reach the
     * present_layout case of onClick.
     */
    @BindView(R.id.present_layout)
    public ConstraintLayout presentLayout;
    @BindView(R.id.balance_of_account_tv)
    public TextView balanceOfAccountTv;
    @BindView(R.id.balance_iv)
    public ImageView balanceIv;
    @BindView(R.id.balance_tv)
    public TextView balanceTv;
    @BindView(R.id.balance_of_account_iv)
    public ImageView balanceOfAccountIv;
    /**
     * Sub-account row; it is visible only when subAccountEnabled is true, and its clicks reach the
     * balance_of_account_layout case of onClick.
     */
    @BindView(R.id.balance_of_account_layout)
    public ConstraintLayout balanceOfAccountLayout;
    @BindView(R.id.balance_action_bar)
    public ActionBarView balanceActionBar;
    /**
     * Shows balance formatted by MoneyFormatter, or the literal "0.00" when balance is 0.
     */
    @BindView(R.id.balance_money_tv)
    public TextView balanceMoneyTv;
    /**
     * Hidden when the frozen amount is 0; otherwise it shows that amount after a "冻结金额:" prefix.
     */
    @BindView(R.id.frozen_assets_tv)
    public TextView frozenAssetsTv;

    /**
     * Taken from the latest GetFrozenAmount reply and 0 until one arrives, so a withdraw click
     * before the first reply only shows the insufficient-balance toast.
     */
    public int balance;

    /**
     * The intent that started this activity, later re-targeted with setClass to
     * BalanceOfSubAccountActivity or WithDrawActivity. Extras put on it for withdrawal (mMoney,
     * serviceFee, payPwdType) stay on it for any later launch from this instance.
     */
    public Intent launchIntent;
    /**
     * Withdraw config read once in onCreate from the "functionWithDraw" preference. When nothing
     * is stored it is null, which keeps withDrawEnabled false and makes withdraw clicks return
     * before any check.
     */
    public GetConfig.DataBean.OtherBean withDrawFunction;
    /**
     * Sub-account config read once in onCreate from "functionSubAccount"; when it is null,
     * sub-account clicks return after setting locatingForSubAccount.
     */
    public GetConfig.DataBean.OtherBean subAccountFunction;
    public PrefsHelper preferences;
    public PayCallbackP presenter;
    public Context context;
    /**
     * Both flags start false and become true only when the matching config exists and its isStatus
     * is true.
     */
    public boolean withDrawEnabled, subAccountEnabled;
    /**
     * Refreshed from "payPwdStatus" on each onResume, defaulting to 0. A value of 0 together with
     * payPwdType 1 makes the service-fee reply ask for a payment password instead of opening
     * WithDrawActivity.
     */
    public int payPwdStatus;
    /**
     * Copied from the latest GetMergeServiceFee reply, together with payPwdType, and forwarded as
     * an extra to WithDrawActivity.
     */
    public String serviceFee;
    public int payPwdType;
    /**
     * Set alongside balance from the GetFrozenAmount reply; it only decides whether frozenAssetsTv
     * is shown and what it says.
     */
    public int frozenAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        launchIntent = this.getIntent();
        context = this;
        this.presenter = new PayRecordPresenter(this);
        preferences = PrefsHelper.getInstance();
        // The stored objects are cast to the config bean type; a value of another type under these
        // keys would throw ClassCastException here.
        withDrawFunction = (GetConfig.DataBean.OtherBean) preferences.get(context, "functionWithDraw");
        subAccountFunction = (GetConfig.DataBean.OtherBean) preferences.get(context, "functionSubAccount");
        if (withDrawFunction != null) {
            Logger.logInfo("lovelovelove", new StringBuilder("type===").append(withDrawFunction.getUrlType()).append("content ===").append(withDrawFunction.getContent()).append("url ==").append(withDrawFunction.getIcoUrl()).toString());
        }

        // The enable flags are derived only when a config exists, so a missing config leaves its
        // row hidden below.
        if (withDrawFunction != null) {
            withDrawEnabled = withDrawFunction.isStatus();
        }

        if (subAccountFunction != null) {
            subAccountEnabled = subAccountFunction.isStatus();
        }

        this.setupActionBar(this.balanceActionBar, this.getString(R.string.my_balance), this.getString(R.string.balance_of_detailed), 1, new MyBalanceNavigation(this));
        this.balanceActionBar.hideBottomLine();

        // withDrawEnabled can only be true when withDrawFunction is non-null, so getContent and
        // getIcoUrl here cannot run on a null config. Picasso shows default_circle_image while the
        // icon loads and also when loading fails.
        if (withDrawEnabled) {
            this.presentLayout.setVisibility(View.VISIBLE);
            balanceTv.setText(withDrawFunction.getContent());
            Picasso.get()
                    .load(withDrawFunction.getIcoUrl())
                    .placeholder(R.drawable.default_circle_image).error(R.drawable.default_circle_image)
                    .into(balanceIv);
        } else {
            this.presentLayout.setVisibility(View.GONE);
        }

        // Same rule for the sub-account row: subAccountEnabled implies subAccountFunction is
        // non-null.
        if (subAccountEnabled) {
            this.balanceOfAccountLayout.setVisibility(View.VISIBLE);
            balanceOfAccountTv.setText(subAccountFunction.getContent());
            Picasso.get()
                    .load(subAccountFunction.getIcoUrl())
                    .placeholder(R.drawable.default_circle_image).error(R.drawable.default_circle_image)
                    .into(balanceOfAccountIv);
        } else {
            this.balanceOfAccountLayout.setVisibility(View.GONE);
        }

        // Listeners are attached even to GONE rows; a GONE view receives no touches, so onClick
        // only sees rows that are shown.
        this.presentLayout.setOnClickListener(this);
        this.balanceOfAccountLayout.setOnClickListener(this);

        // The client is built once per activity and uses the application context; locationListener
        // receives its results.
        locationClient = new com.amap.api.location.AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        // Requests a single fix with address data, which is what lets location.getCity return a
        // city name in the listener. Cached positions may be reused, and network requests time out
        // after 20000 ms, that is 20 seconds.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setHttpTimeOut(20000L);
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreate so that a payment password set on another screen is
        // seen when the user comes back. The summary request that follows refreshes the amounts
        // through the GetFrozenAmount branch of onSuccess.
        payPwdStatus = preferences.getInt("payPwdStatus", 0);
        ((PayRecordPresenter)presenter).queryBillSummary();
    }

    @Override
    public void onClick(View view) {
        // Only the two rows are handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.balance_of_account_layout:
                // Set before the null check so the SetCity branch of onSuccess, which resumes
                // after a location lookup, knows which row started it.
                locatingForSubAccount = true;
                if (subAccountFunction == null) {
                    return;
                }
                // The content doubles as the web page title, and idCardAuthType chooses which
                // checks run when no URL is configured.
                String subAccountTitle = subAccountFunction.getContent();
                String subAccountUrl = subAccountFunction.getUrl();
                int subAccountUrlType = subAccountFunction.getUrlType();
                int idCardAuthType = subAccountFunction.getIdCardAuthType();

                // A non-empty configured URL skips every identity, card and location check.
                // urlType 1 opens it inside WebViewActivity, and urlType 2 hands it to an external
                // viewer through ACTION_VIEW; any other type does nothing.
                if (!TextUtils.isEmpty(subAccountUrl)) {
                    if (subAccountUrlType == 1) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("actionBarTitle", subAccountTitle);
                        // The check only matches a token that follows '&'. A URL whose first
                        // parameter is "?token=" passes through unchanged. Values come from the
                        // "Token" and "mobile" preferences and are empty strings when absent.
                        if (subAccountUrl.contains("&token=")) {
                            subAccountUrl = replaceParamValue(subAccountUrl,"token", preferences.getString("Token",""));
                        }
                        if (subAccountUrl.contains("&mobile=")) {
                            subAccountUrl = replaceParamValue(subAccountUrl,"mobile", preferences.getString("mobile",""));
                        }
                        intent.putExtra("webUrl", subAccountUrl);
                        this.startActivity(intent);
                    } else if (subAccountUrlType == 2) {
                        // The external path substitutes only the token; a mobile parameter stays
                        // as configured.
                        if (subAccountUrl.contains("&token=")) {
                            subAccountUrl = replaceParamValue(subAccountUrl,"token", preferences.getString("Token",""));
                        }
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(subAccountUrl));
                        startActivity(intent);
                    }
                } else {
                    // With no URL, auth types 0 and 2 run the same ordered checks and stop at the
                    // first match, calling each dialog with 6. The order is: pending handheld ID
                    // upload, unverified ID (routed by auditStatus), bankCardStatus 0,
                    // bankCreditCardStatus 0, then, for userBusinessInfoType 1, a userType other
                    // than 2. Example: idCardStatus 1, needUploadHoldIdCard 0, bankCardStatus 0
                    // gives showBindBankcardDialog(6).
                    if (idCardAuthType == 0) {
                        if (this.idCardStatus == 1 && this.needUploadHoldIdCard == 1) {
                            showUploadHandheldDialog(6);
                        } else if (this.idCardStatus == 0) {
                            handleAuditStatus(this.auditStatus, 6);
                        } else if (this.bankCardStatus == 0) {
                            showBindBankcardDialog(6);
                        } else if (this.bankCreditCardStatus == 0) {
                            showAddBankcardDialog(6);
                        } else if (this.userBusinessInfoType == 1) {
                            if (this.userType != 2) {
                                showAlternativeSuppliersDialog(6);
                            } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                                // settingsOpened is 1 once the settings page has been opened, so
                                // locating is tried directly. If that fails, the listener shows
                                // its own prompt.
                                if (settingsOpened == 1) {
                                    locationClient.startLocation();
                                } else {
                                    // The prompt cannot be cancelled. Its title says locating
                                    // failed and suggests enabling location permission in
                                    // settings, and its single button, "去设置", opens this app's
                                    // details page in system settings. Setting settingsOpened
                                    // there makes the next click try to locate instead of showing
                                    // this prompt again.
                                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                                    dialogBuilder.dialog.setCancelable(false);
                                    dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                    dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package",getPackageName(), null));
                                            startActivity(intent);
                                            settingsOpened = 1;
                                        }
                                    });
                                    dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                    dialogBuilder.show();
                                }
                            } else {
                                // With a city stored, the launching intent is re-targeted at
                                // BalanceOfSubAccountActivity and keeps every extra it already
                                // holds.
                                launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                                MyBalanceActivity.this.startActivity(launchIntent);
                            }
                        } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            // Reached when all checks pass and a city is already stored.
                            launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                            MyBalanceActivity.this.startActivity(launchIntent);
                        }
                    } else if (idCardAuthType == 2) {
                        if (this.idCardStatus == 1 && this.needUploadHoldIdCard == 1) {
                            showUploadHandheldDialog(6);
                        } else if (this.idCardStatus == 0) {
                            handleAuditStatus(this.auditStatus, 6);
                        } else if (this.bankCardStatus == 0) {
                            showBindBankcardDialog(6);
                        } else if (this.bankCreditCardStatus == 0) {
                            showAddBankcardDialog(6);
                        } else if (this.userBusinessInfoType == 1) {
                            // A business user whose userType is not 2 gets the suppliers dialog
                            // and goes no further.
                            if (this.userType != 2) {
                                showAlternativeSuppliersDialog(6);
                            } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                                if (settingsOpened == 1) {
                                    locationClient.startLocation();
                                } else {
                                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                                    dialogBuilder.dialog.setCancelable(false);
                                    dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                    dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package",getPackageName(), null));
                                            startActivity(intent);
                                            settingsOpened = 1;
                                        }
                                    });
                                    dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                    dialogBuilder.show();
                                }
                            } else {
                                launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                                MyBalanceActivity.this.startActivity(launchIntent);
                            }
                        } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                            MyBalanceActivity.this.startActivity(launchIntent);
                        }
                    } else {
                        // Any auth type other than 0 or 2 skips the identity and card checks; only
                        // the city is required.
                        if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                            MyBalanceActivity.this.startActivity(launchIntent);
                        }
                    }
                }

                break;
            case R.id.present_layout:
                // Cleared so that a SetCity reply arriving after locating continues with the
                // withdrawal rather than the sub-account screen.
                locatingForSubAccount = false;
                // A zero balance stops the withdrawal before the config is read, and this includes
                // the time before the first GetFrozenAmount reply.
                if (balance == 0) {
                    showToast("当前余额不足, 不可结算");
                    return;
                }
                if (withDrawFunction == null) {
                    return;
                }
                String withdrawTitle = withDrawFunction.getContent();
                String withdrawUrl = withDrawFunction.getUrl();
                int withdrawUrlType = withDrawFunction.getUrlType();
                int withdrawIdCardAuthType = withDrawFunction.getIdCardAuthType();

                // URL handling matches the sub-account row: web view for type 1, external viewer
                // for type 2, and nothing for other types.
                if (!TextUtils.isEmpty(withdrawUrl)) {
                    if (withdrawUrlType == 1) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("actionBarTitle", withdrawTitle);
                        if (withdrawUrl.contains("&token=")) {
                            withdrawUrl = replaceParamValue(withdrawUrl, "token", preferences.getString("Token",""));
                        }
                        if (withdrawUrl.contains("&mobile=")) {
                            withdrawUrl = replaceParamValue(withdrawUrl,"mobile", preferences.getString("mobile",""));
                        }
                        intent.putExtra("webUrl", withdrawUrl);
                        this.startActivity(intent);
                    } else if (withdrawUrlType == 2) {
                        if (withdrawUrl.contains("&token=")) {
                            withdrawUrl = replaceParamValue(withdrawUrl,"token", preferences.getString("Token",""));
                        }
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(withdrawUrl));
                        startActivity(intent);
                    }
                } else {
                    // The gate is the same as for the sub-account row, but the last step differs.
                    // Instead of opening a screen it calls queryTransferRecords, and the
                    // GetMergeServiceFee branch of onSuccess decides what happens next.
                    if (withdrawIdCardAuthType == 0) {
                        if (this.idCardStatus == 1 && this.needUploadHoldIdCard == 1) {
                            showUploadHandheldDialog(6);
                        } else if (this.idCardStatus == 0) {
                            handleAuditStatus(this.auditStatus, 6);
                        } else if (this.bankCardStatus == 0) {
                            showBindBankcardDialog(6);
                        } else if (this.bankCreditCardStatus == 0) {
                            showAddBankcardDialog(6);
                        } else if (this.userBusinessInfoType == 1) {
                            if (this.userType != 2) {
                                showAlternativeSuppliersDialog(6);
                            } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                                if (settingsOpened == 1) {
                                    locationClient.startLocation();
                                } else {
                                    // Same settings prompt as on the sub-account path. Pressing
                                    // its button sets settingsOpened, so a second withdraw click
                                    // locates instead.
                                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                                    dialogBuilder.dialog.setCancelable(false);
                                    dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                    dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package",getPackageName(), null));
                                            startActivity(intent);
                                            settingsOpened = 1;
                                        }
                                    });
                                    dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                    dialogBuilder.show();
                                }
                            } else {
                                // With a city stored, the withdrawal moves on to the
                                // transfer-records request handled by the presenter.
                                if (balance == 0) {
                                    showToast("当前余额不足, 不可结算");
                                } else {
                                    ((PayRecordPresenter) this.presenter).queryTransferRecords();
                                }
                            }
                        } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            if (balance == 0) {
                                showToast("当前余额不足, 不可结算");
                            } else {
                                ((PayRecordPresenter) this.presenter).queryTransferRecords();
                            }
                        }
                    } else if (withdrawIdCardAuthType == 2) {
                        if (this.idCardStatus == 1 && this.needUploadHoldIdCard == 1) {
                            showUploadHandheldDialog(6);
                        } else if (this.idCardStatus == 0) {
                            handleAuditStatus(this.auditStatus, 6);
                        } else if (this.bankCardStatus == 0) {
                            showBindBankcardDialog(6);
                        } else if (this.bankCreditCardStatus == 0) {
                            showAddBankcardDialog(6);
                        } else if (this.userBusinessInfoType == 1) {
                            // The suppliers dialog ends the click for business users whose
                            // userType is not 2.
                            if (this.userType != 2) {
                                showAlternativeSuppliersDialog(6);
                            } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                                if (settingsOpened == 1) {
                                    locationClient.startLocation();
                                } else {
                                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                                    dialogBuilder.dialog.setCancelable(false);
                                    dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                    dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package",getPackageName(), null));
                                            startActivity(intent);
                                            settingsOpened = 1;
                                        }
                                    });
                                    dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                    dialogBuilder.show();
                                }
                            } else {
                                if (balance == 0) {
                                    showToast("当前余额不足, 不可结算");
                                } else {
                                    ((PayRecordPresenter) this.presenter).queryTransferRecords();
                                }
                            }
                        } else if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            if (balance == 0) {
                                showToast("当前余额不足, 不可结算");
                            } else {
                                ((PayRecordPresenter) this.presenter).queryTransferRecords();
                            }
                        }
                    } else {
                        // Any other withdraw auth type only requires a stored city before
                        // requesting transfer records.
                        if (TextUtils.isEmpty(preferences.getString("locationCity", ""))) {
                            if (settingsOpened == 1) {
                                locationClient.startLocation();
                            } else {
                                DialogBuilder dialogBuilder = new DialogBuilder(this);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                                dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",getPackageName(), null));
                                        startActivity(intent);
                                        settingsOpened = 1;
                                    }
                                });
                                dialogBuilder.setButtonBackground(this.context.getDrawable(R.drawable.default_btn_bg));
                                dialogBuilder.show();
                            }
                        } else {
                            if (balance == 0) {
                                showToast("当前余额不足, 不可结算");
                            } else {
                                ((PayRecordPresenter) this.presenter).queryTransferRecords();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object model) {
        // Each branch returns early, or does nothing, when the reply's data bean is null, so a
        // partial reply leaves fields and views unchanged. The GetUserMoney branch only performs
        // that check.
        if (model instanceof GetUserMoney) {
            GetUserMoney userMoney = (GetUserMoney) model;
            GetUserMoney.DataBean data = userMoney.getData();
            if (data == null) {
                return;
            }
        } else if (model instanceof GetCityCode) {
            // City lookup result. The name and code are passed to queryCity and stored under
            // "locationCity" and "locationCityCode", so later clicks pass the city check without
            // locating again.
            GetCityCode cityInfo = (GetCityCode) model;
            GetCityCode.DataBean dataBean = cityInfo.getData();
            if (dataBean == null) {
                return;
            }
            String city = dataBean.getCity();
            String cityCode = dataBean.getCityCode();
            ((BasePresenter) this.presenter).queryCity(city, cityCode);
            PrefsHelper.getInstance().putString("locationCity", city);
            PrefsHelper.getInstance().putString("locationCityCode", cityCode);
        } else if (model instanceof SetCity) {
            // Reply to queryCity. It resumes the action of the last clicked row: the sub-account
            // row opens BalanceOfSubAccountActivity, while the withdraw row re-checks balance and
            // requests transfer records.
            SetCity cityInfo = (SetCity) model;
            if (locatingForSubAccount) {
                launchIntent.setClass(context, BalanceOfSubAccountActivity.class);
                MyBalanceActivity.this.startActivity(launchIntent);
            } else if (this.balance == 0) {
                showToast("当前余额不足, 不可结算");
            } else {
                ((PayRecordPresenter) this.presenter).queryTransferRecords();
            }
        } else if (model instanceof GetFrozenAmount) {
            // Summary reply. It is the only place balance and frozenAmount are assigned, so it
            // drives both the zero-balance guards and the mMoney extra.
            GetFrozenAmount frozenAmount = (GetFrozenAmount) model;
            GetFrozenAmount.DataBean data = frozenAmount.getData();
            // Example: a balance of 0 shows "0.00" without calling MoneyFormatter. A frozen amount
            // of 0 hides frozenAssetsTv; any other value shows "冻结金额:" followed by the formatted
            // amount.
            if (data != null) {
                balance = data.getBalance();
                this.frozenAmount = data.getFrozenAmount();
                if (balance != 0) {
                    balanceMoneyTv.setText(MoneyFormatter.format(balance));
                } else {
                    balanceMoneyTv.setText("0.00");
                }

                if (this.frozenAmount != 0) {
                    frozenAssetsTv.setVisibility(View.VISIBLE);
                    frozenAssetsTv.setText(new StringBuilder("冻结金额:").append(MoneyFormatter.format(this.frozenAmount)).toString());
                } else {
                    frozenAssetsTv.setVisibility(View.GONE);
                }
            }
        } else if (model instanceof GetMergeServiceFee) {
            GetMergeServiceFee getMergeServiceFee = (GetMergeServiceFee) model;
            GetMergeServiceFee.DataBean dataBean = getMergeServiceFee.getData();
            if (dataBean == null) {
                return;
            }

            // The fee is kept as the string the reply supplies and is never parsed here.
            serviceFee = dataBean.getServiceFee();
            payPwdType = dataBean.getPayPwdType();
            // payPwdType 1 with payPwdStatus 0 asks the user to set a payment password and stops.
            // For example, payPwdType 1 with payPwdStatus 1, or payPwdType 0 with any status, goes
            // on to WithDrawActivity.
            if (payPwdType == 1&&payPwdStatus==0) {
                showSetPayPwdDialog(6);
                return;
            }

            // The balance goes out as the int extra "mMoney", alongside the fee string and the
            // password type.
            launchIntent.setClass(context, WithDrawActivity.class);
            launchIntent.putExtra("mMoney",balance);
            launchIntent.putExtra("serviceFee",serviceFee);
            launchIntent.putExtra("payPwdType",payPwdType);
            this.startActivity(launchIntent);
        }

    }

    /**
     * Built in onCreate. startLocation is called only from onClick, when no city is stored and
     * settingsOpened is 1.
     */
    public com.amap.api.location.AMapLocationClient locationClient = null;
    /**
     * Holds the one-shot, address-enabled options applied to locationClient in onCreate.
     */
    public AMapLocationClientOption locationOption = null;

    // On a successful fix the located address is sent to the presenter to resolve the city
    public com.amap.api.location.AMapLocationListener locationListener = new com.amap.api.location.AMapLocationListener() {
        @Override
        public void onLocationChanged(com.amap.api.location.AMapLocation location) {
            // A null location is ignored without any prompt. Error code 0 is success, and every
            // other code shows the same settings prompt whatever its cause.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    String cityName = location.getCity();
                    // The city name is handed to queryCityInfo, and the GetCityCode and SetCity
                    // branches of onSuccess then store the city and resume the clicked action.
                    hideLoading();
                    ((BasePresenter) presenter).queryCityInfo(cityName);
                } else {
                    // The cast is valid because context was set to this activity in onCreate. As
                    // on the click paths, pressing the button sets settingsOpened to 1.
                    DialogBuilder dialogBuilder = new DialogBuilder((Activity) MyBalanceActivity.this.context);
                    dialogBuilder.dialog.setCancelable(false);
                    dialogBuilder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                    dialogBuilder.setNeutralButton("去设置", new ActionListener() {
                        @Override
                        public void onAction() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package",getPackageName(), null));
                            startActivity(intent);
                            settingsOpened = 1;
                        }
                    });
                    dialogBuilder.setButtonBackground(MyBalanceActivity.this.context.getDrawable(R.drawable.default_btn_bg));
                    dialogBuilder.show();
                }
            }
        }
    };

    // Set to 1 once the user was sent to the app settings; later clicks start locating directly
    public int settingsOpened = 0;

    // True when the last clicked row was the sub-account row
    private boolean locatingForSubAccount;
}
