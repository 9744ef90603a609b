/*
 * Turns the fingerprint setting for payment or for unlock on or off after a fingerprint check. The
 * forPayment extra picks which setting the screen manages, and onCreate reads both stored flags
 * from appPrefs to set the button and notice text. A click shows a prompt dialog and, when the
 * device is ready, starts authentication through FingerPrintManager. The result comes back through
 * fingerPrintCallback, which the manager holds only weakly. A successful check flips the unlock
 * flag or switches the payment flag off directly, while turning payment on is handed to
 * PaypwdAuthenticateActivity. onDestroy stops any listening and releases the manager.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.auth.FingerPrintManager;
import app.view.listener.FingerPrintSettingFinisher;
import app.view.listener.FingerPrintToggleAction;

import java.lang.ref.WeakReference;

public class FingerPrintSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fingerprint_actionbar)
    public ActionBarView fingerPrintActionBar;
    @BindView(R.id.start_fingerprint)
    public Button fingerBtn;
    @BindView(R.id.notify)
    public TextView nofityTv;
    public Intent intent;
    public Context context;
    /**
     * Copied from the intent in onCreate, and it picks which of the two stored flags the button
     * toggles.
     */
    public boolean forPayment = false;
    /**
     * Snapshot of "fingerPrintPaymentOpened" read once in onCreate and not reread.
     */
    public boolean paymentOpened = false;
    public boolean unlockOpened = false;
    public DialogBuilder dialog;
    public FingerPrintManager fingerPrintManager;

    /**
     * Held strongly in this field because the manager receives only a WeakReference. Without this
     * field the callback could be collected and results lost.
     */
    public FingerPrintManager.AuthListener fingerPrintCallback = new FingerPrintManager.AuthListener() {
        @Override
        public void onSucceeded() {
            showToast(getString(R.string.canceled));
            // Listening is cancelled and the prompt closed before the result is acted on.
            fingerPrintManager.cancel();
            dialog.dismiss();
            if (forPayment) {
                // Turning payment off needs only the flag written. Turning it on leaves the flag
                // untouched and starts PaypwdAuthenticateActivity with the launching intent, so
                // its forPayment extra goes along and this screen stays open.
                if (paymentOpened) {
                    appPrefs.putBoolean("fingerPrintPaymentOpened",false);
                    finish();
                } else {
                    intent.setClass(context, PaypwdAuthenticateActivity.class);
                    startActivity(intent);
                }
            } else {
                // Unlock is set to the opposite of the state read in onCreate, so false becomes
                // true, and the screen closes either way.
                if (unlockOpened) {
                    appPrefs.putBoolean("fingerPrintUnlockOpened",false);
                    finish();
                } else {
                    appPrefs.putBoolean("fingerPrintUnlockOpened",true);
                    finish();
                }
            }
        }

        @Override
        public void onError(int code, int extra) {
            showToast(getString(R.string.error_fingerprint));
        }

        @Override
        public void onFailed(int code, int extra) {
            showToast(getString(R.string.error_fingerprint_not_recognized));
        }

        @Override
        public void onStatusChanged(boolean flag) {
            showToast(getString(R.string.succeeded));
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_fingerprint:           //启动验证界面
                // The dialog title depends on the mode and the current state, and the same dialog
                // object is reused for all four cases.
                if(forPayment){
                    if (paymentOpened){
                        dialog.setTitleRes(R.string.nonotify);
                        dialog.show();
                    }else {
                        dialog.setTitleRes(R.string.startnotify);
                        dialog.show();
                    }
                }else {
                    if (unlockOpened){
                        dialog.setTitleRes(R.string.fingerunlock);
                        dialog.show();
                    }else {
                        dialog.setTitleRes(R.string.fingerstartunlock);
                        dialog.show();
                    }
                }
                 // When the device is not ready, the dialog just shown is closed again and the
                 // system settings screen opens instead.
                 if (!fingerPrintManager.isFingerprintReady()) {
                     dialog.dismiss();
                     Intent intent = new Intent(Settings.ACTION_SETTINGS);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     startActivity(intent);
                 }else {
                     // A second tap while a check is running only shows a toast, so authenticate
                     // is not started twice.
                     if (fingerPrintManager.isListening()) {
                         showToast("正在进行指纹识别");
                     } else {
                         fingerPrintManager.authenticate(fingerPrintManager.crypto.cryptoObject);
                     }
                  }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        context = this;
        // Both flags default to false when never stored.
        paymentOpened = appPrefs.preferences.getBoolean("fingerPrintPaymentOpened", false);
        unlockOpened = appPrefs.preferences.getBoolean("fingerPrintUnlockOpened", false);
        forPayment = intent.getBooleanExtra("forPayment", false);
        dialog = new DialogBuilder(this);
        dialog.setIconRes(R.drawable.ic_fingerprint_scan_state_error);
        dialog.setNeutralButton(getString(R.string.quit), new FingerPrintToggleAction(this));
        dialog.setButtonBackground(context.getDrawable(R.drawable.tip_dialog_button_element));
        setupActionBar(fingerPrintActionBar, getString(R.string.modify_fingerprint), "", 2, new FingerPrintSettingFinisher(this));
        // An enabled setting shows the close label in grey, and a disabled one shows the turn-on
        // label with the agreement notice.
        if (forPayment) {
            if (paymentOpened) {
                fingerBtn.setText(R.string.close_fingerprint);
                fingerBtn.setTextColor(getResources().getColor(R.color.color_969696));
                fingerBtn.setBackground(context.getDrawable(R.drawable.normal_button_element));
                nofityTv.setText(R.string.againstartnotify);
                nofityTv.setTextColor(getResources().getColor(R.color.color_969696));
            } else {
                fingerBtn.setText(R.string.turn_fingerprint);
                fingerBtn.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
                fingerBtn.setBackgroundResource(R.drawable.fingerprint_button_element);
                nofityTv.setText(Html.fromHtml("<font color=\"#969696\">同意 </font><font color=\"#3782DC\">《指纹支付服务协议》"));
            }
        } else {
            if (unlockOpened) {
                fingerBtn.setText(R.string.close_fingerprint);
                fingerBtn.setTextColor(getResources().getColor(R.color.color_969696));
                fingerBtn.setBackground(context.getDrawable(R.drawable.normal_button_element));
                nofityTv.setText(R.string.fingerclostart);
                nofityTv.setTextColor(getResources().getColor(R.color.color_969696));
            } else {
                fingerBtn.setText(R.string.turn_fingerprint);
                fingerBtn.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
                fingerBtn.setBackgroundResource(R.drawable.fingerprint_button_element);
                nofityTv.setText(Html.fromHtml("<font color=\"#969696\">同意 </font><font color=\"#3782DC\">《指纹支付服务协议》"));
            }
        }
        // Clicks are delivered only after onCreate returns, and by then the fingerPrintManager
        // created below exists.
        fingerBtn.setOnClickListener(this);
        fingerPrintManager = new FingerPrintManager(this);
        // The callback is installed after construction, so the manager has no listener until this
        // line.
        fingerPrintManager.listenerRef = new WeakReference<>(this.fingerPrintCallback);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != fingerPrintManager) {
            // A running check is cancelled before the manager is released.
            if (fingerPrintManager.isListening()) {
                fingerPrintManager.cancel();
            }
            fingerPrintManager.release();
        }
    }
}
