/*
 * Lets the signed-in user replace their mobile number using an SMS verification code. The number
 * currently in use comes from the "mobile" preference. The verify button sends a code to the new
 * number, and the save button submits number and code to EditPwdSmsPresenter. onSuccess then moves
 * the local user_info row from the old number to the new one, updates the preference and shows a
 * non-cancelable notice whose button runs LogoutListener. Every failure reported by the presenter
 * resets the code button and the "time" preference through showFailureCode.
 */
package com.lorsatix.pay.view.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.pay.presenter.EditPwdSmsPresenter;
import app.pay.password.ProgressPayCallback;
import app.view.listener.LogoutListener;
import app.view.listener.ModifyMobileFinishListener;
import app.util3.AppUtils;
import app.util3.AppInitializer;

/**
 * The presenter calls back through ProgressPayCallback: onSuccess for results and showFailureCode
 * for errors.
 */
public class ModifyMobileNumberActivity extends BaseActivity implements ProgressPayCallback {
    public EditPwdSmsPresenter presenter;

    @BindView(R.id.modify_mobile_number_action_bar)
    public ActionBarView modifyMobileNumberActionBar;
    @BindView(R.id.new_mobile_number_et)
    public EditText newMobileNumberEt;
    @BindView(R.id.verify_number_et)
    public EditText verifyNumberEt;
    @BindView(R.id.verify_code_btn)
    public TimeButton verifyCodeBtn;

