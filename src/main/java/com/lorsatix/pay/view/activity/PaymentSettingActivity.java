/*
 * Entry screen for payment settings, with three tappable rows that open the debit-order screen,
 * fingerprint payment setup and payment-method screens. onResume shows on or off for fingerprint
 * payment from the stored preference. onClick routes by view id, reusing the intent that launched
 * this screen for every navigation. Fingerprint setup opens only when fingerprintManager reports
 * an enrolled fingerprint; otherwise a dialog with a go-to-open button is shown.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.view.listener.PaymentSettingListener;
import app.view.listener.PaymentSettingsOpenListener;

public class PaymentSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.payment_setting_action_bar)
    public ActionBarView paymentSettingActionBar;
    @BindView(R.id.payment_order_layout)
    public ConstraintLayout paymentOrderLayout;
    @BindView(R.id.fingerPrint_status_tv_)
    public TextView fingerPrintStatusTv;
    @BindView(R.id.the_method_of_payment_cl)
    public ConstraintLayout theMethodOfPaymentCl;
    @BindView(R.id.fingerPrint_layout)
    public ConstraintLayout fingerPrintLayout;

    public Context context;
    public Intent intent;
    /**
     * Cached copy of the preference; it is reread on every resume, so changes made on the
     * fingerprint screen show up when returning.
     */
    public boolean fingerPrintPaymentOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_setting);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        setupActionBar(paymentSettingActionBar, getString(R.string.payment_setting), "", 2, new PaymentSettingListener(this));
        paymentOrderLayout.setOnClickListener(this);
        fingerPrintLayout.setOnClickListener(this);
        theMethodOfPaymentCl.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to false, so a missing preference reads as off.
        fingerPrintPaymentOpened = appPrefs.getBoolean("fingerPrintPaymentOpened", false);
        if (fingerPrintPaymentOpened) {
            fingerPrintStatusTv.setText(getString(R.string.with_on));
        } else {
            fingerPrintStatusTv.setText(getString(R.string.with_off));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_order_layout:
                // The launching intent is reused, so its extras travel to each started screen.
                intent.setClass(context, PaymentOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.fingerPrint_layout:
                if (fingerprintManager.hasFingerprint()) {
                    intent.setClass(context, FingerPrintSettingActivity.class);
                    // This extra stays on the shared intent, so any row tapped afterwards also
                    // carries forPayment=true.
                    intent.putExtra("forPayment", true);
                    startActivity(intent);
                } else {
                    // With no enrolled fingerprint, the dialog's neutral button is handled by
                    // PaymentSettingsOpenListener.
                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                    dialogBuilder.setTitle(getString(R.string.has_no_finger_print));
                    dialogBuilder.setNeutralButton(getString(R.string.go_to_open), new PaymentSettingsOpenListener(this));
                    dialogBuilder.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.button_bg_yellow));
                    dialogBuilder.show();
                }

                break;
            case R.id.the_method_of_payment_cl:
                intent.setClass(context, TheMethodOfPaymentActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
