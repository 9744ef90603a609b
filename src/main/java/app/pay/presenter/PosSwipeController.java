package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;

import java.util.HashMap;
import java.util.Map;

import app.pay.main.presenter.SwipePresenter;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.DevicePrintCallback;
import app.pay.password.PayCallback;
import app.pos.bluetooth.PosBlueManager;
import app.pos.swipe.CSwipeController;
import app.pos.swipe.DeviceCallback;
import app.pos.swipe.SwipeCallback;
import app.pos.sdk.core.util.BleLogUtil;
import app.pos.util.FrameBuilder;
import app.shared.text.util.StringBuilders;

public class PosSwipeController extends PayPresenter implements SwipePresenter {
    public String icData;
    public Context context;
    public String macKey;
    public DeviceCallback posSwipe;
    public DevicePrintCallback paymentView;
    public SwipeListener listener;
    public PayCallback view;
    public String errorMessage;
    public String orderNo, swipeCardNumber, cardInfo, track2, expiryDate, cardSequence, mac, masterKey, pinKey, tdkKey, transactionId, remark;
    public int cardType;
    public String encryptedPin;
    public int inputMode;
    public boolean retryFlag;
    public String pendingMessage;
    /** The reader picked on the device screen, its channel and sign-in state. */
    public String macAddress = "";
    public String busChannelId = "";
    public String sn = "";
    public boolean writedKeyG;
    public String signinTime = "";

    public PosSwipeController(PayCallback other, DeviceCallback cSwipeController) {
        super(other);
        this.posSwipe = null;
        this.paymentView = null;
        this.listener = null;
        this.listener = new SwipeListener();
        this.view = null;
        this.orderNo = "";
        this.swipeCardNumber = "";
        this.cardInfo = "";
        this.cardType = 0;
        this.encryptedPin = "";
        this.track2 = "";
        this.icData = "";
        this.expiryDate = "";
        this.cardSequence = "";
        this.mac = "";
        this.masterKey = "";
        this.pinKey = "";
        this.macKey = "";
        this.tdkKey = "";
        this.transactionId = "";
        this.remark = "";
        this.retryFlag = false;
        this.pendingMessage = "";
        this.posSwipe = cSwipeController;
        this.context = (Context) other;
        this.view = other;
        this.paymentView = (DevicePrintCallback) other;
        ((CSwipeController) cSwipeController).controller.callback = this.listener;
    }

    public class SwipeListener implements SwipeCallback {

        /** The presenter this listener reports to. */
        public final PosSwipeController presenter = PosSwipeController.this;

        @Override // app.pos.swipe.SwipeCallback
        public void onError(int code) {
            if (code != 10001) {
                switch (code) {
                    case 1002:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1003:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1004:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1005:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1006:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1007:
                        PosSwipeController.this.errorMessage = "设备正在通信中";
                        break;
                    case 1008:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1009:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    case 1010:
                        PosSwipeController.this.errorMessage = "";
                        break;
                    default:
                        switch (code) {
                            case 2000:
                                PosSwipeController.this.errorMessage = "";
                                break;
                            case 2001:
                                PosSwipeController.this.errorMessage = "";
                                break;
                            case 2002:
                                PosSwipeController.this.errorMessage = "";
                                break;
                            case 2003:
                                PosSwipeController.this.errorMessage = "蓝牙没有打开";
                                break;
                            default:
                                PosSwipeController.this.errorMessage = "";
                                break;
                        }
                }
            } else {
                PosSwipeController.this.errorMessage = "";
            }
            if (code == 1011) {
                PosSwipeController.this.view.showNotice(123456, PosSwipeController.this.context.getString(R.string.loop_01));
            } else if (code == 1008) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else if (code == 1002) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else if (code == 1003) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else if (code == 1004) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else if (code == 1005) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else if (code == 1001) {
                PosSwipeController.this.view.showNotice(123456, "操作有误,请重新收款");
            } else {
                PosSwipeController.this.view.showNotice(111111, PosSwipeController.this.errorMessage);
            }
        }

        @Override // app.pos.swipe.SwipeCallback
        public void onCancel(int type) {
            if (type == 1) {
                PosSwipeController.this.view.showNotice(123456, PosSwipeController.this.context.getString(R.string.page_cancelinputpin));
            } else {
                PosSwipeController.this.view.showNotice(123456, PosSwipeController.this.context.getString(R.string.cancelsia));
            }
        }

