package app.pay.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PayMentActivity;

import java.util.Map;

import app.firmware.SwipeController;
import app.firmware.SwiperManager;
import app.pay.core.model.FirmwareModel;
import app.pay.core.model.impl.FirmwareModelImpl;
import app.pay.net.contract.PayCallbackE;
import app.pay.password.PayCallback;
import device.tasks.callback.SwiperController;

/**
 * The DongLian (DC) reader's presenter: loads the terminal and merchant numbers, the main key and
 * the working keys into the reader, reads the card for a payment and hands it to the screen with
 * the PIN block. The reader's answers come to its SwiperController, which also posts each one to
 * the screen's handler as the numbered message the screens show (1001 connected, 1002 connect
 * failed, 1004 disconnected, 1007 error text, 1009 reader information, 1010 PIN block, 1012 main
 * key, 1013 working keys, 1015 terminal and merchant numbers, 1016 firmware done, 1017 firmware
 * progress).
 *
 * @param <T> the reader manager the screen holds (a SwiperManager)
 */
public class KeyLoaderImpl<T> extends PayPresenter implements PayCallbackE {

    public final PayCallback view;
    public final Context context;
    public final Handler handler;
    /** 0 on the reader screen (keys), 1 on the payment, signature and device screens. */
    public final int mode;
    public T swiper;
    public T dcDevice;
    public FirmwareModel firmwareModel = new FirmwareModelImpl();

    public String sn = "";
    public String mac = "";
    public String key = "";
    public String tpk = "";
    public String tak = "";
    public String tdk = "";
    public String merchantId = "";
    public String version = "";
    public int updateImportant;

    public int amount;
    public int cardKind;
    public String cardNo = "";
    public String track2 = "";
    public String track3 = "";
    public String expiry = "";
    public String icData = "";
    public String pinBlock = "";

    public final SwiperController callback = new SwiperController() {
        @Override
        public void close() {
            post(1001, null);
        }

        @Override
        public void startScan() {
            post(1002, null);
        }

        @Override
        public void disconnect() {
            post(1004, null);
        }

        @Override
        public void setError(int code, String message) {
            post(1007, code + "  " + message);
            view.showNotice(111111, message);
        }

        @Override
        public void onResult(Map<String, String> info) {
            post(1009, info);
        }

        /** The card read for the payment. */
        @Override
        public void onTransaction(Map<String, String> card) {
            if (card == null || TextUtils.isEmpty(card.get("CARDNUMBER"))) {
                view.showNotice(123456, context.getString(R.string.loop_01));
                return;
            }
            cardNo = card.get("CARDNUMBER");
            cardKind = "1".equals(card.get("ICCARDFLAG")) ? 0 : 1;
            track2 = valueOf(card.get("TRACK2"));
            track3 = valueOf(card.get("TRACK3"));
            expiry = valueOf(card.get("EXPIRED"));
            icData = valueOf(card.get("TAG59"));
            cardNumber = cardNo;
            view.dismissProgress();
            if (view instanceof PayMentActivity) {
                view.showConfirm(50, cardNo, "", true);
            } else {
                submitCardData();
            }
        }

        /** The PIN block the cardholder entered. */
        @Override
        public void sendCommand(String pin) {
            post(1010, pin);
            pinBlock = valueOf(pin);
            submitCardData();
        }

        @Override
        public void sendText(String macValue) {
            post(1011, macValue);
        }

        /** The terminal and merchant numbers are written: the main key follows. */
        @Override
        public void setEnabled(boolean written) {
            post(1015, written);
            if (written) {
                manager().importMainKey(key);
            } else {
                view.showNotice(111111, context.getString(R.string.precat));
            }
        }

        /** The main key is loaded: the working keys follow. */
        @Override
        public void setConnected(boolean loaded) {
            post(1012, loaded);
            if (loaded) {
                querySignState(sn);
                loadWorkKey(sn, tpk, tak, tdk);
            } else {
                view.showNotice(111111, context.getString(R.string.precat));
            }
        }

        /** The working keys are loaded: the reader signs in. */
        @Override
        public void setDebug(boolean loaded) {
            post(1013, loaded);
            if (loaded) {
                querySign(sn);
            } else {
                view.showNotice(111111, context.getString(R.string.last_01));
            }
        }

        @Override
        public void setTimeout(int percent) {
            post(1017, percent);
        }

        @Override
        public void release() {
            post(1016, null);
        }

        @Override
        public void onFinish(Map<String, String> codes) {
            post(1014, codes);
        }

        @Override
        public void reset() {
        }
    };

    public KeyLoaderImpl(PayCallback view, Handler handler, T swiper, int mode) {
        super(view);
        this.view = view;
        this.context = (Context) view;
        this.handler = handler;
        this.swiper = swiper;
        this.dcDevice = swiper;
        this.mode = mode;
        // The reader screen (mode 0) has set its own listener, which scans, connects and loads the
        // keys; the presenter's listener takes the reader's answers on the other screens.
        if (mode != 0) {
            SwipeController.swipeListener = callback;
        }
    }

    private SwiperManager manager() {
        return (SwiperManager) swiper;
    }

    private void post(int what, Object obj) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /** Reads the card for this amount (fen) on the reader with this serial number. */
    public void submitPayment(String serialNo, int amount, String remark, String category, String busChannelId) {
        this.serialNo = serialNo;
        this.sn = serialNo;
        this.amount = amount;
        this.pinBlock = "";
        manager().startSwiper(60, amount, 60000L, 0);
    }

    /** Goes on without a PIN (the card check asked for none). */
    public void resumePayment() {
        pinBlock = "";
        submitCardData();
    }

    public void submitCardData() {
        view.dismissProgress();
        view.showPayDetails(cardNo, cardKind, "", pinBlock, track2, icData, expiry, "", "");
    }

    /** Loads the PIN, MAC and track keys (each encrypted with the main key, with its check value). */
    public void loadWorkKey(String serialNo, String pinKey, String macKey, String trackKey) {
        this.sn = serialNo;
        this.tpk = valueOf(pinKey);
        this.tak = valueOf(macKey);
        this.tdk = valueOf(trackKey);
        manager().importWorkingKey(tpk, tak, tdk);
    }

    /** The working keys under the name the signature screen writes them by. */
    public void writeWorkKeys(String serialNo, String pinKey, String macKey, String trackKey) {
        loadWorkKey(serialNo, pinKey, macKey, trackKey);
    }
}
