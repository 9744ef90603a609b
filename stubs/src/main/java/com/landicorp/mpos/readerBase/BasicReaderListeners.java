package com.landicorp.mpos.readerBase;

import com.landicorp.mpos.commonClass.MPosDeviceInfo;
import com.landicorp.mpos.commonClass.MPosEMVContinueTradeResult;
import com.landicorp.mpos.commonClass.MPosEMVProcessResult;
import com.landicorp.mpos.commonClass.MPosSelectApplicationResult;
import com.landicorp.mpos.commonClass.MPosTusnInfo;
import com.landicorp.mpos.commonClass.MposTrackData;

/**
 * Stand-in for the Landi reader base's listener holder (com.landicorp.mpos.readerBase, not
 * served): the kinds of card, the cards a wait accepts, a contactless transaction's next step, and
 * the listener of each {@link BasicReader} call (its result, or the error code and reason).
 */
public class BasicReaderListeners {

    public enum CardType {
        MAGNETIC_CARD, IC_CARD, RF_CARD
    }

    public enum WaitCardType {
        MAGNETIC_CARD, IC_CARD, RF_CARD, MAGNETIC_IC_CARD, MAGNETIC_IC_CARD_RFCARD
    }

    /** What a contactless transaction needs next. */
    public enum QpbocStartTrade {
        TURN_ONLINE, APPROVED, DECLINED, TURN_CONTACT
    }

    /** Error of any call. */
    public interface ErrorListener {
        void onError(int errCode, String reason);
    }

    public interface OpenDeviceListener {
        void openSucc();

        void openFail();
    }

    public interface GetDeviceInfoListener extends ErrorListener {
        void onGetDeviceInfoSucc(MPosDeviceInfo deviceInfo);
    }

    public interface GetTusnInfoListener extends ErrorListener {
        void onGetTusnInfoSucc(MPosTusnInfo tusnInfo);
    }

    public interface WaitingCardListener extends ErrorListener {
        void onProgressMsg(String message);

        void onWaitingCardSucc(CardType cardType);
    }

    public interface StartEmvTradeListener extends ErrorListener {
        void onStartEmvTradeSucc(MPosSelectApplicationResult result);
    }

    public interface EMVProcessListener extends ErrorListener {
        void onEMVProcessSucc(MPosEMVProcessResult result);
    }

    public interface EMVContinueTradeListener extends ErrorListener {
        void onEMVContinueTradeSucc(MPosEMVContinueTradeResult result);
    }

    public interface InputPinListener extends ErrorListener {
        void onInputPinSucc(byte[] pinBlock);
    }

    public interface GetPANListener extends ErrorListener {
        void onGetPANSucc(String pan);
    }

    public interface GetTrackDataCipherListener extends ErrorListener {
        void onGetTrackDataCipherSucc(String encTracks, String trackRandom, String cardExpireDate, String serviceCode);
    }

    public interface GetTrackDataListener extends ErrorListener {
        void onGetTrackDataSucc(MposTrackData data);
    }

    public interface QpbocStartListener extends ErrorListener {
        void onQpbocStartSucc(QpbocStartTrade nextStep, String iccData, String pan, String track2Length,
                              String track3Length, String expireDate, String track2EquLength);
    }
}
