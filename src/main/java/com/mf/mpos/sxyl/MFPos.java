/*
 * Wraps the blocking Controler card-reader API behind a callback-style interface: each implemented
 * method calls Controler synchronously on the caller's thread, then reports through exactly one
 * onSuccess or onError call with a numeric code. sharedInstance must run before anything else,
 * because its constructor initializes Controler for Bluetooth. connectMPos then opens the link
 * that the info, key, card and PIN calls rely on. The only state kept between calls is the
 * singleton and the result of the last successful card read.
 */
package com.mf.mpos.sxyl;

import android.content.Context;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yj.ApiExecutorService;

import sdk.pos.callback.AidCallback;
import sdk.pos.callback.CancelCallback;
import sdk.pos.callback.CapkCallback;
import sdk.pos.callback.CardInfoCallback;
import sdk.pos.callback.ConnectCallback;
import sdk.pos.callback.DateTimeCallback;
import sdk.pos.callback.Des3Callback;
import sdk.pos.callback.DisconnectCallback;
import sdk.pos.callback.ElectricityCallback;
import sdk.pos.callback.LoadWorkKeyCallback;
import sdk.pos.callback.MainKeyCallback;
import sdk.pos.callback.PinCallback;
import sdk.pos.callback.PosInfoCallback;
import sdk.pos.callback.StatusListener;
import sdk.pos.callback.WorkKeyCallback;
import sdk.pos.model.CardInfo;
import sdk.pos.model.PosInfo;

public class MFPos {
    public Context ctx;
    /**
     * Created by the first sharedInstance call; the contexts passed to later calls are ignored.
     */
    public static MFPos instance = null;
    public ApiExecutorService apr;
    /**
     * Overwritten only when a card read succeeds, so a failed or cancelled read leaves the
     * previous result in place.
     */
    public ReadCardResult lastret = null;

    public MFPos(Context mcontext)
    {
        // Keeping the application context lets the long-lived singleton avoid holding on to an
        // Activity.
        ctx = mcontext.getApplicationContext();

        Controler.Init(ctx, CommEnum.CONNECTMODE.BLUETOOTH, 20);
    }

    public static MFPos sharedInstance(Context mcontext)
    {
        if(null == instance) {
            instance = new MFPos(mcontext);
        }

        return instance;
    }

    public void setMPosStatusL(final StatusListener paramStatusListener) {
    }

    public int getMPosStatus() {
        // Returns 0 when connected and 1 otherwise.
        return Controler.posConnected()?0:1;
    }

    public void connectMPos(String mac, final ConnectCallback paramConnectCallback) {
        // connectPos blocks until it either links to the given MAC or fails, which is reported as
        // error 1001.
        if(Controler.connectPos(mac).bConnected) {
            paramConnectCallback.onSuccess();
        }
        else {
            paramConnectCallback.onError(1001, "Bluetooth connection error");
        }
    }

    public void disconnectMPos(final DisconnectCallback paramDisconnectCallback) {
        Controler.disconnectPos();
        paramDisconnectCallback.onSuccess();
    }

    public void cancelOperate(final CancelCallback paramCancelCallback) {
        // Communication is cancelled before the reset so the reset is not queued behind a pending
        // exchange.
        Controler.CancelComm();
        Controler.ResetPos();
        paramCancelCallback.onSuccess();
    }

    public void getMPosInfo(final PosInfoCallback GetMPosInfoResult) {
        ReadPosInfoResult ret = Controler.ReadPosInfo2();
        if(ret.commResult == CommEnum.COMMRET.NOERROR) {
            PosInfo posinfo = new PosInfo();
            GetMPosInfoResult.onSuccess(posinfo);
        }
        else {
            GetMPosInfoResult.onError(2001, "Device information error");
        }
    }

    public void getMPosElectricity(final ElectricityCallback paramElectricityCallback) {
        ReadPosInfoResult ret = Controler.ReadPosInfo2();
        if(ret.commResult == CommEnum.COMMRET.NOERROR) {
            // Passes the btype field of the device info result straight through as the electricity
            // value.
            paramElectricityCallback.onSuccess(ret.btype);
        }
        else {
            paramElectricityCallback.onError(2009, "Battery error");
        }
    }

    public void getMPosDateTime(final DateTimeCallback paramDateTimeCallback) {
        GetDateTimeResult ret = Controler.GetDatetime();
        if(ret.commResult == CommEnum.COMMRET.NOERROR) {
            paramDateTimeCallback.onSuccess(ret.datetime);
        }
        else {
            paramDateTimeCallback.onError(2010, "Time error");
        }
    }

