/*
 * Connects a Landi card reader to the payment screens. startSwipe asks the reader to read a card,
 * and the reader reports back through the ReadCardListener callbacks in this class.
 * readCardSuccess copies the reader's card data into inherited fields and into cardInfo, cardKind
 * and track2Data, then hands them to the view as either a confirm dialog or the full details.
 * loadMasterKey and loadPinAndMacKeys load keys into the reader in the order master, PIN, MAC,
 * TDK, and stop with a notice at the first key that is empty or refused.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.PayMentActivity;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.landicorp.android.mpos.newReader.LandiReader;
import com.landicorp.android.mpos.newReader.MposCardInfo;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.mpos.readerBase.BasicReaderListeners;
import com.landicorp.robert.comm.util.StringUtil;

import app.presenter.contract.SheetView;
import app.pay.callback.PosPresenter;
import app.pay.core.model.FirmwareModel;
import app.pay.core.model.impl.FirmwareModelImpl;
import app.pay.net.contract.ReadCardCallback;
import app.util3.PrefsHelper;
import app.pay.password.PayCallback;

public class LandiCardController extends PayPresenter implements ReadCardCallback, PublicInterface.ReadCardListener {
    /**
     * readCardSuccess sets this to "" for every card type it recognises.
     */
    public String cardInfo = "";
    /**
     * Set to 1 for IC and RF cards and to 0 for magnetic cards; it keeps its last value when the
     * reader reports no card type.
     */
    public int cardKind = 0;
    public Context context;
    public PayCallback view;
    public SheetView sheetView;
    public LandiReader reader;
    /**
     * Replaced only by a non-empty track 2, so a later PIN-only callback keeps the value from the
     * card read.
     */
    public String track2Data = "";
    /** Downloads the reader's firmware for the device screen. */
    public FirmwareModel firmwareModel = new FirmwareModelImpl();

    public LandiCardController(PayCallback other) {
        super(other);
        this.view = other;
        // The callback passed in must also be a Context, or this cast throws ClassCastException.
        this.context = (Context) other;
        this.sheetView = new PosPresenter(this);
        // The reader comes from LandiReader.getInstance rather than being constructed here.
        this.reader = LandiReader.getInstance(this.context);
    }

    public void startSwipe(String serialNo, int amount, String merchantNo, String terminalNo, String orderNo) {
        this.serialNo = serialNo;
        // Reader settings are read from the "posCustData" preference; when it is absent, the
        // fallback call uses a timeout of 50, an empty title and encrypted track data.
        PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(this.context, "posCustData");
        if (custDataBean != null) {
            // Passing this as the listener routes the reader's results to readCardSuccess and the
            // other callbacks below.
            this.reader.readCard(PublicInterface.TradeType.GOODS_AND_SERVER, amount, custDataBean.getTimeout(), custDataBean.getDisplayTitle(), custDataBean.isNeedEncTrack(), false, this);
        } else {
            this.reader.readCard(PublicInterface.TradeType.GOODS_AND_SERVER, amount, 50, "", true, false, this);
        }
    }

    /**
     * Does nothing when no view is attached.
     */
    public void notifyError(int code, String message) {
        PayCallback payCallback = this.view;
        if (payCallback != null) {
            payCallback.showNotice(code, message);
        }
    }

    public void cancelInputPin() {
        this.view.showNotice(123456, this.context.getString(R.string.page_cancelinputpin));
    }

    public void cancelReadCard() {
        this.view.showNotice(123456, this.context.getString(R.string.cancelsia));
    }

    public void emvSecondIssuanceFail(MposCardInfo mposCardInfo) {
    }

    public void emvSecondIssuanceSuccess(MposCardInfo mposCardInfo) {
    }

    public void failReadCard() {
        // Both read failures send an empty message under the same code that cancelReadCard uses.
        this.view.showNotice(123456, "");
    }

    public void failReadPin() {
        this.view.showNotice(123456, "");
    }

    public void insertICcard() {
    }

    public void notifyInputPin() {
        // requestInputPin shows this same notice.
        this.view.showNotice(222222, this.context.getString(R.string.ttyutes));
    }

    public void notifyInsertCard() {
    }

    public void notifyReadCard() {
        this.view.showNotice(222222, this.context.getString(R.string.qwerta));
    }

    public void notifyReadCardAndLowPower() {
    }

    public void operaTimeOut() {
        this.view.showNotice(123456, this.context.getString(R.string.loop_01));
    }

    public void reswipeCard() {
    }

    public void readCardSuccess(MposCardInfo mposCardInfo) {
        // An empty account leaves the earlier cardNumber in place, so the PIN callback that
        // follows a swipe does not erase it.
        if (!TextUtils.isEmpty(mposCardInfo.getAccount())) {
            this.cardNumber = mposCardInfo.getAccount();
        }
        BasicReaderListeners.CardType cardType = mposCardInfo.getCardType();
        if (cardType != null) {
            // A card read (the PIN read that follows carries no card type): the last card's chip
            // data, expiry and sequence number go.
            this.sessionToken = "";
            this.terminalId = "";
            this.merchantCode = "";
            if (cardType == BasicReaderListeners.CardType.IC_CARD) {
                this.cardKind = 1;
                this.cardInfo = "";
            } else if (cardType == BasicReaderListeners.CardType.MAGNETIC_CARD) {
                this.cardKind = 0;
                this.cardInfo = "";
            } else if (cardType == BasicReaderListeners.CardType.RF_CARD) {
                this.cardKind = 1;
                this.cardInfo = "";
            }
        }
        // The encrypted PIN block is stored as hex, and an all-F block clears operatorId.
        String byte2HexStr = StringUtil.byte2HexStr(mposCardInfo.getEncrypPin());
        this.operatorId = byte2HexStr;
        if ("FFFFFFFFFFFFFFFF".equals(byte2HexStr)) {
            this.operatorId = "";
        }
        if (!TextUtils.isEmpty(mposCardInfo.getTrack2Data())) {
            this.track2Data = mposCardInfo.getTrack2Data();
        }
        // Because the fields above are reset on a card read, a magnetic card that returns no tag
        // 55 data leaves sessionToken empty.
        if (!TextUtils.isEmpty(StringUtil.byte2HexStr(mposCardInfo.getIcTag55Data()))) {
            this.sessionToken = StringUtil.byte2HexStr(mposCardInfo.getIcTag55Data());
        }
        if (!TextUtils.isEmpty(mposCardInfo.getCardExpDate())) {
            this.terminalId = mposCardInfo.getCardExpDate();
        }
        if (!TextUtils.isEmpty(mposCardInfo.getIcCardSeqNumber())) {
            this.merchantCode = mposCardInfo.getIcCardSeqNumber();
        }
        // authCode is never reset in this method, so an empty MAC keeps the previous value.
        if (!TextUtils.isEmpty(mposCardInfo.getMac())) {
            this.authCode = mposCardInfo.getMac();
        }
        PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(this.context, "posCustData");
        PayCallback payCallback = this.view;
        // On the payment screen the flow takes two callbacks. For example, a swipe returns account
        // 6222… and triggers showConfirm(timeout, number, "", needPin). The PIN callback then
        // returns no account and goes to submitCardData.
        if (payCallback instanceof PayMentActivity) {
            if (TextUtils.isEmpty(mposCardInfo.getAccount())) {
                submitCardData();
            } else {
                this.view.dismissProgress();
                if (custDataBean != null) {
                    this.view.showConfirm(custDataBean.getTimeout(), this.cardNumber, this.cardInfo, custDataBean.isNeedPin());
                } else {
                    // With no saved settings, confirmation uses a timeout of 50 and asks for a
                    // PIN.
                    this.view.showConfirm(50, this.cardNumber, this.cardInfo, true);
                }
            }
        } else if (payCallback instanceof AuthenticationBankcardInfoActivity) {
            payCallback.dismissProgress();
            this.view.showPayDetails(this.cardNumber, this.cardKind, this.cardInfo, this.operatorId, this.track2Data, this.sessionToken, this.terminalId, this.merchantCode, this.authCode);
        }
    }

    public void requestInputPin(MposCardInfo mposCardInfo) {
        this.view.showNotice(222222, this.context.getString(R.string.ttyutes));
    }

    public void submitCardData() {
        this.view.dismissProgress();
        // Sends the same nine values, in the same order, as the authentication branch in
        // readCardSuccess.
        this.view.showPayDetails(this.cardNumber, this.cardKind, this.cardInfo, this.operatorId, this.track2Data, this.sessionToken, this.terminalId, this.merchantCode, this.authCode);
    }

    public void loadMasterKey(String serialNo, String masterKey, String pinKey, String macKey, String tdkKey) {
        this.serialNo = serialNo;
        if (TextUtils.isEmpty(masterKey)) {
            this.view.showNotice(111111, this.context.getString(R.string.precat));
            return;
        }
        // A key string is 32 hex characters of key (16 bytes) followed by 8 hex characters of
        // check value (4 bytes). A string shorter than 40 characters throws
        // StringIndexOutOfBoundsException.
        String keyPart = masterKey.substring(0, 32);
        String checkValue = masterKey.substring(32, 40);
        byte[] keyBytes = StringUtil.hexStr2Bytes(keyPart);
        if (this.reader.loadKey(PublicInterface.KeyType.MASTER_KEY, keyBytes, StringUtil.hexStr2Bytes(checkValue))) {
            // querySignState runs as soon as the master key loads, before the working keys are
            // checked.
            querySignState(serialNo);
            if (TextUtils.isEmpty(pinKey) || TextUtils.isEmpty(macKey) || TextUtils.isEmpty(tdkKey)) {
                this.view.showNotice(111111, this.context.getString(R.string.page_pinmk));
                return;
            } else {
                loadPinAndMacKeys(serialNo, pinKey, macKey, tdkKey);
                return;
            }
        }
        // Reached when the reader's loadKey returns false for the master key.
        this.view.showNotice(111111, this.context.getString(R.string.precat));
    }

    public void loadPinAndMacKeys(String serialNo, String pinKey, String macKey, String tdkKey) {
        this.serialNo = serialNo;
        if (TextUtils.isEmpty(pinKey)) {
            this.view.showNotice(111111, this.context.getString(R.string.last_01));
            return;
        }
        // Each working key uses the same 40-character layout as the master key.
        byte[] pinKeyBytes = StringUtil.hexStr2Bytes(pinKey.substring(0, 32));
        if (this.reader.loadKey(PublicInterface.KeyType.PIN_KEY, pinKeyBytes, StringUtil.hexStr2Bytes(pinKey.substring(32, 40)))) {
            if (TextUtils.isEmpty(macKey)) {
                this.view.showNotice(111111, this.context.getString(R.string.page_mac));
                return;
            } else if (this.reader.loadKey(PublicInterface.KeyType.MAC_KEY, StringUtil.hexStr2Bytes(macKey.substring(0, 32)), StringUtil.hexStr2Bytes(macKey.substring(32, 40)))) {
                if (TextUtils.isEmpty(tdkKey)) {
                    this.view.showNotice(111111, this.context.getString(R.string.s190418005852271));
                    return;
                } else if (this.reader.loadKey(PublicInterface.KeyType.TDK_KEY, StringUtil.hexStr2Bytes(tdkKey.substring(0, 32)), StringUtil.hexStr2Bytes(tdkKey.substring(32, 40)))) {
                    // querySign is called only when all three working keys have loaded.
                    querySign(serialNo);
                    return;
                } else {
                    this.view.showNotice(111111, this.context.getString(R.string.s190418005852271));
                    return;
                }
            } else {
                this.view.showNotice(111111, this.context.getString(R.string.page_mac));
                return;
            }
        }
        // Reached when the reader refuses the PIN key.
        this.view.showNotice(111111, this.context.getString(R.string.last_01));
    }

    /** The working keys under the name the signature screen writes them by. */
    public void writeWorkKeys(String serialNo, String pinKey, String macKey, String tdkKey) {
        // Passes its arguments through unchanged, so it follows the same order and stops at the
        // same points.
        loadPinAndMacKeys(serialNo, pinKey, macKey, tdkKey);
    }
}