    /**
     * newMobileNumber is captured from the input on each click, and onSuccess later reads it as
     * the number to store. mobile is the old number and identifies the row to migrate.
     */
    public String verifyCode = "", newMobileNumber = "", mobile = "";
    public Context context;
    public DialogBuilder noticeDialog;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_mobile_number);
        ButterKnife.bind(this);
        // Registered in the application-wide activityList, which other code can walk.
        MyApplication.activityList.add(this);

        // Reports the activity start to the push agent.
        PushAgent.getInstance(this).onAppStart();

        context = this;
        intent = getIntent();

        presenter = new EditPwdSmsPresenter(this);

        mobile = appPrefs.getString("mobile", "");

        setupActionBar(modifyMobileNumberActionBar, "", "", 2, new ModifyMobileFinishListener(this));

        // The notice dialog is built once here and shown only after a successful number change. It
        // cannot be cancelled, so the only way out is its confirm button, which runs
        // LogoutListener.
        final DialogBuilder logoutBuilder = new DialogBuilder(this);
        logoutBuilder.dialog.setCancelable(false);
        logoutBuilder.setNeutralButton(getString(R.string.confirm), new LogoutListener(this));
        logoutBuilder.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.dialog_tip_icon));
        noticeDialog = logoutBuilder;
    }

    @OnClick({R.id.save_mobile_btn, R.id.verify_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code_btn:/**获取验证码*/
                newMobileNumber = newMobileNumberEt.getText().toString();
                // An empty number does not send a request. The timer button is put back to its
                // "get verification code" label, and "time" is stored in the "time" preference, as
                // on every path where no code goes out.
                if (TextUtils.isEmpty(newMobileNumber)) {
                    showToast("请输入新手机号");
                    verifyCodeBtn.resumeTimer(getString(R.string.get_verification_code));
                    appPrefs.putString("time", "time");
                } else {
                    // A code is sent only for a number that AppUtils.isValidPhone accepts, and the
                    // "time" preference is then set to "ss". The arguments 6 and "6.0" are passed
                    // as they stand.
                    if (AppUtils.isValidPhone(newMobileNumber)) {
                        verifyNumberEt.requestFocus();
                        appPrefs.putString("time", "ss");
                        presenter.sendEditPwdSmsCode(newMobileNumber, 6, "6.0");

                    } else {
                        showToast(getString(R.string.invalidate_phone));
                        verifyCodeBtn.resumeTimer(getString(R.string.get_verification_code));
                        appPrefs.putString("time", "time");
                    }
                }
                break;
            /**保存*/
            case R.id.save_mobile_btn:
                // Saving re-reads both inputs but does not run isValidPhone again, so the number
                // is checked only by the presenter's request.
                newMobileNumber = newMobileNumberEt.getText().toString();
                verifyCode = verifyNumberEt.getText().toString();
                if (TextUtils.isEmpty(newMobileNumber)) {
                    showToast("请输入新手机号");
                } else if (TextUtils.isEmpty(verifyCode)) {
                    showToast("");
                } else {
                    showLoading(getString(R.string.loading), false);
                    // The loading indicator started just above is hidden by onSuccess or by
                    // showFailureCode.
                    presenter.validateEditPwdSmsCode(newMobileNumber, 6, "6.0", verifyCode);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The loading indicator is hidden for every result, including result types this method
        // otherwise ignores.
        hideLoading();
        if (result instanceof ValidateEditPwdSmsCode) {
            final ValidateEditPwdSmsCode validateEditPwdSmsCode = (ValidateEditPwdSmsCode) result;
            // A validation result with no data changes nothing locally and shows no dialog.
            if (validateEditPwdSmsCode.getData() == null) return;

            // Move the stored user row from the old mobile number to the new one
            AppInitializer dbHelper = userDbHelper;
            // The old row is read before deleteUser removes it. Its values are then copied into
            // the new row, so reversing these two steps would lose them.
            GetUserInfo.DataBean bean = dbHelper.getUserInfo(mobile);
            if (dbHelper.hasUser(mobile)) {
                dbHelper.deleteUser(mobile);
            }
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(dbHelper.nameColumn, bean.getName());
            values.put(dbHelper.mobileColumn, newMobileNumber);
            values.put(dbHelper.loginPwdColumn, bean.getLoginPwd());
            values.put(dbHelper.logoUrlColumn, bean.getLogoUrl());
            values.put(dbHelper.fingerPrintUnlockOpenedColumn, Integer.valueOf(bean.getFingerPrintUnlockOpened()));
            values.put(dbHelper.fingerPrintPaymentOpenedColumn, Integer.valueOf(bean.getFingerPrintPaymentOpened()));
            values.put(dbHelper.gesturePwdOpenedColumn, Integer.valueOf(bean.getGesturePwdOpened()));
            values.put(dbHelper.gesturePwdColumn, bean.getGesturePwd());
            values.put(dbHelper.accessTokenColumn, bean.getAccessToken());
            values.put(dbHelper.openIdColumn, bean.getOpenId());
            values.put(dbHelper.loginTypeColumn, Integer.valueOf(bean.getLoginType()));
            values.put(dbHelper.nicknameColumn, bean.getNickname());
            values.put(dbHelper.unionidColumn, bean.getUnionid());
            // Each optional column is written only if hasColumn finds it in the user_info table.
            // Putting a column the table does not have would make the insert or update fail.
            if (dbHelper.hasColumn(database, "user_info", dbHelper.noLongerNotifyColumn)) {
                values.put(dbHelper.noLongerNotifyColumn, Integer.valueOf(bean.getNoLongerNotify()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.baiduIdentityAuthenticCountColumn)) {
                values.put(dbHelper.baiduIdentityAuthenticCountColumn, Integer.valueOf(bean.getBaiduIdentityAuthenticCount()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.baiduIdentityAuthenticLastTimeColumn)) {
                values.put(dbHelper.baiduIdentityAuthenticLastTimeColumn, bean.getBaiduIdentityAuthenticLastTime());
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.baiduBankCardCountColumn)) {
                values.put(dbHelper.baiduBankCardCountColumn, Integer.valueOf(bean.getBaiduBankCardCount()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.baiduBankCardLastTimeColumn)) {
                values.put(dbHelper.baiduBankCardLastTimeColumn, bean.getBaiduBankCardLastTime());
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.faceLivenessCountColumn)) {
                values.put(dbHelper.faceLivenessCountColumn, Integer.valueOf(bean.getFaceLivenessCount()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.faceLivenessLastTimeColumn)) {
                values.put(dbHelper.faceLivenessLastTimeColumn, bean.getFaceLivenessLastTime());
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.lastScanMethodColumn)) {
                values.put(dbHelper.lastScanMethodColumn, Integer.valueOf(bean.getLastScanMethod()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.quotaSettlementColumn)) {
                values.put(dbHelper.quotaSettlementColumn, Integer.valueOf(bean.getQuota_settlement()));
            }
            if (dbHelper.hasColumn(database, "user_info", dbHelper.nextQuotaSettlementColumn)) {
                values.put(dbHelper.nextQuotaSettlementColumn, Integer.valueOf(bean.getNext_quota_settlement()));
            }
            SQLiteDatabase writableDatabase;
            // If a row for the new number already exists it is updated with the copied values;
            // otherwise a new row is inserted.
            if (dbHelper.hasUser(newMobileNumber)) {
                writableDatabase = dbHelper.getWritableDatabase();
                writableDatabase.update("user_info", values, dbHelper.mobileColumn + "",
                        new String[]{newMobileNumber});
            } else {
                writableDatabase = dbHelper.getWritableDatabase();
                writableDatabase.insert("user_info", null, values);
            }
            // Closes the handle that was used for the write.
            writableDatabase.close();

            // Once the preference holds the new number, later reads of "mobile" refer to the
            // migrated row.
            appPrefs.putString("mobile", newMobileNumber);
            final DialogBuilder dialog = noticeDialog;
            // The isShowing check keeps a repeated success from showing the dialog twice. Its
            // title is the server's message.
            if (!dialog.isShowing()) {
                dialog.setTitle(validateEditPwdSmsCode.getMsg());
                dialog.show();
            }
        }
    }

    /**
     * Both the send-code and the validate requests report failures here. Either way the loading
     * indicator is hidden, the message is shown, and the code button and "time" preference are
     * reset so a new code can be requested.
     */
    @Override
    public void showFailureCode(int errorCode, String message, int reqId) {
        hideLoading();
        showToast(message);
        verifyCodeBtn.resumeTimer(getString(R.string.get_verification_code));
        appPrefs.putString("time", "time");
    }
}
