/*
 * Shows the NFC payment entry screen and resolves the device identifier that goes with the payment
 * request. The launching intent's "type" extra picks the mode. In mode 1 the identifier comes from
 * the intent. In mode 0 it is read from the telephony service, with fallbacks, and shown on
 * screen. The confirm button is wired in the ViewBinding class; in mode 0 it asks the presenter
 * for the pay business status. onSuccess then forwards that status, the identifier and any serial
 * number already received to MobileNFCPaymentActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.GetPosSerialNumber;

import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayPresenter;
import app.view.listener.MobileNfcFinishListener;

import java.lang.reflect.Method;

public class MobileNfcActivity extends BaseActivity {
    /**
     * Created in onCreate as a PayPresenter. The confirm button's click handler casts it back to
     * PayPresenter to start the status request.
     */
    public BasePresenter presenter;
    @BindView(R.id.mobile_nfc_new_action_bar)
    public ActionBarView mobileNfcNewActionBar;
    @BindView(R.id.Title_tv)
    public TextView TitleTv;
    @BindView(R.id.mobile_nfc_tv)
    public TextView mobileNfcTv;

    /**
     * Null on a device without NFC hardware. The confirm handler then skips the enable-NFC dialog.
     */
    public NfcAdapter nfcAdapter;
    /**
     * The launching intent. onSuccess reuses this same object to start the payment screen, so
     * every extra it arrived with is forwarded too.
     */
    public Intent intent;
    public String imei;
    /**
     * 0 when the "type" extra is absent. It decides both how imei is obtained and whether the
     * confirm button sends a request.
     */
    public int pageType;
    public Context context;
    /**
     * Set only when a GetPosSerialNumber result arrives, and null until then.
     */
    public String serialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_nfc);
        ButterKnife.bind(this);

        intent = getIntent();
        context = this;

        // getDefaultAdapter returns null when the device has no NFC, which is the case the confirm
        // handler tests for.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        presenter = new PayPresenter(this);

        // Read from app preferences with a default of 0.
        final int posType = appPrefs.getInt("mobile_pos_type", 0);
        pageType = intent.getIntExtra("type", 0);
        if (pageType == 1) {
            imei = intent.getStringExtra("type");
        }

        if (pageType == 1) {
            TitleTv.setText("");
        }

        if (pageType == 0) {
            // "phone" is the system service name for TelephonyManager.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            String deviceId;
            // Pick an IMEI from the SIM slots, falling back to ANDROID_ID, or to the legacy device id on failure
            try {
                // getImei(int) is looked up by reflection. If it is absent or throws, for example
                // on an older platform or without the needed permission, control jumps to the
                // catch block below.
                Method getImei = telephonyManager.getClass().getMethod("getImei", int.class);
                deviceId = (String) getImei.invoke(telephonyManager, 0);
                String secondImei = (String) getImei.invoke(telephonyManager, 1);
                // If slot 1 has no IMEI, slot 0's value is kept. If slot 0 is also empty, the
                // Settings.System "android_id" value is used, and failing that an empty string.
                if (TextUtils.isEmpty(secondImei)) {
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = Settings.System.getString(context.getContentResolver(), "android_id");
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = "";
                        }
                    }
                } else if (!TextUtils.isEmpty(deviceId)) {
                    // With both slots filled, the lexicographically smaller IMEI wins, so the
                    // choice does not depend on slot order. For example, slot 0 "352" and slot 1
                    // "351" give compareTo > 0, so "351" is used.
                    if (deviceId.compareTo(secondImei) > 0) {
                        deviceId = secondImei;
                    }
                } else {
                    // Slot 1 has a value but slot 0 is empty. The slot 1 value is not used; the
                    // code falls back to android_id instead.
                    deviceId = Settings.System.getString(context.getContentResolver(), "android_id");
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Second fallback: the single-SIM getDeviceId. If that also throws, android_id
                    // is read, with no empty-string default on this path.
                    deviceId = telephonyManager.getDeviceId();
                } catch (Exception refused) {
                    deviceId = Settings.System.getString(context.getContentResolver(), "android_id");
                }
            }
            imei = deviceId;
            // Concatenating with a string turns a null imei into the text "null" rather than
            // throwing.
            mobileNfcTv.setText("" + imei);
        }

        setupActionBar(mobileNfcNewActionBar, getString(R.string.pos_type), "", 2, new MobileNfcFinishListener(this));
    }

    /**
     * The presenter's results all arrive here, and the result type picks the branch. Any other
     * result is ignored.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof GetPayBusinessStatus) {
            hideLoading();

            // The status payload travels as a Serializable extra under
            // "getPayBusinessStatusDataBean", so the payment screen must read it under that key.
            final GetPayBusinessStatus.DataBean getPayBusinessStatusDataBean = ((GetPayBusinessStatus) result).getData();
            final Bundle extras = new Bundle();
            extras.putSerializable("getPayBusinessStatusDataBean", getPayBusinessStatusDataBean);
            intent.putExtras(extras);
            // If the serial number response has not arrived yet, null is passed under
            // "serialNumber".
            intent.putExtra("serialNumber", serialNumber);
            intent.putExtra("imei", imei);
            // setClass retargets the same intent object that getIntent returned, so the intent
            // this activity was started with now names MobileNFCPaymentActivity.
            intent.setClass(context, MobileNFCPaymentActivity.class);
            startActivity(intent);

        } else if (result instanceof GetPosSerialNumber) {
            final GetPosSerialNumber.DataBean getPosSerialNumberDataBean = ((GetPosSerialNumber) result).getData();
            // A serial number response without data leaves any earlier serialNumber unchanged.
            if (getPosSerialNumberDataBean == null) return;
            serialNumber = getPosSerialNumberDataBean.getSerialNumber();
        }
    }
}
