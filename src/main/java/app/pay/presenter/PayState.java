package app.pay.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vellevan.interfaces.NFCToolListener;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;
import com.vellevan.nfctool.NFCTool;

import app.pay.net.contract.PayCallbackK;
import app.pay.password.PayCallback;
import app.util3.AppUtils;
import app.util3.Logger;

/**
 * 手机NFC收款的共享状态: the flags the NFC payment screens, the password dialog and the signature
 * screen set while a payment runs (left, cancelled, dismissed, confirmed, with their kinds, and the
 * signature file). HomeActivity resets them before it opens a new NFC payment.
 * <p>
 * It is also the phone-NFC payment presenter (getInstance): a PayPresenter for the screen's
 * requests that drives the shared NFCTool. NfcInitTask signs the terminal in with the payment host
 * and starts the payment trade; the tool reads the card that is tapped (the screen hands the NFC
 * intents to nfcTool), the card number goes to the screen (notice {@link #CARD_READ}), and the
 * trade waits in {@link #onInputPin} until the screen confirms (confirmed: mode 2 without a PIN,
 * mode 1 with the PIN typed into the password dialog) or drops the payment (dismissed, isExit,
 * isCanceled). The host's answer goes to the screen's goToNFCMobilePay, which keeps it in
 * {@link #answer} for the cardholder's signature; a failure goes to notice {@link #TRADE_FAILED}.
 */
public class PayState extends PayPresenter implements PayCallbackK, NFCToolListener {

    /** The notices the phone-NFC screen handles (MobileNFCPaymentActivity.showNotice). */
    public static final int CARD_READ = 147258369, PROGRESS = 222222, SIGN_IN_RETRY = 987654321,
            SIGN_IN_FAILED = 969696, TRADE_FAILED = 121456;
    /** confirmed's modes: the PIN typed into the password dialog, or paying without one. */
    public static final int MODE_PIN = 1, MODE_NO_PIN = 2;

    public static volatile boolean isExit;
    public static int exitType;
    public static volatile boolean dismissed;
    public static int resultCode;
    public static volatile boolean isCanceled;
    public static int cancelType;
    public static volatile boolean confirmed;
    public static volatile int mode;
    public static String signaturePath;
    /** The host's answer to the paid trade (goToNFCMobilePay's arguments), which the signature screen reports once signed. */
    public static String[] answer;
    /** The amount in fen that the screen takes, and the PIN typed for it (mode 1). */
    public static String amount = "0";
    public static volatile String pin;

    public static NFCTool nfcTool;
    /** The trade under way (merchant, terminal, serial and amount); null when none. */
    public static TradeData nfcData;
    public static PayState instance;

    public String tag = "NfcPresenterImpl";
    /** The working keys of the last sign-in, in clear (hex). */
    public String macKey = "";
    public String pinKey = "";

    public PayState(PayCallback view) {
        super(view);
    }

    /** The presenter of this screen (a new one when the screen changed). */
    public static PayState getInstance(PayCallback view) {
        if (instance == null || instance.view != view) {
            instance = new PayState(view);
        }
        return instance;
    }

    public static void reset() {
        isExit = false;
        exitType = 0;
        dismissed = false;
        resultCode = 0;
        isCanceled = false;
        cancelType = 0;
        confirmed = false;
        mode = 0;
        signaturePath = null;
        pin = null;
        answer = null;
    }

    /** Lets the tool, if there is one, see the cards tapped while this activity is in front. */
    public void enableNfc(Activity activity) {
        if (nfcTool != null) {
            nfcTool.initNFC(activity);
        }
    }

    public void startNfc(Context context) {
        enableNfc((Activity) context);
    }

