/*
 * Drives a PAX card reader for a payment screen: it starts EMV card reads, collects the decoded
 * card data and a PIN, and hands them to the screen through PayCallback.showPayDetails. It also
 * writes terminal keys as a chain. A network reply of UpisWriteKeyZ starts writeMasterKey at step
 * 2, its onWriteKeySucc writes the last key part at step 4, and that success calls querySign. Card
 * and key state sits in public fields that one call sets and later reader callbacks read, so a
 * second read or key write started before the first reports back overwrites them.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.lorsatix.pay.view.javabean.UpisWriteKeyZ;
import com.pax.commonlib.convert.Convert;
import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.api.SwipeListener;
import com.pax.cswiper.util.DecodeResult;
import com.pax.cswiper.util.KeyInfo;
import com.pax.cswiper.util.TransactionDateTime;
import com.pax.cswiper.util.TransactionInfo;
import com.pax.cswiper.util.TransationCurrencyCode;
import com.pax.cswiper.util.TransationNum;
import com.pax.cswiper.util.TransationTime;
import com.pax.cswiper.util.TransationType;
import com.pax.cswiper.util.Util;

import app.pay.callback.PosPresenter;
import app.pay.net.contract.SwipeCallback;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;
import app.pay.password.PayCallback;

public class CardSwipePresenter extends PayPresenter implements SwipeCallback, SwipeListener {

    public PaxCSwiper swiper;
    public PayCallback callback;
    public Context context;

    /**
     * Set by each read or key-write call and read again in onDecodeCompleted and onWriteKeySucc,
     * so it holds the id of the operation most recently started.
     */
    public String transactionId = "";
    public String amount = "";
    public String cardNumber = "";
    public String pinBlock = "";//密码
    public String track2 = "";
    public String track3 = "";
    public String serialNo = "";
    public String expiryDate = "";
    public String ksn = "";
    public String extraInfo = "";
    /**
     * The reader's result from the last decode, passed unchanged to showPayDetails both on the
     * non-zero path and after the PIN entry.
     */
    public int resultCode;

    //写密钥
    public String keyData = "";
    /**
     * keyData, terminalId and merchantId are kept so that onWriteKeySucc can chain the next key
     * write with the same inputs.
     */
    public String terminalId = "";
    public String merchantId = "";

    //写密钥步骤
    public int writeKeyStep = 0;

    /**
     * baseView must also be a Context, or this cast throws ClassCastException.
     */
    public CardSwipePresenter(PayCallback baseView) {
        super(baseView);
        this.callback = baseView;
        this.context = (Context) baseView;
        new PosPresenter(this);
        this.swiper = PaxCSwiper.getInstance(context);
    }


    /**
     * amount and transactionId are stored because onDecodeCompleted reads them to decide whether
     * to ask for a PIN and what amount to show.
     */
    public void startEmvTransaction(String transactionId, String amount,
                                    String step, String channelTag, PosBinding.DataBean.CustDataBean custData, String fallback) {
        //发起EMV刷卡操作
        this.transactionId = transactionId;
        this.amount = amount;
        TransactionInfo transactionInfo = new TransactionInfo();
        TransactionDateTime temDateTime = new TransactionDateTime();
        // Stripping the dashes and colons hands the reader digit-only strings in the yyyyMMdd and
        // HHmmss forms.
        temDateTime.setDateTime(DateUtils.format("yyyy-MM-dd").replace("-", ""));
        TransationTime current = new TransationTime();
        current.setTime(DateUtils.format("HH:mm:ss").replace(":", ""));
        TransationCurrencyCode temCurrencyCode = new TransationCurrencyCode();
        temCurrencyCode.setCode("0156");
        TransationNum temNum = new TransationNum();
        temNum.setNum("00000001");
        TransationType temType = new TransationType();
        temType.setType("00");
        transactionInfo.setDateTime(temDateTime);
        transactionInfo.setCurrencyCode(temCurrencyCode);
        transactionInfo.setNum(temNum);
        transactionInfo.setTime(current);
        transactionInfo.setType(temType);
        int feature = 0;
        int transType = 0;
        int flag3 = 0;
        int flag4 = 0;
        int timeout = 0;
        String inputMode = "";

        // With no custData the four flag bytes are 10100101 (165, which the byte cast turns into
        // -91) followed by three zeros, the timeout is 50, and the input mode comes from the
        // inherited channelTag field. With custData, only the first flag byte, the timeout and the
        // input mode are taken from it, and the other three bytes stay zero.
        if (custData == null) {
            feature = Util.binaryStr2Byte("10100101");
            transType = Util.binaryStr2Byte("00000000");
            flag3 = Util.binaryStr2Byte("00000000");
            flag4 = Util.binaryStr2Byte("00000000");
            timeout = 50;
            inputMode = this.channelTag;
        } else {
            feature = Util.binaryStr2Byte(custData.getFlag0());
            transType = Util.binaryStr2Byte("00000000");
            flag3 = Util.binaryStr2Byte("00000000");
            flag4 = Util.binaryStr2Byte("00000000");
            timeout = custData.getTimeout();
            inputMode = custData.getInputType();
        }
        swiper.startEmvSwiper((byte) 0x00,
                new byte[]{(byte) feature, (byte) transType, (byte) flag3, (byte) flag4},
                "N",
                "123".getBytes(),
                amount,
                null, timeout, transactionInfo,
                inputMode);
    }

    //写密钥
    public void writeMasterKey(String transactionId, String keyData, String terminalId, String merchantId, int step) {
        this.transactionId = transactionId;
        this.keyData = keyData;
        this.terminalId = terminalId;
        this.merchantId = merchantId;
        this.writeKeyStep = step;
        String keyPart = "";
        if (!TextUtils.isEmpty(keyData)) {
            // keyData is read as three equal thirds, and the master key uses the first one; for
            // 120 characters, i = 40 and keyPart is characters 0 to 40.
            int i = keyData.length() / 3;
            keyPart = keyData.substring(0, i);
        }
        // keyData shorter than three characters gives i = 0 and an empty part, so it is rejected
        // here just like null or empty keyData, through this class's onError.
        if (TextUtils.isEmpty(keyPart)) {
            onError(28416, "数据无效");
            return;
        }
        // Each 20 characters of the part split into 16 key characters and 4 check characters: with
        // 40 characters, x = 2, k is characters 0 to 32 (16 BCD bytes) and m is characters 32 to
        // 40 (4 bytes).
        int x = keyPart.length() / 20;
        String k = keyPart.substring(0, x * 16);
        byte[] kv = Convert.str2Bcd(k);
        String m = keyPart.substring(x * 16, keyPart.length());
        byte[] checkValue = Convert.str2Bcd(m);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.merchantId = merchantId;
        keyInfo.terminalId = terminalId;
        // Source and destination share one key type and move from index 0 to index 1; the three
        // writers differ only in that type (3, 2 or 5) and in which part of the key data they use.
        keyInfo.srcKeyType = 3;
        keyInfo.srcKeyIndex = 0;
        keyInfo.destKeyType = 3;
        keyInfo.destKeyIndex = 1;
        keyInfo.keyValue = kv;
        keyInfo.checkMode = 1;
        keyInfo.checkValue = checkValue;
        swiper.writeKey(keyInfo);
    }

    public void writeDoubleKey(String transactionId, String doubleKey, String keyData, String terminalId, String merchantId, int step) {
        this.transactionId = transactionId;
        this.keyData = keyData;
        this.terminalId = terminalId;
        this.merchantId = merchantId;
        this.writeKeyStep = step;
        if (TextUtils.isEmpty(doubleKey)) {
            onError(28416, "数据无效");
            return;
        }
        // doubleKey needs at least 40 characters: the first 32 become 16 BCD key bytes and
        // characters 32 to 40 the 4-byte check value, and shorter input makes substring throw
        // StringIndexOutOfBoundsException.
        byte[] kv = Convert.str2Bcd(doubleKey.substring(0, 32));
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.merchantId = merchantId;
        keyInfo.terminalId = terminalId;
        keyInfo.srcKeyType = 2;
        keyInfo.srcKeyIndex = 0;
        keyInfo.destKeyType = 2;
        keyInfo.destKeyIndex = 1;
        keyInfo.keyValue = kv;
        keyInfo.checkMode = 1;
        keyInfo.checkValue = Convert.str2Bcd(doubleKey.substring(32, 40));
        swiper.writeKey(keyInfo);
    }

    public void writeTripleKey(String transactionId, String keyData, String terminalId, String merchantId, int step) {
        this.transactionId = transactionId;
        this.keyData = keyData;
        this.terminalId = terminalId;
        this.merchantId = merchantId;
        this.writeKeyStep = step;
        String keyPart = "";
        if (!TextUtils.isEmpty(keyData)) {
            // Takes the last third: 120 characters give i = 40 and characters 80 to 120, while
            // with 121 the final character falls outside every third.
            int i = keyData.length() / 3;
            keyPart = keyData.substring(i * 2, i * 3);
        }
        if (TextUtils.isEmpty(keyPart)) {
            onError(28416, "数据无效");
            return;
        }
        int x = keyPart.length() / 20;
        String k = keyPart.substring(0, x * 16);
        byte[] kv = Convert.str2Bcd(k);
        String m = keyPart.substring(x * 16, keyPart.length());
        byte[] checkValue = Convert.str2Bcd(m);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.merchantId = merchantId;
        keyInfo.terminalId = terminalId;
        keyInfo.srcKeyType = 5;
        keyInfo.srcKeyIndex = 0;
        keyInfo.destKeyType = 5;
        keyInfo.destKeyIndex = 1;
        keyInfo.keyValue = kv;
        keyInfo.checkMode = 1;
        keyInfo.checkValue = checkValue;
        swiper.writeKey(keyInfo);
    }

    @Override
    public void getRandom(byte[] through) {
    }

    @Override
    public void getPinBlock(byte[] pinBlock) {

    }

    @Override
    public void getMac(byte[] mac) {

    }

    @Override
    public void onWriteKeySucc() {
        // Picks the follow-up from the step stored by the write that just finished. Step 1 queries
        // the sign state. Steps 2 and 3 both write the last third at step 4, and step 4 ends the
        // chain with querySign. Any other step does nothing.
        if (this.writeKeyStep == 1) {
            querySignState(transactionId);
        } else if (this.writeKeyStep == 2) {
            writeTripleKey(transactionId, keyData, terminalId, merchantId, 4);
        } else if (this.writeKeyStep == 3) {
            writeTripleKey(transactionId, keyData, terminalId, merchantId, 4);
        } else if (this.writeKeyStep == 4) {
            querySign(transactionId);
        }
    }

    @Override
    public void onSetCtlssLimitAmtSucc() {
    }

    @Override
    public void onWaitingForCardSwipe() {
        //等待用户刷卡
        callback.dismissProgress();
        // Replaces the progress indicator with the swipe prompt; onInputPinWaiting does the same
        // with the PIN prompt.
        callback.showToggle(context.getString(R.string.swiping_card), false);
    }

    @Override
    public void onDecodeCompleted(String cardVendor, String cardType, String track2Data, String serviceCode, int track1Length, int track2Length, int track3Length, String cardNumber, String pinBlock, String track3Data, String maskedPan, String expiryDate, int result, String serialNo, byte[] encryptedData, byte[] ksnData, String randomNumber, boolean icCard, String extraData) {
        //刷卡解密成功
        if (encryptedData != null) {
            if (encryptedData.length != 0) {
                Convert.bcd2Str(encryptedData);
            }
        }
        String ksnString = "";
        if (ksnData != null) {
            if (ksnData.length != 0) {
                ksnString = Convert.bcd2Str(ksnData);
            }
        }
        this.resultCode = result;
        Integer.valueOf(MoneyFormatter.formatInt(this.amount));
        this.cardNumber = cardNumber;//卡号
        this.pinBlock = pinBlock;
        this.track2 = track2Data;//二磁
        this.track3 = track3Data;//三磁
        this.expiryDate = expiryDate;//有效期
        this.serialNo = serialNo;//卡序列号
        // ksn stays empty when the reader sends no KSN bytes, so the screen never sees the value
        // from an earlier swipe.
        if (ksnData != null) {
            if (ksnData.length != 0) {
                this.ksn = ksnString;
            } else {
                this.ksn = "";
            }
        } else {
            this.ksn = "";
        }
        if (encryptedData != null) {
            int length = encryptedData.length;
        }
        this.extraInfo = extraData;
        callback.dismissProgress();
        // A zero result with both a transaction id and a card number asks for the PIN, whose
        // result arrives in onInputPinSucc. A zero result missing either one stops after
        // dismissing the progress. A non-zero result shows the details at once, with the PIN block
        // that the decode reported.
        if (result == 0) {
            if (!TextUtils.isEmpty(transactionId) && !TextUtils.isEmpty(this.cardNumber)) {
                callback.showToggle(context.getString(R.string.swiping_input), false);
                swiper.inputPin(this.amount, "50");
            }
        } else {
            callback.showPayDetails(this.cardNumber, this.resultCode, this.extraInfo, this.pinBlock, this.track2, this.ksn, this.track3, this.serialNo, this.expiryDate);
        }
    }

    @Override
    public void onDecodeError(DecodeResult errorCode) {
    }

    @Override
    public void onDecodingStart() {

    }

    @Override
    public void onError(int errorCode, String message) {
        // Only these two codes swap the reader's message for localized text; every other code,
        // including the 28416 raised by the key writers, is shown with the message it came with.
        if (errorCode == 28419) {
            message = context.getString(R.string.swiping_card_fallback);
        } else if (errorCode == 28418) {
            message = context.getString(R.string.swiping_card_notice);
        }
        callback.showNotice(errorCode, message);
    }

    @Override
    public void onICResponse(int code, byte[] touchdata, byte[] serialno) {
    }

    @Override
    public void onInputPinWaiting() {
        callback.dismissProgress();
        callback.showToggle(context.getString(R.string.swiping_input), false);
    }

    @Override
    public void onInputPinSucc(byte[] pinblock, byte[] ksnData) {
        // A null or empty PIN block keeps the value stored by onDecodeCompleted, so showPayDetails
        // still receives a string.
        if (pinblock != null) {
            if (pinblock.length != 0) {
                this.pinBlock = Convert.bcd2Str(pinblock);
            }
        }
        callback.dismissProgress();
        callback.showPayDetails(this.cardNumber, this.resultCode, this.extraInfo, this.pinBlock, this.track2, this.ksn, this.track3, this.serialNo, this.expiryDate);
    }

    @Override
    public void onDownloadProgress(int sendBytes, int totalBytes) {
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onWaitingForCardSwipeResult(String result) {
    }

    @Override
    public void EmvOperationWaitiing() {
    }

    @Override
    public void onSuccess(Object dataRsp) {
        // The superclass handles the reply first. A UpisWriteKeyZ reply then starts the key chain
        // at step 2 with the stored key fields, which an earlier writer or bindPosKey call must
        // have set; otherwise keyData is empty and the chain stops with error 28416.
        super.onSuccess(dataRsp);
        if (dataRsp instanceof UpisWriteKeyZ) {
            writeMasterKey(transactionId, keyData, terminalId, merchantId, 2);
        } else if (dataRsp instanceof UpisWriteKeyG) {
            callback.setLoading(false);
        }
    }


    /** The working keys under the name the signature screen writes them by. */
    public void bindPosKey(String transactionId, String keyData, String terminalId, String merchantId, int step) {
        // step chooses the follow-up in onWriteKeySucc; for example, 1 queries the sign state once
        // this single write succeeds.
        writeMasterKey(transactionId, keyData, terminalId, merchantId, step);
    }
}
