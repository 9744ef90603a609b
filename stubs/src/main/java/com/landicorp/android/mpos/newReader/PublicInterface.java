package com.landicorp.android.mpos.newReader;

/**
 * Stand-in for the Landi mPOS SDK's PublicInterface (com.landicorp.android.mpos.newReader, not
 * served): the trade and key kinds and the listeners of connecting, reading a card and updating
 * the firmware.
 */
public class PublicInterface {

    /** The EMV transaction type byte of each kind of trade. */
    public enum TradeType {
        GOODS_AND_SERVER((byte) 0x00), QUERY_BALANCE((byte) 0x31), CANCEL((byte) 0x20);

        private final byte value;

        TradeType(byte value) {
            this.value = value;
        }

        public byte value() {
            return value;
        }
    }

    public enum KeyType {
        MASTER_KEY, PIN_KEY, MAC_KEY, TDK_KEY
    }

    public interface ConnectDeviceListener {
        void connectSuccess();

        void connectFailed(String errMsg);

        void deviceDisconnect();
    }

    /** What a card read (and a PIN entry) reports, step by step and at its end. */
    public interface ReadCardListener {
        void notifyReadCard();

        void notifyReadCardAndLowPower();

        void notifyInsertCard();

        void insertICcard();

        void reswipeCard();

        void readCardSuccess(MposCardInfo cardInfo);

        void failReadCard();

        void cancelReadCard();

        void operaTimeOut();

        void requestInputPin(MposCardInfo cardInfo);

        void notifyInputPin();

        void failReadPin();

        void cancelInputPin();

        void emvSecondIssuanceSuccess(MposCardInfo cardInfo);

        void emvSecondIssuanceFail(MposCardInfo cardInfo);
    }

    public interface UpdateFirmwareListener {
        void onUpdateFirmwarePercent(int percent);

        void onUpdateFirmwareSuccess();

        void onUpdateFirmwareFailed(String errStr);
    }
}