        @Override // app.pos.swipe.SwipeCallback
        public void onSwipeResult(Map<String, String> map) {
            PosSwipeController.this.swipeCardNumber = map.get("cardNumber");
            PosSwipeController.this.track2 = map.get("track2");
            map.get("");
            map.get("track3");
            map.get("");
            map.get("iccardFlag");
            String cardFlag = map.get("iccardFlag");
            PosSwipeController.this.icData = map.get("ICData");
            map.get("needPin");
            PosSwipeController.this.cardSequence = map.get("cardSN");
            PosSwipeController.this.expiryDate = map.get("expired");
            if (cardFlag.equals("1")) {
                PosSwipeController.this.cardInfo = "";
                PosSwipeController.this.cardType = 0;
            } else if (cardFlag.equals("2")) {
                PosSwipeController.this.cardInfo = "";
                PosSwipeController.this.cardType = 1;
            } else if (cardFlag.equals("3")) {
                PosSwipeController.this.cardInfo = "";
                PosSwipeController.this.cardType = 1;
            }
            PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(PosSwipeController.this.context, "posCustData");
            if (custDataBean != null) {
                PosSwipeController.this.view.showConfirm(custDataBean.getTimeout(), PosSwipeController.this.swipeCardNumber, PosSwipeController.this.cardInfo, custDataBean.isNeedPin());
            } else {
                PosSwipeController.this.view.showConfirm(50, PosSwipeController.this.swipeCardNumber, PosSwipeController.this.cardInfo, true);
            }
        }
    }

    public void startSwipe(String serialNo, int amount, String merchantNo, String terminalNo, String orderNo) {
        this.orderNo = orderNo;
        PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(this.context, "posCustData");
        if (custDataBean != null) {
            String inputType = custDataBean.getInputType();
            if ("".equals(inputType)) {
                this.inputMode = 3;
            } else if ("".equals(inputType)) {
                this.inputMode = 5;
            } else if ("".equals(inputType)) {
                this.inputMode = 6;
            } else if ("".equals(inputType)) {
                this.inputMode = 7;
            } else if ("".equals(inputType)) {
                this.inputMode = 1;
            } else if ("".equals(inputType)) {
                this.inputMode = 2;
            } else if ("".equals(inputType)) {
                this.inputMode = 4;
            }
            app.pos.swipe.PosSwipeController core = ((CSwipeController) this.posSwipe).controller;
            // Modes outside 1..7 fall back to mode 3
            if (this.inputMode >= 1 && this.inputMode <= 7) {
                core.cardInputMode = this.inputMode;
            } else {
                core.cardInputMode = 3;
            }
            ((CSwipeController) this.posSwipe).startSwipe(new Integer(2), MoneyFormatter.format(amount), (long) custDataBean.getTimeout());
            return;
        }
        ((CSwipeController) this.posSwipe).startSwipe(new Integer(2), MoneyFormatter.format(amount), 20L);
    }

    public void submitCardData() {
        this.view.dismissProgress();
        this.view.showPayDetails(this.swipeCardNumber, this.cardType, this.cardInfo, this.encryptedPin, this.track2, this.icData, this.expiryDate, this.cardSequence, this.mac);
    }

    public void verifyKeys(String serialNo, String pinKey, String macKey, String tdkKey) {
        if (((CSwipeController) this.posSwipe).importWKey(pinKey, macKey, tdkKey)) {
            querySign(this.transactionId);
        } else {
            this.view.showNotice(111111, this.context.getString(R.string.page_pinmk) + this.errorMessage);
        }
    }

