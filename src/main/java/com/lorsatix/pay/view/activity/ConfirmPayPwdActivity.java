/*
 * Second step of setting a payment password. The first entry comes from the launching intent's
 * "payPwd" extra, and the user types it again into a SixPwdView. The complete button is enabled
 * only when both entries match. A mismatch shows an error and, after a half-second delay on a
 * background thread, returns to SetPayPwdActivity. The button's click, wired in the view binding,
 * submits confirmPwd through the presenter; onSuccess then reuses the launching intent and picks
 * the next screen from the "from" extra.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.lorsatix.pay.view.javabean.InitPayPwd;
import com.umeng.message.PushAgent;

import app.pay.presenter.InitPayPwdPresenter;
import app.view.listener.ConfirmPayPwdCloseCallback;
import app.view.listener.ConfirmPayPwdFocusListener;

public class ConfirmPayPwdActivity extends BaseActivity {
    public Context context;
    @BindView(R.id.confirm_action_bar)
    public ActionBarView confirmActionBar;
    @BindView(R.id.complete_btn)
    public Button completeBtn;
    @BindView(R.id.pay_pwd_again)
    public SixPwdView payPwdAgain;
    public Intent intent;
    public Intent baseIntent;
    public String confirmPwd;
    public String firstPwd;
    /**
     * Caller code read from the "from" extra, -1 when absent; it only selects the destination in
     * onSuccess.
     */
    public int from;
    public InitPayPwdPresenter Api20Presenter;

    /**
     * Both strings start empty so they are non-null before onCreate runs; firstPwd is then
     * replaced by the extra, which may be null.
     */
    public ConfirmPayPwdActivity() {
        confirmPwd = "";
        firstPwd = "";
    }

    @Override
    public void showNotice(int requestCode, String message) {
        super.showNotice(requestCode, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay_pwd);
        // Binding must follow setContentView so the views exist, and must precede the setListener
        // calls below that dereference them.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        Api20Presenter = new InitPayPwdPresenter(this);
        context = this;
        intent = getIntent();
        // baseIntent and intent are the same object, so the caller's extras, including "payPwd"
        // and "from", travel on to whichever screen is started next.
        baseIntent = intent;
        firstPwd = intent.getStringExtra("payPwd");
        this.from = intent.getIntExtra("from", -1);
        setupActionBar(confirmActionBar, getString(R.string.identity_certify), "", 2, new ConfirmPayPwdCloseCallback(this));
        confirmActionBar.hideTitle();
        // The focus listener goes on the inner id_et_input field, not on the SixPwdView itself.
        payPwdAgain.setListener(pwdInputListener);
        payPwdAgain.findViewById(R.id.id_et_input).setOnFocusChangeListener(new ConfirmPayPwdFocusListener(this));
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes the presenter always delivers an InitPayPwd here; any other type throws
        // ClassCastException.
        InitPayPwd initPayPwd = (InitPayPwd) object;
        showMessage(initPayPwd.getMsg());
        // Example: from == 2 opens SelectBankCardActivity; 10 and 12 both open SettingsActivity;
        // any unmatched code, including the default -1, falls to PasswordSettingActivity.
        if (from == 0) {
            baseIntent.setClass(context, HomeActivity.class);
        } else if (from == 1) {
            baseIntent.setClass(context, FastPaymentActivity.class);
        } else if (from == 2) {
            baseIntent.setClass(context, SelectBankCardActivity.class);
        } else if (from == 4) {
            baseIntent.setClass(context, AcountManageActivity.class);
        } else if (from == 5) {
            baseIntent.setClass(context, PasswordSettingActivity.class);
        } else if (from == 6) {
            baseIntent.setClass(context, MyBalanceActivity.class);
        } else if (from == 7) {
            baseIntent.setClass(context, ResetPayPasswordActivity.class);
        } else if (from == 8) {
            baseIntent.setClass(context, MyBankcardActivity.class);
        } else if (from == 9) {
            baseIntent.setClass(context, ResetLoginPasswordActivity.class);
        } else if (from == 12) {
            baseIntent.setClass(context, SettingsActivity.class);
        } else if (from == 10) {
            baseIntent.setClass(context, SettingsActivity.class);
        } else if (from == 14) {
            // Only code 14 adds extras, so NewVipActivity receives activePay -1 and vipType
            // "totalVip" alongside the caller's extras.
            baseIntent.putExtra("activePay", -1);
            baseIntent.putExtra("vipType", "totalVip");
            baseIntent.setClass(context, NewVipActivity.class);
        } else if (from == 8) {
            baseIntent.setClass(context, MyBankcardActivity.class);
        } else if (from == 15) {
            baseIntent.setClass(context, JoinMemberShipActivity.class);
        } else if (from == 16) {
            baseIntent.setClass(context, InviteActivity.class);
        } else {
            intent.setClass(context, PasswordSettingActivity.class);
        }
        // Because intent is baseIntent, the class set in any branch applies. This screen is not
        // finished here.
        startActivity(intent);
    }

    /**
     * SixPwdView reports each change through this listener: incomplete input disables the button,
     * and complete input is compared with the first entry.
     */
    public SixPwdView.PwdInputListener pwdInputListener = new SixPwdView.PwdInputListener() {

        @Override
        public void onInputIncomplete(String inputPwd) {
            // Editing a matched entry drops the button back to disabled, so a partial password can
            // never be submitted.
            completeBtn.setEnabled(false);
            completeBtn.setBackgroundResource(R.drawable.common_button_disabled);
        }

        @Override
        public void onInputComplete(String pwd) {
            // Stored before the comparison, so the click handler in the binding always sends the
            // latest complete entry.
            confirmPwd = pwd;
            // A null firstPwd, when the extra is missing, makes equals return false and takes the
            // mismatch path.
            if (pwd.equals(firstPwd)) {
                completeBtn.setEnabled(true);
                completeBtn.setBackgroundResource(R.drawable.common_button_enabled);
                // Hides the soft keyboard once the entries match so the now-enabled button is
                // visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            } else {
                showMessage(getString(R.string.ConfirmPayPwdError));
                // The background thread waits 500 ms, leaving the error message on screen, then
                // posts the screen change back to the UI thread with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The same intent is reused, so SetPayPwdActivity receives the
                                // caller's extras, including "from"; finish removes this screen so
                                // Back does not return to it.
                                intent.setClass(ConfirmPayPwdActivity.this, SetPayPwdActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }).start();
            }
        }
    };
}