    /**
     * Pays the amount (fen) on the terminal with the working keys given (the screen's own sign-in),
     * on a thread of its own: the tool waits for the card there.
     */
    public void startNfcPay(String serialNumber, String unionMid, String unionTerminalId, String merId,
                            String terminalId, String money, String mcKey, String pinKey) {
        if (!TextUtils.isEmpty(mcKey)) {
            this.macKey = mcKey;
        }
        if (!TextUtils.isEmpty(pinKey)) {
            this.pinKey = pinKey;
        }
        final TradeData data = tradeData(merId, terminalId, serialNumber, money);
        data.setPlatMerchantId(unionMid);
        data.setPlatTermNo(unionTerminalId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                pay(data);
            }
        }).start();
    }

    public static TradeData tradeData(String merId, String terminalId, String serialNumber, String money) {
        TradeData data = new TradeData();
        data.setMerchantId(merId);
        data.setTermNo(terminalId);
        data.setPlatSerNo(serialNumber);
        data.setAmount(money);
        return data;
    }

    /** Runs the payment trade on the calling thread; it returns when the trade has ended. */
    public void pay(TradeData data) {
        nfcData = data;
        confirmed = false;
        dismissed = false;
        isCanceled = false;
        pin = null;
        if (nfcTool != null) {
            nfcTool.pay(data);
        }
    }

    /** A notice for the screen, on its thread. */
    public void notice(final int what, final String text) {
        ((Activity) view).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showNotice(what, text);
            }
        });
    }

    @Override
    public void onNfcEnabled() {
        Logger.log(tag, "onNfcEnabled();");
    }

    @Override
    public void onNfcDisabled() {
        view.showNotice(SIGN_IN_FAILED, "手机NFC未开启,请在设置中打开NFC");
    }

    @Override
    public void onCardDetected() {
        Logger.log(tag, "onCardDetected();");
    }

    @Override
    public void onCancel() {
        nfcData = null;
        notice(TRADE_FAILED, "交易已取消");
    }

    @Override
    public void onMessage(String msg) {
        view.showNotice(PROGRESS, msg);
    }

    @Override
    public void onTrading() {
        view.showNotice(PROGRESS, "交易处理中...");
    }

    @Override
    public void onReadingCard() {
        view.showNotice(PROGRESS, "读卡中,请勿移动银行卡...");
    }

    @Override
    public void onWaitingCard() {
        view.showNotice(PROGRESS, "请将银行卡贴近手机背面");
    }

    @Override
    public void onReSwipeCard() {
        view.showNotice(PROGRESS, "读卡失败,请重新贴卡");
    }

    @Override
    public void onReadCardSuccess(String pan) {
        view.showNotice(CARD_READ, pan);
    }

    /**
     * Called on the trade's thread after the card is read: waits for the screen. Gives "" to pay
     * without a PIN, the ISO format-0 PIN block (encrypted with the sign-in's PIN key when there
     * is one) for a typed PIN, or null when the payment was dropped.
     */
    @Override
    public String onInputPin(String pan) {
        while (!confirmed) {
            if (dismissed || isExit || isCanceled || (nfcTool != null && nfcTool.release)) {
                return null;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return null;
            }
        }
        if (mode != MODE_PIN || TextUtils.isEmpty(pin)) {
            return "";
        }
        return pinBlock(pin, pan, pinKey);
    }

    /** ISO 9564 format 0: "0" + length + PIN padded with F, XOR "0000" + the PAN's 12 digits before the check digit. */
    public static String pinBlock(String pin, String pan, String pinKey) {
        String pinField = ("0" + pin.length() + pin + "FFFFFFFFFFFFFFFF").substring(0, 16);
        String digits = pan.length() > 13 ? pan.substring(pan.length() - 13, pan.length() - 1)
                : ("000000000000" + pan.substring(0, Math.max(0, pan.length() - 1))).substring(Math.max(0, pan.length() - 1));
        byte[] a = AppUtils.hexToBytes(pinField);
        byte[] b = AppUtils.hexToBytes("0000" + digits);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (a[i] ^ b[i]);
        }
        if (!TextUtils.isEmpty(pinKey)) {
            block = AppUtils.desEncrypt(block, AppUtils.hexToBytes(pinKey));
        }
        return AppUtils.bytesToHex(block);
    }

    /** The host's answer: the screen reports a paid trade to the server, any other ends the payment. */
    @Override
    public void onTradeResult(Result result, Result.TradeType type) {
        nfcData = null;
        if (result == null || !"00".equals(result.getRespCode())) {
            view.showNotice(TRADE_FAILED, result == null ? "交易失败" : result.getRespMsg());
            return;
        }
        // The argument order is the one MobileNFCPaymentActivity forwards to reportTransactionResult.
        view.goToNFCMobilePay(result.getRespCode(), result.getAuthCode(), result.getBatchNo(), result.getReferNo(),
                result.getCardNo(), result.getAcq(), result.getAmount(), result.getBalance(), result.getDfRespCode(),
                result.getDfRespMsg(), result.getImageData(), result.getIss(), result.getMacKey(), result.getMerchantId(),
                result.getMerchantName(), result.getPayRespCode(), result.getPinKey(), result.getRespMsg(),
                result.getTermNo(), result.getVoucherNo(), result.getPayRespMsg(), result.getPlatSerNo(),
                result.getSettleDate(), result.getDate(), result.getPlatSerNo());
    }
}