    public void processSwipe(String terminalNo, String merchantNo, String masterKey, String pinKey, String macKey, String tdkKey, String transactionId) {
        this.masterKey = masterKey;
        this.pinKey = pinKey;
        this.macKey = macKey;
        this.tdkKey = tdkKey;
        if (!TextUtils.isEmpty(transactionId)) {
            this.transactionId = transactionId;
        }
        app.pos.swipe.PosSwipeController core = ((CSwipeController) this.posSwipe).controller;
        BleLogUtil.log("POSCSwipeController", "enter setMerTerNum ......");
        boolean busy = core.isBusy();
        boolean keyImported = false;
        boolean merTerSet;
        // Sends merchant and terminal numbers to the device
        if (!busy) {
            if (merchantNo != null && terminalNo != null) {
                core.busy = true;
                PosBlueManager blueManager = core.blueManager;
                BleLogUtil.log("POSBlueManager", "");
                HashMap<String, String> result = new HashMap<>();
                if (!blueManager.connected) {
                    result.put("0000", "0004");
                    merTerSet = false;
                } else {
                    blueManager.prepare();
                    blueManager.command = FrameBuilder.build('\u0002', '\u0083', '\t',
                            BleLogUtil.hexToBytes(blueManager.tlv("01", BleLogUtil.bytesToHex(BleLogUtil.stringToBytes(merchantNo + terminalNo)))), '\u0003');
                    StringBuilder builder = StringBuilders.newBuilder("send::");
                    StringBuilders.appendAndLog(blueManager.command, builder, "POSBlueManager");
                    byte[] response = blueManager.sendAndReceive(blueManager.command, 0);
                    BleLogUtil.log("POSBlueManager",
                            StringBuilders.newBuilder("receiveRes::").append(BleLogUtil.bytesToHex(response)).toString());
                    merTerSet = blueManager.checkResponse(response, '\u0083', '\t');
                }
                core.busy = false;
            } else {
                ((SwipeListener) core.callback).onError(1009);
                merTerSet = false;
            }
        } else {
            merTerSet = false;
        }
        if (merTerSet) {
            if (TextUtils.isEmpty(this.masterKey)) {
                this.paymentView.showNotice(111111, this.context.getString(R.string.page_mk));
                return;
            }
            String key = this.masterKey;
            app.pos.swipe.PosSwipeController keyCore = ((CSwipeController) this.posSwipe).controller;
            BleLogUtil.log("POSCSwipeController", "enter importMKey ......");
            // Imports the master key into the device
            if (!keyCore.isBusy()) {
                int keyLength;
                byte[] keyData;
                if (key != null) {
                    keyLength = key.length() / 2;
                    keyData = BleLogUtil.hexToBytes(key);
                } else {
                    keyData = null;
                    keyLength = 0;
                }
                if (keyLength == 0) {
                    ((SwipeListener) keyCore.callback).onError(1009);
                } else {
                    byte[] keyBytes = new byte[keyLength];
                    if (keyLength != 0) {
                        System.arraycopy(keyData, 0, keyBytes, 0, keyLength);
                    }
                    keyCore.busy = true;
                    PosBlueManager keyManager = keyCore.blueManager;
                    if (!keyManager.connected) {
                        keyImported = false;
                    } else {
                        keyManager.prepare();
                        keyManager.command = FrameBuilder.build('\u0002', '\u0082', '\0',
                                BleLogUtil.hexToBytes(keyManager.tlv("01", BleLogUtil.bytesToHex(keyBytes))
                                        + keyManager.tlv("02", BleLogUtil.bytesToHex(BleLogUtil.stringToBytes("")))), '\u0003');
                        StringBuilder builder = StringBuilders.newBuilder("send::");
                        StringBuilders.appendAndLog(keyManager.command, builder, "POSBlueManager");
                        byte[] response = keyManager.sendAndReceive(keyManager.command, 0);
                        BleLogUtil.log("POSBlueManager",
                                StringBuilders.newBuilder("receiveRes::").append(BleLogUtil.bytesToHex(response)).toString());
                        keyImported = keyManager.checkResponse(response, '\u0082', '\0');
                    }
                    keyCore.busy = false;
                }
            }
            if (keyImported) {
                querySignState(this.transactionId);
                if (TextUtils.isEmpty(this.pinKey)) {
                    this.paymentView.showNotice(111111, this.context.getString(R.string.last_01));
                    return;
                } else if (TextUtils.isEmpty(this.macKey)) {
                    this.paymentView.showNotice(111111, this.context.getString(R.string.page_mac));
                    return;
                } else if (TextUtils.isEmpty(this.tdkKey)) {
                    this.paymentView.showNotice(111111, this.context.getString(R.string.s190418005852271));
                    return;
                } else if (((CSwipeController) this.posSwipe).importWKey(this.pinKey, this.macKey, this.tdkKey)) {
                    querySign(this.transactionId);
                    return;
                } else {
                    this.paymentView.showNotice(111111, this.context.getString(R.string.page_pinmk));
                    return;
                }
            } else {
                this.paymentView.showNotice(111111, this.context.getString(R.string.precat));
                return;
            }
        } else {
            this.view.showNotice(111111, "" + terminalNo + "" + merchantNo + "");
        }
    }
}
