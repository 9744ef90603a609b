/*
 * Runs one card payment on a Bluetooth reader reached through BluetoothIBridgeAdapter.
 * startCardRead prompts on the reader according to the saved posCustData and starts the read.
 * handleCardData copies the reported card fields into this presenter and asks the view to confirm,
 * and startPayment then hands those fields to the view. Key loading is chained: loadMasterKey
 * sends the main key and keeps the working key in pendingWorkKey, and onBindResult calls querySign
 * and then loadWorkKey while a key is pending. handleDeviceInfo needs both a MAC address and a
 * serial number before asking the view to pair, and each new card or device overwrites the last
 * one's values in the fields.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.bridge.BridgeCallback;
import app.pay.core.contract.PosPayPresenter;
import app.pay.core.presenter.PosPayCallback;
import app.pay.net.contract.PosKeyPresenter;
import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.pay.password.BluetoothCallback;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.landicorp.robert.comm.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class PosCardPresenter2 extends PayPresenter implements PosCardCallback, BridgeCallback, PosPayPresenter, PosKeyPresenter, PosPayCallback {
  /**
   * Passed to startReadCard, with a timeout of 50, only when no posCustData is saved.
   */
  public int defaultMode = 4;//若服务器没有初始化机器，则使用默认刷卡方式
  public Context context;
  public BluetoothCallback view;
  /**
   * Created in the constructor with this presenter as its callback; prompts, reads and key writes
   * all go through it.
   */
  public BluetoothIBridgeAdapter cardReader;//蓝牙

  //交易类
  public String tag = PosCardPresenter2.class.getSimpleName();
  public String macAddress = "";
  public String pinBlock = "";
  public String entryMode = "";
  public int cardType = 0;
  public String track2Data = "";
  // What the JHL adapter fills in as the card and PIN come in, and hands to the payment.
  public String payInfo = "";
  public int payState = 0;
  public String payAmount = "";
  public String orderId = "";
  public String payType = "";
  public String tradeInfo = "";
  public String deviceSn = "";

  public PosCardPresenter2(BluetoothCallback view) {
    super(view);
    context = (Context) view;
    this.view = view;
    cardReader = BluetoothIBridgeAdapter.init(this, context);
  }

  @Override
  public void startPayment() {
    // Shows the fields handleCardData last stored; before any card is read, this class's own
    // fields still hold empty strings and cardType 0.
    view.dismissProgress();
    view.showPayDetails(cardNumber, cardType, entryMode, operatorId,
        track2Data, sessionToken, terminalId, merchantCode, authCode);
  }

  @Override
  public void onPinInput(String keySerial, String panSeqNo) {
    pinBlock = panSeqNo;
    if (TextUtils.isEmpty(panSeqNo)) {
      view.showNotice(111111, context.getString(R.string.pin_entry_error));
    } else {
      cardReader.sendFramed(StringUtil.hexStr2Bytes(panSeqNo));
    }
  }

  public void onError(int code, String msg) {
    // Code 176 shows msg as a notice and leaves the progress showing; every other code dismisses
    // the progress first.
    if (code == 176) {
      view.showNotice(222222, msg);
    } else {
      view.dismissProgress();
    }
    // Codes in this list also show msg after the progress is dismissed. 176 is not in the list, so
    // that code gives one notice only, and other codes outside it give none.
    if (code == -31
        || code == -30
        || code == -29
        || code == -28
        || code == -26
        || code == 104
        || code == 2
        || code == 76
        ) {
      view.showNotice(123456, msg);
    }

  }

  @Override
  public void onEncryptedPinInput(String ksn, String panSeqNo, String pinBlock) {
    this.pinBlock = pinBlock;
    // The emptiness check uses panSeqNo, and the bytes go out through sendDataCommand rather than
    // through sendFramed as in onPinInput.
    if (TextUtils.isEmpty(panSeqNo)) {
      view.showNotice(111111, context.getString(R.string.pin_entry_error2));
    } else {
      cardReader.sendDataCommand(StringUtil.hexStr2Bytes(panSeqNo));
    }
  }


  @Override
  public void startCardRead(String serialNo, int amount, String password, String Authenticator, String pinKey) {
    this.serialNo = serialNo;
    // posCustData is read again on every call, so settings saved since the last read take effect
    // on the next one.
    PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().readObject(context, "posCustData");
    if (custDataBean != null) {
      String inputType = custDataBean.getInputType();
      // Each inputType code picks one reader prompt. An unmatched or null code sends no prompt,
      // yet the read below still starts with the saved timeout.
      if ("SIC".equals(inputType)) {
        cardReader.sendStringCmd("请插卡/ 挥卡/刷卡");
      } else if ("SI".equals(inputType)) {
        cardReader.sendStringCmd("请插卡/刷卡");
      } else if ("SC".equals(inputType)) {
        cardReader.sendStringCmd("请挥卡/刷卡");
      } else if ("IC".equals(inputType)) {
        cardReader.sendStringCmd("请插卡/挥卡");
      } else if ("S".equals(inputType)) {
        cardReader.sendStringCmd("请刷卡");
      } else if ("I".equals(inputType)) {
        cardReader.sendStringCmd("请插卡");
      } else if ("C".equals(inputType)) {
        cardReader.sendStringCmd("请挥卡");
      }

      try {
        // Blocks the calling thread for two seconds before the read starts, whenever posCustData
        // is saved.
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      cardReader.startReadCard(custDataBean.getTimeout(), amount, custDataBean.isConfirmMoney());
    } else {
      cardReader.startReadCard(50, amount, defaultMode);
    }
  }


  /**
   * 处理回调交易
   */
  public void handleCardData(Map data) {

    // Keys and values are cast to String below, so any other type throws ClassCastException. Keys
    // not matched below, and Tag59, are only logged.
    for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
      Logger.log(tag, (String) entry.getKey());

      if ("PanSeqNo".equals(entry.getKey())) {
        merchantCode = (String) entry.getValue();
      } else if ("Tag59".equals(entry.getKey())) {

      } else if ("ExpireDate".equals(entry.getKey())) {
        terminalId = (String) entry.getValue();
      } else if ("CardType".equals(entry.getKey())) {
        // Integer.valueOf needs a decimal string: "1" gives 1, while an empty value throws
        // NumberFormatException and ends the loop.
        cardType = Integer.valueOf((String) entry.getValue());
      } else if ("PAN".equals(entry.getKey())) {
        cardNumber = (String) entry.getValue();
      } else if ("SzEntryMode".equals(entry.getKey())) {
        if (!TextUtils.isEmpty((String) entry.getValue())) {
          // Only the first two characters count: "0510" gives "05" and so "I". A one-character
          // value throws StringIndexOutOfBoundsException, and an unlisted prefix leaves the
          // earlier entryMode in place.
          String s = ((String) entry.getValue()).substring(0, 2);
          //刷卡
          if ("02".equals(s)) {
            entryMode = "S";
            //插卡
          } else if ("05".equals(s)) {
            entryMode = "I";
            //挥卡
          } else if ("07".equals(s)) {
            entryMode = "C";
          }
        }
      } else if ("Encrytrack2".equals(entry.getKey())) {
        track2Data = (String) entry.getValue();
      } else if ("Track55".equals(entry.getKey())) {
        sessionToken = (String) entry.getValue();
      }
    }

    // When posCustData is saved, its timeout and needPin choice drive the PIN keyboard; without it
    // the default timeout of 50 is used and a PIN is asked for.
    PosBinding.DataBean.CustDataBean custData = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().readObject(context, "posCustData");
    //判断密码键盘是否隐藏
    if (custData != null) {
      view.showConfirm(custData.getTimeout(), cardNumber, entryMode, custData.isNeedPin());
    } else {
      view.showConfirm(50, cardNumber, entryMode, true);
    }
  }

  public void handleDeviceInfo(Map<String, String> deviceInfo) {
    for (Map.Entry entry : deviceInfo.entrySet()) {
      Logger.log(tag, entry.getKey() + " is " + entry.getValue());

      if ("macAddress".equals(entry.getKey())) {
        macAddress = (String) entry.getValue();
      } else if ("SN".equals(entry.getKey())) {
        serialNo = (String) entry.getValue();
      }
    }
    // macAddress and serialNo keep their earlier values, so a map lacking one of them can still
    // pass this check with a value from a previous call.
    if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(serialNo)) {
      view.dismissProgress();
      view.showMessage(context.getString(R.string.device_null));
    } else {
      view.showPairing(macAddress, serialNo);
    }

  }

  public void onBindResult(Boolean result) {
    if (result) {
      querySign(serialNo);
      // querySign runs first. The working key loads only while pendingWorkKey is non-empty, which
      // is after loadMasterKey and before loadWorkKey clears it.
      if (!TextUtils.isEmpty(pendingWorkKey)) {
        loadWorkKey(serialNo, pendingWorkKey);
      }
    } else {
      view.showNotice(111111, context.getString(R.string.pin_entry_error));
    }

  }

  public void onConnectResult(Boolean result) {
    if (result) {
      querySignState(serialNo);
      cardReader.sendFramed(StringUtil.hexStr2Bytes(pinBlock));
    } else {
      view.showNotice(111111, context.getString(R.string.pin_entry_error2));
    }

  }

  public void notifyResult(Boolean result, int errCode, String errMsg) {
    // showResult takes errMsg before errCode, the reverse of this method's order.
    view.showResult(result, errMsg, errCode);
  }

  /** The working key to load once the reader has taken its main key. */
  public String pendingWorkKey = "";

  /** Reads a card for the amount: see startCardRead. */
  @Override
  public void startSwipe(String serialNo, int amount, String remark, String category, String busChannelId) {
    startCardRead(serialNo, amount, remark, category, busChannelId);
  }

  /** Hands the card data read to the screen without a PIN. */
  @Override
  public void submitCardData() {
    startPayment();
  }

  /**
   * Writes the main key into the reader; its answer (onBindResult) goes on to sign in, and the
   * working key follows.
   */
  @Override
  public void loadMasterKey(String serialNo, String masterKey, String workKey) {
    this.serialNo = serialNo;
    // The working key is stored before the send, so it is already in place when the bind result
    // comes back.
    pendingWorkKey = workKey;
    cardReader.sendFramed(StringUtil.hexStr2Bytes(masterKey));
  }

  /** Writes the working key into the reader; its answer (onConnectResult) queries the sign state. */
  @Override
  public void loadWorkKey(String serialNo, String workKey) {
    this.serialNo = serialNo;
    // Cleared before sending, so a later onBindResult does not load the same working key a second
    // time.
    pendingWorkKey = "";
    cardReader.sendDataCommand(StringUtil.hexStr2Bytes(workKey));
  }

  @Override
  public void writeKeys(String serialNo, String key, String posKey) {
    loadMasterKey(serialNo, key, posKey);
  }

  @Override
  public void writeWorkKey(String serialNo, String posKey) {
    loadWorkKey(serialNo, posKey);
  }

  /** Records the readers a debug scan found in the log. */
  public void uploadDevices(java.util.List<com.landicorp.robert.comm.api.DeviceInfo> devices) {
    for (com.landicorp.robert.comm.api.DeviceInfo device : devices) {
      Logger.log(tag, "scanned " + device.getName() + " " + device.getIdentifier());
    }
  }
}
