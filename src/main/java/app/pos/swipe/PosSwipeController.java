/*
 * Connects a Bluetooth card reader, held as a shared PosBlueManager singleton, to a SwipeCallback
 * and the payment presenter behind it. Reader state changes arrive through listener, which turns
 * them into numbered messages for mainHandler. mainHandler then reads device info, turns the raw
 * reply in resMap into a result map with getTrackInfoTLV or getCardResultTLV, hands PIN blocks to
 * the presenter, or reports cancels and errors. Error codes go through errorHandler, which passes
 * a message's what straight to callback.onError. checkResultCode and checkDeviceReady post such
 * messages themselves, so their callers only need to stop when they return a failure.
 */
package app.pos.swipe;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.landicorp.robert.comm.api.DeviceInfo;
import com.mobile.pos.lib.Socket.POSBleDevice;

import com.lorsatix.pay.R;
import app.util3.DateUtils;
import app.pos.bluetooth.PosBlueManager;
import app.pos.log.BleCache;
import app.pos.log.BleLogUtil;
import app.pos.protocol.PosProtocol;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class PosSwipeController {

    public Context context = null;
    /**
     * Most handler cases check callback for null first, but the 1032 case and the error paths of
     * getCardResultTLV and getTrackInfoTLV call it directly, so it must be set before a card is
     * read. Several cases also cast it to the presenter's SwipeListener, so any other
     * implementation fails there with ClassCastException.
     */
    public SwipeCallback callback = null;
    /**
     * One PosBlueManager instance is shared by every controller, and the constructor points its
     * eventListener at this controller's listener.
     */
    public PosBlueManager blueManager = null;
    public BluetoothAdapter bluetoothAdapter = null;

    /**
     * Raw reply from the reader, keyed by two-character tags, with the status code under "0000".
     * It must be filled in before message 1022, 1026, 1032 or 1070 is posted, because those cases
     * parse it.
     */
    public Map<String, String> resMap = null;
    /**
     * Last parsed card result, replaced on each 1022, 1026 or 1070 message and set to null when
     * parsing fails.
     */
    public Map<String, String> resultMap = null;
    /**
     * True while a blocking reader call runs, and checkDeviceReady reports error 1007 while it is
     * set. Messages 1002, 1003, 1004, 1022, 1026, 1032 and 1070 clear it.
     */
    public boolean busy = false;

    public int status = 0;

    public String track = "";
    /**
     * Set to 1, 2 or 3 when message 1022, 1026 or 1070 produces a result; a failed parse leaves
     * the previous value.
     */
    public char cardType = 0;
    public String cardNumber = "";
    public Thread workerThread;

    /**
     * Turns reader connection and scan callbacks into mainHandler messages, so that handling them
     * runs on mainHandler's Looper thread.
     */
    public PinCallback listener = new PinCallback() {

        // State 1 posts 1063 carrying the device, state 0 posts 1064, and any other state is
        // ignored.
        public void onStateChanged(int state, POSBleDevice bleDevice) {
            BleLogUtil.log("POSCSwipeController", "state::" + state);
            if (state == 1) {
                if (PosSwipeController.this.mainHandler != null) {
                    // A fresh Message is built because 1063 needs the device in obj; the other
                    // codes are sent as empty messages.
                    Message message = new Message();
                    message.what = 1063;
                    message.obj = bleDevice;
                    PosSwipeController.this.mainHandler.sendMessage(message);
                }
            } else if (state == 0 && PosSwipeController.this.mainHandler != null) {
                PosSwipeController.this.mainHandler.sendEmptyMessage(1064);
            }

        }

        // Scan state 0 posts 1002, 1 posts 1001, which starts the device-info query, and any other
        // value posts 1004; 1002 and 1004 only clear busy.
        public void onScanStateChanged(int state, POSBleDevice bleDevice) {
            BleLogUtil.log("POSCSwipeController", "state::" + state);
            if (state == 0) {
                if (PosSwipeController.this.mainHandler != null) {
                    PosSwipeController.this.mainHandler.sendEmptyMessage(1002);
                }
            } else if (state == 1) {
                if (PosSwipeController.this.mainHandler != null) {
                    PosSwipeController.this.mainHandler.sendEmptyMessage(1001);
                }
            } else if (PosSwipeController.this.mainHandler != null) {
                PosSwipeController.this.mainHandler.sendEmptyMessage(1004);
            }

        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the controller, so
     * construction must happen on a thread with a Looper, and every case below runs on that
     * thread.
     */
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes not matched here fall into the nested switch under default; codes matched by
            // neither switch are dropped.
            switch (msg.what) {
                case 1001: {
                    if (PosSwipeController.this.callback != null) {
                        // The controller used below is read from the presenter's posSwipe rather
                        // than taken as this. The casts require callback to be a SwipeListener and
                        // posSwipe to be a CSwipeController.
                        app.pay.presenter.PosSwipeController presenter = ((app.pay.presenter.PosSwipeController.SwipeListener) PosSwipeController.this.callback).presenter;
                        PosSwipeController controller = ((CSwipeController) presenter.posSwipe).controller;
                        BleLogUtil.log("POSCSwipeController", "enter getDeviceInfo ......");
                        Map<String, String> deviceInfo = null;
                        // checkDeviceReady returns false only when the reader is connected and
                        // idle. Otherwise it has already posted 1003 or error 1007, deviceInfo
                        // stays null and the case ends.
                        if (!controller.checkDeviceReady()) {
                            // busy is held for the blocking getDeviceInfo call so an overlapping
                            // request gets error 1007, and finally clears it even if the call
                            // throws.
                            controller.busy = true;
                            BleLogUtil.log("POSCSwipeController", "enter getDeviceInfo ......" + controller.busy);
                            try {
                                HashMap<String, String> info = (HashMap<String, String>) controller.blueManager.getDeviceInfo();
                                // Tags "08" and "09" are forced to non-null, defaulting to an
                                // empty string when the reader left them out.
                                info.put("08", info.get("08") != null ? info.get("08") : "");
                                info.put("09", info.get("09") != null ? info.get("09") : "");
                                // Only a "0000" status keeps the info. Any other status leaves
                                // deviceInfo null after checkResultCode posts whatever message
                                // that code maps to.
                                if (controller.checkResultCode(info.get("0000"))) {
                                    deviceInfo = info;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                controller.busy = false;
                            }
                        }
                        if (deviceInfo == null) {
                            break;
                        }
                        // Tag "06" of the device info becomes the presenter's transactionId, which
                        // is passed to showPrintStatus below.
                        presenter.transactionId = deviceInfo.get("06");
                        PosBlueManager manager = ((CSwipeController) presenter.posSwipe).controller.blueManager;
                        // If the connected reader's address matches presenter.remark, the flow
                        // goes on to the print status; otherwise it reconnects to that address
                        // with argument 20L.
                        if ((manager.connected ? manager.connectedDevice : null).getAddress().equals(presenter.remark)) {
                            // TextUtils.isEmpty already covers both null and "", so any empty
                            // pendingMessage goes straight to showPrintStatus.
                            if (!TextUtils.isEmpty(presenter.pendingMessage) && !presenter.pendingMessage.equals("")) {
                                try {
                                    // Only an expired pendingMessage with retryFlag set stops the
                                    // loading view instead of showing print status. A
                                    // ParseException from DateUtils.isExpired shows nothing at
                                    // all.
                                    if (DateUtils.isExpired(presenter.pendingMessage)) {
                                        if (presenter.retryFlag) {
                                            presenter.paymentView.setLoading(false);
                                        } else {
                                            presenter.paymentView.showPrintStatus(presenter.transactionId, presenter.remark, presenter.orderNo);
                                        }
                                    } else {
                                        presenter.paymentView.showPrintStatus(presenter.transactionId, presenter.remark, presenter.orderNo);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                presenter.paymentView.showPrintStatus(presenter.transactionId, presenter.remark, presenter.orderNo);
                            }
                        } else {
                            ((CSwipeController) presenter.posSwipe).connectDevice(presenter.remark, 20L);
                        }
                    }
                    break;
                }
                // 1002, 1003 and 1004 only release busy so that a later command can start.
                case 1002:
                    PosSwipeController.this.busy = false;
                    break;
                case 1003:
                    PosSwipeController.this.busy = false;
                    break;
                case 1004:
                    PosSwipeController.this.busy = false;
                    BleLogUtil.log("POSCSwipeController", "POSConstant.STATE_DISCONNECTED");
                    break;
                // Message 1006 is reported to the callback as error code 1008.
                case 1006:
                    if (PosSwipeController.this.callback != null) {
                        PosSwipeController.this.callback.onError(1008);
                    }
                    break;
                case 1022:
                    PosSwipeController.this.busy = false;
                    // getTrackInfoTLV returns null after reporting its own failure, and in that
                    // case no result is delivered and cardType keeps its old value.
                    PosSwipeController.this.resultMap = PosSwipeController.this.getTrackInfoTLV(PosSwipeController.this.resMap);
                    if (PosSwipeController.this.resultMap != null) {
                        PosSwipeController.this.cardType = 1;
                        // This path marks the result with "cradType" "1" and "iccardFlag" "1". The
                        // 1026 path uses "0" and "2", and the 1070 path uses "0" and "3".
                        PosSwipeController.this.resultMap.put("cradType", "1");
                        PosSwipeController.this.resultMap.put("iccardFlag", "1");
                        if (PosSwipeController.this.callback != null) {
                            PosSwipeController.this.callback.onSwipeResult(PosSwipeController.this.resultMap);
                        }
                    }
                    break;
                case 1026:
                    PosSwipeController.this.busy = false;
                    // Same flow as 1022, but parsed with getCardResultTLV, which also fills ICData
                    // and needPin from tag "06".
                    PosSwipeController.this.resultMap = getCardResultTLV(PosSwipeController.this, PosSwipeController.this.resMap);
                    if (PosSwipeController.this.resultMap != null) {
                        PosSwipeController.this.cardType = 2;
                        PosSwipeController.this.resultMap.put("cradType", "0");
                        PosSwipeController.this.resultMap.put("iccardFlag", "2");
                        if (PosSwipeController.this.callback != null) {
                            PosSwipeController.this.callback.onSwipeResult(PosSwipeController.this.resultMap);
                        }
                    }
                    break;
                case 1032: {
                    PosSwipeController.this.busy = false;
                    // PIN results are read straight from resMap: tag "01" equal to "00" means
                    // cancel, otherwise tag "02" holds the PIN block. A null "01" ends the case
                    // without any callback.
                    Map<String, String> pinResult = PosSwipeController.this.resMap;
                    BleLogUtil.log("POSCSwipeController", "dealPinBlockForListener...");
                    if (pinResult == null) {
                        PosSwipeController.this.callback.onError(10001);
                    } else if (PosSwipeController.this.checkResultCode(pinResult.get("0000"))) {
                        String state = pinResult.get("01");
                        if (state != null) {
                            if (state.equals("00")) {
                                PosSwipeController.this.callback.onCancel(1);
                            } else {
                                String pinBlock = pinResult.get("02");
                                if (pinBlock == null) {
                                    PosSwipeController.this.callback.onError(10001);
                                } else {
                                    app.pay.presenter.PosSwipeController presenter = ((app.pay.presenter.PosSwipeController.SwipeListener) PosSwipeController.this.callback).presenter;
                                    // an all-F block means no PIN was entered
                                    if (pinBlock.equals("FFFFFFFFFFFFFFFF")) {
                                        presenter.encryptedPin = "";
                                    } else {
                                        presenter.encryptedPin = pinBlock;
                                    }
                                    // submitCardData is called only after encryptedPin has been
                                    // set from this reply.
                                    presenter.submitCardData();
                                }
                            }
                        }
                    }
                    break;
                }
                case 1063: {
                    BleLogUtil.log("POSCSwipeController", "POSConstant.STATE_SCAN_SUCCESS");
                    // obj must be the POSBleDevice put there by listener.onStateChanged; anything
                    // else is ignored.
                    if (PosSwipeController.this.callback != null && msg.obj != null && msg.obj instanceof POSBleDevice) {
                        POSBleDevice device = (POSBleDevice) msg.obj;
                        app.pay.presenter.PosSwipeController presenter = ((app.pay.presenter.PosSwipeController.SwipeListener) PosSwipeController.this.callback).presenter;
                        String address = device.getAddress();
                        String deviceName = device.getDeviceName();
                        // The device's name and address are copied into a DeviceInfo, with the
                        // address as its identifier, because that is the type
                        // paymentView.onDeviceReady takes.
                        DeviceInfo info = new DeviceInfo();
                        info.setName(deviceName);
                        info.setIdentifier(address);
                        presenter.paymentView.onDeviceReady(info);
                    }
                    break;
                }
                case 1064:
                    BleLogUtil.log("POSCSwipeController", "POSConstant.STATE_SCAN_OVER");
                    break;
                default:
                    switch (msg.what) {
                        case 1068: {
                            if (PosSwipeController.this.callback != null) {
                                app.pay.presenter.PosSwipeController presenter = ((app.pay.presenter.PosSwipeController.SwipeListener) PosSwipeController.this.callback).presenter;
                                // Message 1068 is posted by checkResultCode for status "0002" and
                                // shows the yzErr string as a notice.
                                presenter.view.showNotice(123456, presenter.context.getString(R.string.yzErr));
                            }
                            break;
                        }
                        case 1070:
                            PosSwipeController.this.busy = false;
                            // Same as 1026, except that it sets cardType 3 and "iccardFlag" "3".
                            PosSwipeController.this.resultMap = getCardResultTLV(PosSwipeController.this, PosSwipeController.this.resMap);
                            if (PosSwipeController.this.resultMap != null) {
                                PosSwipeController.this.cardType = 3;
                                PosSwipeController.this.resultMap.put("cradType", "0");
                                PosSwipeController.this.resultMap.put("iccardFlag", "3");
                                if (PosSwipeController.this.callback != null) {
                                    PosSwipeController.this.callback.onSwipeResult(PosSwipeController.this.resultMap);
                                }
                            }
                            break;
                        // 1071 reports a cancel with argument 0, while a cancelled PIN entry in
                        // 1032 uses 1.
                        case 1071:
                            if (PosSwipeController.this.callback != null) {
                                PosSwipeController.this.callback.onCancel(0);
                            }
                    }
            }

        }
    };
    /**
     * Forwards the message's what unchanged as the error code, so sendEmptyMessage(10001) ends up
     * as callback.onError(10001). Like mainHandler, it binds to the constructing thread's Looper.
     */
    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PosSwipeController.this.callback != null) {
                PosSwipeController.this.callback.onError(msg.what);
            }
        }
    };

    /**
     * buildTag59 returns an empty string unless this is set.
     */
    public boolean needTlv = false;
    public int retryCount = 3;

    /**
     * The first controller creates the shared PosBlueManager and registers its Bluetooth receiver.
     * Later ones reuse it and only take over eventListener, so reader events reach just the most
     * recently constructed controller.
     */
    public PosSwipeController(Context context) {
        this.context = context;
        PinCallback listener = this.listener;
        // The static context is replaced on every construction, and the receiver registration
        // below goes through it.
        PosBlueManager.context = context;
        if (PosBlueManager.instance == null) {
            BleLogUtil.log("POSBlueManager", "blueManager is null...");
            PosBlueManager.instance = new PosBlueManager();
            BleLogUtil.log("POSBlueManager", "" + PosBlueManager.instance.discovering);
            PosBlueManager manager = PosBlueManager.instance;
            manager.discovering = false;
            manager.protocol = new PosProtocol();
            // A registered receiver is removed before registering again, so that it is not
            // registered a second time on that context.
            if (manager.registered) {
                BleLogUtil.log("POSBlueManager", "unRegistReceive...isRegist::" + manager.registered);
                if (manager.registered) {
                    PosBlueManager.context.unregisterReceiver(manager.bluetoothReceiver);
                }
                manager.registered = false;
            }
            manager.registered = true;
            BleLogUtil.log("POSBlueManager", "regisitBluetoothReceiver...");
            manager.registered = true;
            IntentFilter filter = new IntentFilter();
            // Priority 1000 puts this receiver ahead of lower-priority ones for ordered broadcasts
            // such as pairing requests.
            filter.setPriority(1000);
            filter.addAction("android.bluetooth.device.action.FOUND");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
            filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            filter.addAction("android.bluetooth.device.action.NAME_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            PosBlueManager.context.registerReceiver(manager.bluetoothReceiver, filter);
        }
        PosBlueManager manager = PosBlueManager.instance;
        // Replacing eventListener drops any earlier controller's listener.
        manager.eventListener = listener;
        this.blueManager = manager;
        // getDefaultAdapter returns null on hardware without Bluetooth.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Builds a card result from a reader reply. Status "0000" is required, tag "05" becomes
     * track2, and tag "06" decides IC data and needPin; card number, serial, expiry and TAG59 are
     * then copied. Every failure after the status check calls controller.callback.onError and
     * returns null.
     */
    public static Map getCardResultTLV(PosSwipeController controller, Map data) {
        BleLogUtil.log("POSCSwipeController", "");
        HashMap result = new HashMap();
        if (!controller.checkResultCode((String) data.get("0000"))) {
            return null;
        }
        String track2 = (String) data.get("05");
        if (track2 == null) {
            controller.callback.onError(1004);
            return null;
        }
        // The "05" value is turned into bytes by BleLogUtil.toBytes, read as text in the platform
        // default charset, and stripped of every '='; for example, "1234=5678" becomes "12345678".
        String track2Text = new String(BleLogUtil.toBytes(track2));
        track2Text = track2Text.replaceAll("=", "");
        result.put("track2", track2Text);
        String icResult = (String) data.get("06");
        String icData;
        // When "06" is missing, ICData and needPin are left out. "09" and "03" both copy tag "01"
        // as ICData, with needPin "01" and "00" respectively, and any other value is an error.
        if (icResult != null) {
            if ("09".equals(icResult)) {
                icData = (String) data.get("01");
                BleLogUtil.log("POSCSwipeController", "region_55_Str::" + icData);
                result.put("ICData", icData);
                result.put("needPin", "01");
            } else if ("03".equals(icResult)) {
                icData = (String) data.get("01");
                BleLogUtil.log("POSCSwipeController", "region_55_Str::" + icData);
                result.put("ICData", icData);
                result.put("needPin", "00");
            } else if ("02".equals(icResult)) {
                // "02" maps to error 2000 and "05" to 2001; any other value gives 2002.
                controller.callback.onError(2000);
                return null;
            } else if ("05".equals(icResult)) {
                controller.callback.onError(2001);
                return null;
            } else {
                controller.callback.onError(2002);
                return null;
            }
        }

        String number = (String) data.get("04");
        if (number != null) {
            controller.cardNumber = number.replaceAll("", "");
            // An empty card number fails with error 1002, while a missing "04" is simply left out
            // of the result.
            if (controller.cardNumber != null && !"".equals(controller.cardNumber)) {
                result.put("cardNumber", controller.cardNumber);
            } else {
                controller.callback.onError(1002);
                return null;
            }
        }

        String cardSn = (String) data.get("02");
        // A missing or empty serial defaults to "00".
        if (cardSn != null && !"".equals(cardSn)) {
            result.put("cardSN", cardSn);
        } else {
            result.put("cardSN", "00");
        }

        String expired = (String) data.get("03");
        if (expired != null && !"".equals(expired)) {
            // Expiry is cut to its first four characters, so "123456" becomes "1234"; a missing or
            // empty value gives "00".
            if (expired.length() > 4) {
                expired = expired.substring(0, 4);
                result.put("expired", expired);
            } else {
                result.put("expired", expired);
            }
        } else {
            result.put("expired", "00");
        }

        // TAG59 is copied as-is and is null when the reply has no such key.
        result.put("TAG59", data.get("TAG59"));
        return result;
    }

    /**
     * Handles the reply to an open-device command: status "0000" read from data decides whether
     * tag "01" is inspected, while the null check is made on controller.resMap. Returns open type
     * 1, 2 or 3, or 0 on a failure, a cancel or an error.
     */
    public static int dealOpenDeviceForListener(PosSwipeController controller, Map data) {
        BleLogUtil.log("POSCSwipeController", "dealOpenDevice...");
        Map<String, String> resMap = controller.resMap;
        int openType = 0;
        String value;
        if (resMap == null) {
            BleLogUtil.log("POSCSwipeController", "dealOpenDevice...resMap is null");
            controller.errorHandler.sendEmptyMessage(10001);
        } else if (controller.checkResultCode((String) data.get("0000"))) {
            value = (String) data.get("01");
            if (value != null) {
                // The first character is compared with the numeric codes 1 to 5, not with the
                // digits '1' to '5'. An empty "01" throws StringIndexOutOfBoundsException.
                if (value.charAt(0) == 2) {
                    openType = 2;
                } else if (value.charAt(0) == 1) {
                    openType = 1;
                } else if (value.charAt(0) == 3) {
                    openType = 3;
                } else if (value.charAt(0) == 4) {
                    // Code 4 posts 1071, which reports onCancel(0), and code 5 posts 1006, which
                    // reports error 1008. Both return 0 without posting 1067 or caching tag "02".
                    controller.mainHandler.sendEmptyMessage(1071);
                    return openType;
                } else if (value.charAt(0) == 5) {
                    controller.mainHandler.sendEmptyMessage(1006);
                    return openType;
                }
                // Codes 1 to 3, and any unrecognised code with openType left at 0, post 1067
                // before tag "02" is read.
                controller.mainHandler.sendEmptyMessage(1067);
            }

            value = (String) data.get("02");
            if (value != null) {
                // Tag "02" is kept in the static BleCache.cachedData, overwriting any earlier
                // value.
                BleCache.cachedData = value;
            }
        }

        return openType;
    }

    /**
     * Builds a result from a track-data reply. Status "0000" is required, tag "01" must be absent
     * or "00", and tag "08" equal to "00" or "FF" rejects the card with error 1004. Failures after
     * the status check call callback.onError and return null.
     */
    private Map<String, String> getTrackInfoTLV(Map<String, String> data) {
        HashMap<String, String> result = new HashMap<>();
        BleLogUtil.log("POSCSwipeController", "getTrackInfoTLV...");
        if (!this.checkResultCode(data.get("0000"))) {
            return null;
        }
        String state = data.get("01");
        if (state != null && !"00".equals(state)) {
            this.callback.onError(1002);
            return null;
        }

        // "04" is copied as "random" only while cardNumber is non-null. Because "05" is read
        // further down, cardNumber at this point still holds what an earlier reply stored.
        String random = data.get("04");
        if (random != null) {
            if (this.cardNumber == null) {
                this.callback.onError(1002);
                return null;
            }

            result.put("random", random);
        }

        String number = data.get("05");
        if (number != null) {
            number = number.replaceAll("", "");
            this.cardNumber = number;
            if (this.cardNumber == null) {
                this.callback.onError(1002);
                return null;
            }

            result.put("cardNumber", this.cardNumber);
        }

        // Expiry from "06" is cut to four characters, as in getCardResultTLV, and defaults to "00"
        // when missing; unlike there, an empty value is kept.
        String expired = data.get("06");
        if (expired != null) {
            if (expired.length() > 4) {
                expired = expired.substring(0, 4);
                result.put("expired", expired);
            } else {
                result.put("expired", expired);
            }
        } else {
            result.put("expired", "00");
        }

        String flag = data.get("08");
        if (flag != null && ("00".equals(flag) || "FF".equals(flag))) {
            this.callback.onError(1004);
            return null;
        }

        String icFlag = data.get("09");
        if (icFlag != null && !"00".equals(icFlag)) {
            "FF".equals(icFlag);
        }

        String track = data.get("");
        if (track != null && track.length() > 0) {
            String track2 = new String(BleLogUtil.toBytes(track));
            track2 = track2.replaceAll("=", "");
            result.put("track2", track2);
            result.put("", String.valueOf(track2.length()));
        }

        track = data.get("");
        if (track != null && track.length() > 0) {
            result.put("track3", track);
            result.put("", String.valueOf(track.length()));
        }

        // Track-data results always set needPin "01", while getCardResultTLV can also set "00".
        result.put("needPin", "01");
        result.put("TAG59", data.get("TAG59"));
        return result;
    }

    /**
     * Returns true only for "0000". "0001" and "0003" post errors 10001 and 1008 to errorHandler,
     * and "0002" and "0005" post 1068 and 1069 to mainHandler. "0006", null and any other code
     * return false without posting anything.
     */
    public final boolean checkResultCode(String code) {
        if ("0001".equals(code)) {
            this.errorHandler.sendEmptyMessage(10001);
            return false;
        } else if ("0002".equals(code)) {
            this.mainHandler.sendEmptyMessage(1068);
            return false;
        } else if ("0003".equals(code)) {
            this.errorHandler.sendEmptyMessage(1008);
            return false;
        } else if ("0005".equals(code)) {
            this.mainHandler.sendEmptyMessage(1069);
            return false;
        } else if ("0006".equals(code)) {
            return false;
        } else {
            return "0000".equals(code);
        }
    }


    /**
     * Builds the hex TAG59 value from the reader's getData59 reply when needTlv is set. Any other
     * outcome, including an exception or a status other than "0000", gives an empty string.
     */
    public static String buildTag59(PosSwipeController controller) {
        String tag59 = "";
        if (!controller.needTlv) {
            return tag59;
        }
        try {
            BleLogUtil.log("POSCSwipeController", "get59 ......");
            HashMap data = (HashMap) controller.blueManager.getData59();
            if ("0000".equals((String) data.get("0000"))) {
                String value = (String) data.get("01");
                if (value != null) {
                    // Tags "01" to "03" of the reply become fields "02" to "04", each written as
                    // its field tag, a three-width length prefix from BleLogUtil.lengthPrefix, and
                    // the value.
                    String field02 = "02" + BleLogUtil.lengthPrefix((String) data.get("01"), 3) + (String) data.get("01");
                    String field03 = "03" + BleLogUtil.lengthPrefix((String) data.get("02"), 3) + (String) data.get("02");
                    String field04 = "04" + BleLogUtil.lengthPrefix((String) data.get("03"), 3) + (String) data.get("03");
                    // Field "05" has the fixed length "008": the "04" value plus two spaces, so a
                    // six-character value such as "123456" yields "05008123456  ".
                    String field05 = "05008" + (String) data.get("04") + "  ";
                    String body = "" + field02 + field03 + field04 + field05;
                    // The joined body is prefixed with its own length in the same three-width
                    // form.
                    value = "" + BleLogUtil.lengthPrefix(body, 3) + body;
                }
                // If "01" was missing, value is still null here, getBytes throws, and the catch
                // leads to the empty string. Otherwise the text's default-charset bytes are
                // hex-encoded.
                String hex = BleLogUtil.toHex(value.getBytes());
                BleLogUtil.logDebug("BlueManager", "59-------" + hex);
                tag59 = hex;
            }
            return tag59;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag59;
    }

    /**
     * Returns false only when the manager exists, is connected and busy is clear, so true means no
     * command may start. Not connected posts 1003, which clears busy; connected but busy posts
     * error 1007.
     */
    public final boolean checkDeviceReady() {
        if (this.blueManager != null && this.blueManager.connected) {
            if (this.busy) {
                this.errorHandler.sendEmptyMessage(1007);
                return true;
            } else {
                return false;
            }
        } else {
            this.mainHandler.sendEmptyMessage(1003);
            return true;
        }
    }

    /** Set when the PIN pad was asked for on the current card. */
    public boolean pinRequested = false;

    /** Set when a swipe is cancelled; a new swipe clears it. */
    public boolean cancelled = false;

    /** Card input mode bits for the next swipe: 1 swipe, 2 insert, 4 tap. */
    public int cardInputMode = 3;

    /** Whether the reader can't take a command now (not connected, or busy): see checkDeviceReady. */
    public boolean isBusy() {
        // Calling it has the same side effect, posting 1003 or error 1007 whenever it returns
        // true.
        return checkDeviceReady();
    }
}
