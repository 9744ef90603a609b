/*
 * Builds the settings screen and handles each of its actions. onCreate reads the stored mobile
 * number, service phone and version codes, wires every row to onClick and prepares the logout
 * dialog. onClick either navigates through the LogoutPresenter, shows a dialog, or starts a
 * QR-code query through the PayRecordPresenter. Answers come back through onSuccess, which
 * branches on the result's runtime type. A logout result closes card-reader and Bluetooth links on
 * a worker thread, clears stored keys, removes the WeChat authorization and finishes the activity.
 * The call action keeps its intent in callIntent so onRequestPermissionsResult can start it once
 * CALL_PHONE is granted.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lorsatix.pay.view.javabean.GetMyRegUrl;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;
import com.lorsatix.pay.view.javabean.LogoutAPP;
import com.mf.mpos.pub.Controler;
import com.pax.cswiper.api.PaxCSwiper;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.LogoutPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.util3.Logger;
import app.view.listener.SettingsCloseCallback;
import app.view.listener.SettingsLoadCallback;

import java.util.List;
import java.util.Map;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    public String mobileNumber;
    public String serviceTel;
    public String qrcodeUrl;
    public int updateType;
    public LogoutPresenter navigator;

    @BindView(R.id.settingActionBar)
    public ActionBarView settingActionBar;
    @BindView(R.id.acountManageLayout)
    public ConstraintLayout acountManageLayout;
    @BindView(R.id.mobileLayout)
    public ConstraintLayout mobileLayout;
    @BindView(R.id.qrcodeLayout)
    public ConstraintLayout qrcodeLayout;
    @BindView(R.id.safeSettingLayout)
    public ConstraintLayout safeSettingLayout;
    @BindView(R.id.paySettingLayout)
    public ConstraintLayout paySettingLayout;
    @BindView(R.id.pwdSettingLayout)
    public ConstraintLayout pwdSettingLayout;

    @BindView(R.id.aboutLayout)
    public ConstraintLayout aboutLayout;

    @BindView(R.id.loginOutBtn)
    public TextView loginOutBtn;
    @BindView(R.id.mobileNumberTv)
    public TextView mobileNumberTv;
    @BindView(R.id.serviceNumberBtn)
    public Button serviceNumberBtn;
    @BindView(R.id.updateIv)
    public ImageView updateIv;
    public Context context;
    public Intent intent;
    public Intent callIntent;
    /**
     * Request code passed with the CALL_PHONE request; onRequestPermissionsResult matches it as
     * the literal 1001, so both must change together.
     */
    public static int callPermissionRequestCode = 1001;
    public PaxCSwiper paxCSwiper;
    public PayCallbackP presenter61;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        // The launching intent is kept and later reused by the mobile row, so its extras are
        // forwarded to MobileInfoActivity.
        intent = getIntent();
        mobileNumber = appPrefs.getString("mobile", "");
        serviceTel = appPrefs.getString("serviceTel", "");
        String logurl = appPrefs.getString("logurl", "");

       setupActionBar(settingActionBar, getString(R.string.setting), "", 1, new SettingsCloseCallback(this));

        // With no stored number the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileNumberTv.setText(BaseActivity.maskName(mobileNumber));
        }
        serviceNumberBtn.setText(serviceTel);


        serviceNumberBtn.setOnClickListener(this);
        acountManageLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        qrcodeLayout.setOnClickListener(this);
        safeSettingLayout.setOnClickListener(this);
        paySettingLayout.setOnClickListener(this);
        pwdSettingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        loginOutBtn.setOnClickListener(this);


        // Built once here and reused by the logout button, which checks isShowing so repeated taps
        // never stack copies.
        logoutDialog = new DialogBuilder(this);
        // 设置Title的内容
        logoutDialog.setTitle("确定要退出？");
        logoutDialog.setNeutralButton(getString(R.string.defined), new SettingsLoadCallback(this));
        logoutDialog.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
        int android_ver = appPrefs.sharedPrefs.getInt("android_ver", 0);
        int android_version_code = appPrefs.sharedPrefs.getInt("android_version_code", 0);

        // The update badge is decided only when both stored codes are non-zero; for example 12
        // against 10 shows it and 10 against 10 hides it, while a zero on either side leaves the
        // layout's visibility untouched.
        if (android_ver != 0 && android_version_code != 0) {
            if (android_ver > android_version_code) {
                updateIv.setVisibility(View.VISIBLE);
            } else {
                updateIv.setVisibility(View.GONE);
            }
        }

        paxCSwiper =PaxCSwiper.getInstance(context);

        navigator = new LogoutPresenter(this);
        presenter61 = new PayRecordPresenter(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.acountManageLayout: {
                navigator.goAcountManageLayoutAct();
            }
            break;
            case R.id.mobileLayout: {
                // setClass changes the kept launching intent in place, so any extras it carried go
                // along to MobileInfoActivity.
                intent.setClass(context, MobileInfoActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.qrcodeLayout: {
                // The cast is needed because the field is typed as PayCallbackP; the loading
                // toggle shown here is hidden again in the onSuccess branches.
                showToggle(getString(R.string.myQrcode), false);
                ((PayRecordPresenter) presenter61).queryByBusType(1);
            }
            break;
            case R.id.safeSettingLayout: {
                navigator.goSafeSettingLayoutAct();
            }
            break;
            case R.id.paySettingLayout: {
                // The checks run in a fixed order and the first failing one shows its dialog and
                // stops. Identity status comes first, then the bank card, then the credit card,
                // then the business type. All of these status fields are inherited.
                if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                    showUploadHandheldDialog(10);
                    return;
                }

                if (idCardStatus == 0) {
                    handleAuditStatus(auditStatus, 10);
                    return;
                }

                if (bankCardStatus == 0) {
                    showBindBankcardDialog(10);
                    return;
                }
                if (bankCreditCardStatus == 0) {
                    showAddBankcardDialog(10);
                    return;
                }

                // With business type 1 only userType 2 goes on to pay settings; any other business
                // type goes straight there.
                if (userBusinessInfoType == 1) {
                    if (userType != 2) {
                        showAlternativeSuppliersDialog(10);
                        return;
                    }
                    navigator.goPaySettingLayoutAct();
                    return;
                }
                navigator.goPaySettingLayoutAct();
            }
            break;
            case R.id.pwdSettingLayout: {
                navigator.goSecurityPwdActivity();
            }
            break;
            case R.id.aboutLayout: {
                // The badge set in onCreate tells the About screen whether an update exists:
                // visible gives 1, otherwise 0.
                if (updateIv.getVisibility() == View.VISIBLE) {
                    updateType = 1;
                } else {
                    updateType = 0;
                }
                navigator.goAboutLayoutAct(updateType);
            }
            break;
            case R.id.serviceNumberBtn: {

                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setTitle(serviceNumberBtn.getText());
                dialogBuilder.setNeutralButton(getString(R.string.call), new ActionListener() {
                    @Override
                    public void onAction() {

                        // Kept in a field rather than a local so the permission callback can start
                        // the same call after the user grants access.
                        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceNumberBtn.getText()));
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            //申请CALL_PHONE权限
                            ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, callPermissionRequestCode);
                        } else {
                            startActivity(callIntent);
                        }
                    }
                });
                dialogBuilder.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
                dialogBuilder.show();
            }
            break;
            case R.id.loginOutBtn: {
                if (!logoutDialog.isShowing()) {
                    logoutDialog.show();
                }
            }
            break;
            default:
                break;
        }
    }

    public DialogBuilder logoutDialog;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
            /*如果请求被允许了，那么结果数组中就会存放我们的授权结果，
             * 因为我们只请求了一个权限，所以只要看grantResults[0]就行
             * 了，授权成功为PERMISSION_GRANTED=0,失败为PERMISSION_DENIED=-1;
             * 所以当等于0的时候就是成功的咯*/
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reached only after a grant for the code 1001, which is set solely by the
                    // call action, so callIntent has already been assigned.
                    startActivity(callIntent);
                } else {
                    DialogBuilder goSetPermissionDialog = new DialogBuilder(this);
                    // Back presses and outside taps don't dismiss this dialog.
                    goSetPermissionDialog.dialog.setCancelable(false);
                    goSetPermissionDialog.setTitle("电话权限已关闭，无法完成应用中此功能，建议您在设置中开启电话权限");
                    goSetPermissionDialog.setNeutralButton("去设置", new ActionListener() {
                        @Override
                        public void onAction() {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens this app's own details page in system settings, where the
                            // phone permission can be switched on.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    goSetPermissionDialog.setButtonBackground(context.getDrawable(R.drawable.btn_setting_queding_bkg));
                    goSetPermissionDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        appPrefs.getInt("payPwdStatus", 0);

        // Re-read on every resume so a number changed on another screen shows when the user
        // returns here.
        mobileNumber = appPrefs.getString("mobile", "");
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileNumberTv.setText(BaseActivity.maskName(mobileNumber));
        }
    }


    @Override
    public void onSuccess(Object result) {

        // Logout success: device links are closed off the main thread, stored keys are cleared,
        // the WeChat authorization is removed, and the activity finishes without waiting for the
        // thread or the deauthorization callback.
        if (result instanceof LogoutAPP) {//退出
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    // Each reader or Bluetooth link is closed only if it reports being connected.
                    if (paxCSwiper.isDeviceConnected()) {
                        paxCSwiper.closeDevice();
                    }
                    if (landiReader.isConnect()) {
                        landiReader.disconnectLink();
                    }
                    if (Controler.posConnected()) {
                        Controler.disconnectPos();
                    }
                    if (BluetoothIBridgeAdapter.connecting()) {
                        BluetoothIBridgeAdapter.closeLink();
                    }
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }).start();
            appPrefs.remove("logurl");
            appPrefs.editor.remove("add_updata_idcard_type");
            // commit applies the pending editor removal of the ID-card upload key.
            appPrefs.editor.commit();
            // 删除绑定，以下代码可删除授权
            UMShareAPI.get(context).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.log("SettingsActivity", "onStart授权开始: ");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Logger.log("SettingsActivity", "onStart授权成功: ");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.log("SettingsActivity", "onError: 授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log("SettingsActivity", "onError: 授权取消");
                }
            });
           this.finish();
        } else if (result instanceof GetMyRegUrl) {//获取二维码(旧版)
            hideLoading();
            qrcodeUrl = ((GetMyRegUrl) result).getData();
            // An empty data field means no code is available, so the server message is shown
            // instead of opening the QR screen.
            if (TextUtils.isEmpty(qrcodeUrl)) {


                showToast(((GetMyRegUrl) result).getMsg());
            } else {
                navigator.goMyOrcodeActivity(qrcodeUrl);
            }

        } else if (result instanceof GetInvitation) {
            final GetInvitation.DataBean bean = ((GetInvitation) result).getData();
            String msg = bean.getMsg();
            // Only status 6 opens the new QR screen, which gets no extras; any other status shows
            // the returned message.
            if (bean.getStatus() == 6) {
                hideLoading();
                Intent intent = new Intent(this, MyNewOrcodeActivity.class);
                startActivity(intent);
            } else {
                hideLoading();
                showToast(msg);
            }
        } else if (result instanceof GetMyRegUrl_new) {
            GetMyRegUrl_new.DataBean data = ((GetMyRegUrl_new) result).getData();
            List<String> descMsg = data.getDescMsg();
            String title = data.getTitle();
            qrcodeUrl = data.getUrl();
            // The description list is saved before the URL is checked, so it is stored even when
            // no QR code can be shown.
            appPrefs.putList("agentAppQrcodeTextList", descMsg);
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                hideLoading();
                Intent intent = new Intent(this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL", qrcodeUrl);
                intent.putExtra("defaultTipsStr", title);
               startActivity(intent);
            }else {
                showToast(" 有一笔成功交易，二维码才会显示哦 ");
                hideLoading();
            }
        }
    }
}
