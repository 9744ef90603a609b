/*
 * Account-management screen that shows identity, merchant and WeChat binding status and sends each
 * row tap to another screen or to a dialog. onCreate binds the views, creates both presenters and
 * builds the bind and unbind dialogs once. onResume re-reads the "wechat_login" preference and
 * repaints the status labels from the status fields every time the screen comes back. WeChat
 * binding starts in onRequestPermissionsResult: the share SDK fetches profile data into fields,
 * and UserPresenter.wechatLogin receives it. Presenter results come back through onSuccess, which
 * branches on the result's class. The wechatLoggedIn field and the "wechat_login" preference are
 * always updated together there.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.WeChatBinDing;
import com.lorsatix.pay.view.javabean.WeChatUntying;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackH;
import app.pay.presenter.UserPresenter;
import app.pay.presenter.WeChatUntyingPresenter;
import app.util3.Logger;
import app.view.listener.AccountManageBackListener;
import app.view.listener.AccountManageBindListener;
import app.pay.core.view.account.AccountManageCancelListener;
import app.view.listener.WechatLoginListener;
import app.pay.password.ConfigPayCallback;
import app.pay.password.SimplePayCallback;

import java.util.Map;

public class AcountManageActivity extends BaseActivity implements View.OnClickListener, SimplePayCallback, ConfigPayCallback {
    @BindView(R.id.acount_action_bar)
    public ActionBarView acountActionBar;
    @BindView(R.id.wechat_info_layout)
    public ConstraintLayout wechatInfoLayout;
    @BindView(R.id.qq_info_layout)
    public ConstraintLayout qqInfoLayout;
    @BindView(R.id.acount_switch_layout)
    public ConstraintLayout acountSwitchLayout;
    @BindView(R.id.identity_info_layout)
    public ConstraintLayout identityInfoLayout;
    @BindView(R.id.certifiedStatus_tv)
    public TextView certifiedStatusTv;
    @BindView(R.id.commercialStatus_tv)
    public TextView commercialStatusTv;
    @BindView(R.id.identity_commercial_layout)
    public ConstraintLayout identityCommercialLayout;
    @BindView(R.id.wechat_bindStatus)
    public TextView wechatBindStatus;

    /**
     * The launching Intent, reused for navigation. setClass and putExtra change this one object,
     * so extras added on an earlier tap (userType, from) travel with every later start that uses
     * it.
     */
    public Intent intent;

    public WeChatUntyingPresenter accountPresenter;

    /**
     * Both dialogs are built once in onCreate and reused. onClick checks isShowing before show, so
     * repeated taps never stack a second copy.
     */
    public DialogBuilder unbindDialog, bindDialog;

    /**
     * wechatLoggedIn caches the "wechat_login" preference; onResume and onSuccess are the only
     * places that change it. weChatInstalled is recomputed from the share SDK on each resume.
     */
    public boolean wechatLoggedIn, weChatInstalled;
    public String logTag = "AcountManageActivity";
    /**
     * Filled by the WeChat profile callback. iconUrl becomes the avatar only when none is stored
     * yet, and the type 2 branch of onSuccess writes these fields to the database.
     */
    public String openId, unionId, accessToken, iconUrl, nickName;

    /**
     * Typed as PayCallbackH but holding a UserPresenter. The cast in the profile callback depends
     * on this and would throw ClassCastException if another implementation were assigned.
     */
    public PayCallbackH wechatPresenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_manage);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // any touch of them earlier would hit null.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);

        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        appContext = AcountManageActivity.this;
        accountPresenter = new WeChatUntyingPresenter(this);
        wechatPresenter = new UserPresenter(this);

        setupActionBar(acountActionBar, getString(R.string.accountManage), "", 2, new AccountManageBackListener(this));

        acountSwitchLayout.setOnClickListener(this);
        identityInfoLayout.setOnClickListener(this);
        qqInfoLayout.setOnClickListener(this);
        wechatInfoLayout.setOnClickListener(this);
        identityCommercialLayout.setOnClickListener(this);

        // A missing key and an empty value both default to "", so either case hides the WeChat
        // row.
        if (TextUtils.isEmpty(appPrefs.preferences.getString("wechat_app_id", ""))) {
            wechatInfoLayout.setVisibility(View.GONE);
        } else {
            wechatInfoLayout.setVisibility(View.VISIBLE);
        }
        DialogBuilder unbindDialogBuilder = new DialogBuilder(AcountManageActivity.this);
        unbindDialogBuilder.setTitle(getString(R.string.unbindWechat));
        unbindDialogBuilder.dialog.setCanceledOnTouchOutside(false);
        // The confirm button carries no listener here; only the neutral button's
        // AccountManageBindListener starts unbinding.
        unbindDialogBuilder.setConfirmButton(getString(R.string.cancel), null);
        unbindDialogBuilder.setNeutralButton(getString(R.string.immediatelyUntying), new AccountManageBindListener(this));
        unbindDialog = unbindDialogBuilder;

        DialogBuilder bindDialogBuilder = new DialogBuilder(AcountManageActivity.this);
        // The title format's placeholder is filled with an empty string.
        bindDialogBuilder.setTitle(String.format(getString(R.string.noBindWechat), ""));
        bindDialogBuilder.dialog.setCanceledOnTouchOutside(false);
        bindDialogBuilder.setConfirmButton(getString(R.string.cancel), new AccountManageCancelListener(this));
        bindDialogBuilder.setNeutralButton(getString(R.string.wechatLogin), new WechatLoginListener(this));
        bindDialog = bindDialogBuilder;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acount_switch_layout:
                intent.setClass(appContext, SwitchAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.identity_commercial_layout:
                // Only userBusinessInfoType 1 reacts. The checks run in order and the first unmet
                // one decides. For example, idCardStatus 1, needUploadHoldIdCard 0 and
                // bankCardStatus 0 lead to showBindBankcardDialog(4). Only when every check passes
                // does AlternativeSuppliersActivity open with from = 4.
                if (userBusinessInfoType == 1) {
                    if (userType == 2) {
                        intent.putExtra("userType", userType);
                        intent.setClass(appContext, AlternativeSuppliersActivity.class);
                        startActivity(intent);
                    } else if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                        showUploadHandheldDialog(4);
                    } else if (idCardStatus == 0) {
                        handleAuditStatus(auditStatus, 4);
                    } else if (bankCardStatus == 0) {
                        showBindBankcardDialog(4);
                    } else if (bankCreditCardStatus == 0) {
                        showAddBankcardDialog(4);
                    } else {
                        // This local Intent shadows the field, so the extras accumulated on the
                        // field do not reach this start.
                        Intent intent = new Intent(appContext, AlternativeSuppliersActivity.class);
                        intent.putExtra("from", 4);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.identity_info_layout:
                // An unverified ID card branches on auditStatus. Value 2 shows the auth dialog,
                // and 3 shows the check dialog with the stored "auditContent" text. Any other
                // value opens IdentityAuthenticationActivity.
                if (idCardStatus == 0) {
                    if (auditStatus == 2) {
                        showIdentityAuthDialog();
                    } else if (auditStatus == 3) {
                        showIdentityCheckDialog(appPrefs.getString("auditContent", ""), 4);
                    } else {
                        intent.putExtra("from", 4);
                        intent.setClass(appContext, IdentityAuthenticationActivity.class);

                        startActivity(intent);
                    }
                } else {
                    intent.setClass(appContext, IdentityInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.wechat_info_layout:
                // The choice rests on the cached flag, so the dialog shown matches whatever
                // onResume or the last onSuccess set.
                if (wechatLoggedIn) {
                    if (!unbindDialog.isShowing()) {
                        unbindDialog.show();
                    }
                } else {
                    if (!bindDialog.isShowing()) {
                        bindDialog.show();
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on request code 123 when its first result is granted. The length check covers
        // an empty grantResults, which Android delivers for an interrupted request. A denial does
        // nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Profile fetching is asynchronous; the activity continues, and the results arrive
            // later in onComplete.
            UMShareAPI.get(this).getPlatformInfo(AcountManageActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.info(logTag, "");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    Logger.info(logTag, "");
                    // A key missing from the map yields null. That null is stored and passed on to
                    // wechatLogin.
                    String uid = data.get("uid");
                    openId = data.get("openid");
                    unionId = data.get("unionid"); //  access_token是调用授权凭证，uid,openid,unionid是用户信息
                    accessToken = data.get("access_token");
                    String refreshToken = data.get("refresh_token");
                    String expiration = data.get("expires_in");
                    nickName = data.get("name");
                    String gender = data.get("gender");
                    iconUrl = data.get("iconurl");
                    Logger.info(logTag, openId + "");
                    Logger.info(logTag, unionId + "");
                    Logger.info(logTag, expiration + "");
                    Logger.info(logTag, uid + "");
                    Logger.info(logTag, nickName + "");
                    Logger.info(logTag, gender + "");
                    Logger.info(logTag, iconUrl + "");

                    ((UserPresenter) wechatPresenter).wechatLogin(accessToken, openId, unionId, nickName);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // Errors and cancellations are only logged, so no state or label changes and
                    // the account stays unbound.
                    Logger.info(logTag, "");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.info(logTag, "");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that binding changes made on other screens show here.
        wechatLoggedIn = appPrefs.getBoolean("wechat_login", false);
        weChatInstalled = UMShareAPI.get(appContext).isInstall(AcountManageActivity.this, SHARE_MEDIA.WEIXIN);
        // The row is only ever hidden, never made visible again, so once hidden it stays hidden
        // for this activity instance.
        if (userBusinessInfoType == 0) {
            identityCommercialLayout.setVisibility(View.GONE);
        }

        // With no ID card the label shows not-certified in the 6cc3f5 colour. Otherwise it depends
        // on bankCreditCardStatus, always in the 7185f1 colour.
        if (idCardStatus == 0) {
            certifiedStatusTv.setText(R.string.notCertified_status);
            certifiedStatusTv.setTextColor(ContextCompat.getColor(appContext, R.color.color_6cc3f5));
        } else {
            if (bankCreditCardStatus == 0) {
                certifiedStatusTv.setText(R.string.noAddBankCard);
            } else {
                certifiedStatusTv.setText(R.string.alreadyCertified_status);
            }
            certifiedStatusTv.setTextColor(ContextCompat.getColor(appContext, R.color.color_7185f1));
        }

        if (userType == 2) {
            commercialStatusTv.setText(R.string.noAddBankCard);
            commercialStatusTv.setTextColor(ContextCompat.getColor(appContext, R.color.color_7185f1));
        } else {
            commercialStatusTv.setText(R.string.notCertified_status);
            commercialStatusTv.setTextColor(ContextCompat.getColor(appContext, R.color.color_6cc3f5));
        }

        if (wechatLoggedIn) {
            wechatBindStatus.setText(R.string.alreadyBinding_status);
            wechatBindStatus.setTextColor(ContextCompat.getColor(appContext, R.color.color_7185f1));

        } else {
            wechatBindStatus.setText(R.string.noBinding_status);
            wechatBindStatus.setTextColor(ContextCompat.getColor(appContext, R.color.color_6cc3f5));
        }

    }

    /**
     * Results are told apart by their class. Any other class is ignored, which leaves the progress
     * indicator untouched.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof WeChatUntying) {
            dismissProgress();
            showToast(((WeChatUntying) object).getMsg());
            // Revokes the SDK's stored WeChat authorization. Its listener only logs, so the local
            // cleanup below runs without waiting for the outcome.
            UMShareAPI.get(appContext).deleteOauth(AcountManageActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.info(logTag, "");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Logger.info(logTag, "");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.info(logTag, "");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.info(logTag, "");
                }
            });
            // The mobile's database record gets empty strings for all four WeChat values. The
            // "openid" and "access_token" preferences are removed, but "unionid" and "nickname"
            // are kept.
            userDbHelper.saveWechatInfo(appPrefs.getString("mobile", ""),"", "", "", "");
            appPrefs.remove("openid");
            appPrefs.remove("access_token");
            wechatBindStatus.setText(R.string.noBinding_status);
            wechatBindStatus.setTextColor(ContextCompat.getColor(appContext, R.color.color_6cc3f5));
            wechatLoggedIn = false;
            appPrefs.putBoolean("wechat_login", false);
        } else if (object instanceof WeChatBinDing) {
            dismissProgress();
            WeChatBinDing weChatBinDing = (WeChatBinDing) object;
            // The login type is stored under "weichat_type" before the branch, so values other
            // than 1 and 2 only record the type.
            int type = weChatBinDing.getData().getLoginType();
            appPrefs.putInt("weichat_type", type);
            // Type 1 marks the account bound. It fills the database record from the "openid",
            // "access_token", "unionid" and "nickname" preferences, not from the callback fields.
            if (type == 1) {
                showToast("");
                if (TextUtils.isEmpty(appPrefs.getString("logurl", ""))){
                    appPrefs.putString("logurl", iconUrl);
                    userDbHelper.saveLogUrl(appPrefs.getString("mobile", ""), iconUrl);
                }
                wechatBindStatus.setText(R.string.alreadyBinding_status);
                // This colour differs from the 7185f1 that onResume uses for the bound state, so
                // the label colour changes on the next resume.
                wechatBindStatus.setTextColor(getResources().getColor(R.color.color_75dcf4));
                userDbHelper.saveWechatInfo(appPrefs.getString("mobile", ""), appPrefs.getString("openid", ""), appPrefs.getString("access_token", ""), appPrefs.getString("unionid", ""),appPrefs.getString("nickname", ""));
                wechatLoggedIn = true;
                appPrefs.putBoolean("wechat_login", true);
            } else if (type == 2) {
                showToast("");
                // Type 2 refreshes the stored login info from the callback fields and leaves the
                // bound flag and label unchanged.
                userDbHelper.updateoldweChatLoginInfo(openId, accessToken, unionId, nickName);
            }
        } else if (object instanceof GetConfig) {
            // A config result is passed as a serializable extra on the reused field intent.
            // finish() then removes this screen from the back stack.
            GetConfig config = (GetConfig) object;
            Bundle bundle = new Bundle();
            bundle.putSerializable("getConfig", config);
            intent.setClass(appContext, HomeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void applyConfig(GetConfig getConfig) {

    }

    @Override
    public void showPrompt(String error) {

    }

}