    public void loadMainKey(int keysn, int cryptoway, int keyen, String key, final MainKeyCallback paramMainKeyCallback) {
    }

    public void loadAWorkKey(int id, int worktype, String kcv, final WorkKeyCallback paramWorkKeyCallback) {
        // The kcv string is read as hex text, so "A1B2" becomes the two bytes 0xA1 0xB2. It is
        // loaded into key index 0 as a DOUBLEMAG key, whatever id and worktype are given.
        byte[] bcvk = Misc.asc2hex(kcv, kcv.length(), 0);
        if(Controler.LoadWorkKey(CommEnum.KEYINDEX.INDEX0, CommEnum.WORKKEYTYPE.DOUBLEMAG, bcvk, bcvk.length).commResult
                == CommEnum.COMMRET.NOERROR) {
            paramWorkKeyCallback.onSuccess();
        }
        else {
            paramWorkKeyCallback.onError(2011, "Incorrect work key");
        }
    }

    public void des3Encrypt(int sn, int way, String chaforpin, final Des3Callback paramDes3Callback) {
    }

    public void getCardInfo(int SwipeMode, byte CardNoCrypto, int bInputPwd, int transKind, int amount, int timeout, final CardInfoCallback paramCardInfoCallback) {
        ReadCardParam param = new ReadCardParam();
        param.setAmount(amount);
        // Map the caller's bit flags onto the reader's card mode bits (reversed order)
        byte cardmode = 0;
        // Example: bInputPwd 6 (bits 4 and 2) gives cardmode 1|2 = 3, and bInputPwd 1 gives
        // cardmode 4.
        if((bInputPwd & 4) != 0) cardmode |= 1;
        if((bInputPwd & 2) != 0) cardmode |= 2;
        if((bInputPwd & 1) != 0) cardmode |= 4;
        param.setCardmode(cardmode);
        param.setPinInput((byte)0);
        // Any transKind other than 1 or 2 leaves the transaction type and name unset on the
        // parameters.
        if (transKind == 1) {
            param.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
            param.setTransName("Consume");
        } else if (transKind == 2) {
            param.setTransType(CommEnum.TRANSTYPE.FUNC_BALANCE);
            param.setTransName("Balance");
        }
        // The timeout is narrowed to a byte, so only 0–127 keeps its value. For example, 200
        // becomes -56.
        param.setCardTimeout((byte) timeout);

        ReadCardResult ret = Controler.ReadCard(param);
        // isSucc is checked first. A failed read whose exchange still returned NOERROR is told
        // apart by cardType: 0 counts as a user cancel, and any other value counts as a swipe
        // error.
        if(ret.isSucc()) {
            CardInfo cardinfo = new CardInfo();
            int cardType = ret.cardType;
            lastret = ret;
            paramCardInfoCallback.onSuccess(cardinfo);
        }
        else if(ret.commResult == CommEnum.COMMRET.NOERROR) {
            if(ret.cardType == 0) {
                paramCardInfoCallback.onError(1, "User Cancel");
            }
            else {
                paramCardInfoCallback.onError(2005, "Swipe error");
            }
        }
        else if(ret.commResult == CommEnum.COMMRET.CANCEL) {
            paramCardInfoCallback.onError(1, "User Cancel");
        }
        else {
            paramCardInfoCallback.onError(2005, "Swipe error");
        }
    }

    public void getPinblock(int type, int keysn, int appid, int pinlen, int pinway, String text, final PinCallback paramPinCallback) {
        // pinlen and keysn are narrowed to bytes, and text is passed through for the device to
        // display.
        InputPinResult ret = Controler.InputPin((byte)pinlen, (byte)keysn, text);
        if(ret.commResult == CommEnum.COMMRET.NOERROR) {
            // Only the keypad's OK key yields a PIN block, hex-encoded as text. Any other key ends
            // the entry and is reported as a user cancel.
            if(ret.keyType == CommEnum.POSKEYTYPE.OK) {
                paramPinCallback.onSuccess(Misc.hex2asc(ret.pinBlock));
            }
            else {
                paramPinCallback.onError(1, "User Cancel");
            }
        }
        else if(ret.commResult == CommEnum.COMMRET.CANCEL) {
            paramPinCallback.onError(1, "User Cancel");
        }
        else {
            paramPinCallback.onError(2006, "Input error");
        }
    }

    public void loadWorkKey(int type, int mainkeynum, int workkeynum, String key, final LoadWorkKeyCallback paramLoadWorkKeyCallback) {
    }

    public void loadAid(String[] Aidparam, final AidCallback paramAidCallback) {
    }

    public void loadCapk(String[] Capkparam, final CapkCallback paramCapkCallback) {
    }
}
