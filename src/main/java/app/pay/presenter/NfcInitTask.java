package app.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.vellevan.model.Result;
import com.vellevan.nfctool.NFCTool;

import java.util.concurrent.CountDownLatch;

import app.crypto.DesUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;

/**
 * Starts a phone-NFC payment (MobileNFCPaymentActivity.initNfc, on a thread of its own): the
 * shared NFCTool is made for the payment host the business status named ("mobile_nfc_url" and
 * "mobile_nfc_url_port"), told the card taps of the screen, and the terminal is signed in with the
 * host. The working keys of the sign-in come encrypted with the terminal master key (decodeTmk);
 * then the payment trade of PayState.amount runs here until it ends.
 */
public class NfcInitTask implements Runnable {
    public final PayState payState;
    public final String merId;
    public final String terminalId;
    public final String serialNumber;
    public final String decodeTmk;

    public NfcInitTask(PayState payState, String merId, String terminalId, String serialNumber, String decodeTmk) {
        this.payState = payState;
        this.merId = merId;
        this.terminalId = terminalId;
        this.serialNumber = serialNumber;
        this.decodeTmk = decodeTmk;
    }

    @Override
    public void run() {
        final Activity activity = (Activity) payState.view;
        PrefsHelper prefs = PrefsHelper.getInstance();
        final NFCTool tool = NFCTool.getInstance(payState, prefs.getString("mobile_nfc_url", ""),
                prefs.getInt("mobile_nfc_url_port", 0));
        // The tool is kept across payments; the host is the one named now.
        tool.ip = prefs.getString("mobile_nfc_url", "");
        tool.port = prefs.getInt("mobile_nfc_url_port", 0);
        PayState.nfcTool = tool;
        final CountDownLatch enabled = new CountDownLatch(1);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tool.initNFC(activity);
                enabled.countDown();
            }
        });
        try {
            enabled.await();
        } catch (InterruptedException e) {
            return;
        }
        if (!tool.nfcStatus) {
            return;
        }

        Result signIn = tool.checkIn(PayState.tradeData(merId, terminalId, serialNumber, "0"));
        if (signIn == null) {
            payState.notice(PayState.SIGN_IN_RETRY, "签到失败");
            return;
        }
        if (!"00".equals(signIn.getRespCode())) {
            payState.notice(PayState.SIGN_IN_FAILED, signIn.getRespMsg());
            return;
        }
        if (!TextUtils.isEmpty(signIn.macKey)) {
            payState.macKey = DesUtils.decryptLegacy(decodeTmk, signIn.macKey);
        }
        if (!TextUtils.isEmpty(signIn.pinKey)) {
            payState.pinKey = DesUtils.verifyAndDecrypt(decodeTmk, signIn.pinKey);
        }
        Logger.log(payState.tag, "signed in; paying " + PayState.amount);
        payState.pay(PayState.tradeData(merId, terminalId, serialNumber, PayState.amount));
    }
}
