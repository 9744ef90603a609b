package com.landicorp.android.mpos.newReader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.mpos.readerBase.BasicReaderListeners;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;

import cardreader.sim.SimReader;

/**
 * Stand-in for the Landi mPOS SDK's reader (com.landicorp.android.mpos.newReader, not served): the
 * simulated reader of {@link SimReader} (system properties {@code reader.device.*} and
 * {@code reader.card.*}). A search finds it, a connect to its address links it, a card read
 * reports the card set there with the amount the app passes, and a PIN entry gives its PIN block
 * under the PIN key. Keys are checked against their check values and kept: the master key as
 * sent, the PIN, MAC and track keys unwrapped with it. Listeners are called on the main thread.
 */
public class LandiReader {

    public static LandiReader instance;

    public final Context context;

    public boolean logEnabled = true;

    public boolean connected;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object searchToken = new Object();
    private String linkedAddress;
    private PublicInterface.ConnectDeviceListener connectListener;
    private final TerminalBaseParam terminalParam = new TerminalBaseParam();
    private byte[] masterKey;
    private byte[] pinKey;
    private byte[] macKey;
    private byte[] trackKey;
    private String lastPan = "";

    public LandiReader(Context context) {
        this.context = context;
    }

    public static synchronized LandiReader getInstance(Context context) {
        if (instance == null) {
            instance = new LandiReader(context.getApplicationContext());
        }
        return instance;
    }

    public void setLogCtrl(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isConnect() {
        return connected;
    }

    /** Drops the link; the listener of the connect is told. */
    public void disconnectLink() {
        if (!connected) {
            return;
        }
        connected = false;
        linkedAddress = null;
        final PublicInterface.ConnectDeviceListener listener = connectListener;
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.deviceDisconnect();
                }
            });
        }
    }

    /** Searches for readers for up to timeoutSeconds; the reader that is there is reported, then the end. */
    public void searchBluetoothDev(int timeoutSeconds, final CommunicationManagerBase.DeviceSearchListener listener) {
        main.removeCallbacksAndMessages(searchToken);
        final String address = SimReader.address();
        if (address != null) {
            main.postAtTime(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo info = new DeviceInfo(SimReader.name(), address);
                    info.setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH);
                    listener.discoverOneDevice(info);
                }
            }, searchToken, android.os.SystemClock.uptimeMillis());
        }
        main.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.discoverComplete();
            }
        }, searchToken, android.os.SystemClock.uptimeMillis() + (address != null ? 0 : timeoutSeconds * 1000L));
    }

    public void stopSearchDev() {
        main.removeCallbacksAndMessages(searchToken);
    }

    /** Links the reader with this Bluetooth address: success when it is the reader that is there. */
    public void connectDeviceWithBluetooth(final String address, final PublicInterface.ConnectDeviceListener listener) {
        connectListener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (SimReader.isThere(address)) {
                    connected = true;
                    linkedAddress = address;
                    listener.connectSuccess();
                } else {
                    connected = false;
                    listener.connectFailed("蓝牙连接失败");
                }
            }
        });
    }

    /** The linked reader's information, or null when none is linked. */
    public MposDeviceInfo getDeviceInfo() {
        if (!connected) {
            return null;
        }
        MposDeviceInfo info = new MposDeviceInfo();
        info.setDevTyoe(SimReader.name());
        info.setLandiSn(SimReader.serial("LD"));
        info.setPinpadSn(SimReader.serial("LD"));
        info.setBtMac(linkedAddress);
        info.setCSN(SimReader.serial(""));
        info.setUserVer("");
        info.setBatteryPercent(100);
        return info;
    }

    public TerminalBaseParam getTerminalBaseParam() {
        TerminalBaseParam copy = new TerminalBaseParam();
        copy.setTerminalNO(terminalParam.getTerminalNO());
        copy.setMerchantNO(terminalParam.getMerchantNO());
        return copy;
    }

    /** Writes the terminal and merchant numbers to the linked reader. */
    public boolean setTerminalBaseParam(TerminalBaseParam param) {
        if (!connected || param == null) {
            return false;
        }
        terminalParam.setTerminalNO(param.getTerminalNO());
        terminalParam.setMerchantNO(param.getMerchantNO());
        return true;
    }

    /**
     * Loads a key: the master key as sent, the others encrypted with the master key. Refused when
     * no reader is linked, when a working key comes before the master key, or when the check value
     * doesn't match the key.
     */
    public boolean loadKey(PublicInterface.KeyType type, byte[] key, byte[] checkValue) {
        if (!connected || key == null || key.length == 0) {
            return false;
        }
        if (type == PublicInterface.KeyType.MASTER_KEY) {
            if (!SimReader.checks(key, checkValue)) {
                return false;
            }
            masterKey = key.clone();
            return true;
        }
        if (masterKey == null) {
            return false;
        }
        byte[] clear = SimReader.decrypt(masterKey, key);
        if (!SimReader.checks(clear, checkValue)) {
            return false;
        }
        if (type == PublicInterface.KeyType.PIN_KEY) {
            pinKey = clear;
        } else if (type == PublicInterface.KeyType.MAC_KEY) {
            macKey = clear;
        } else {
            trackKey = clear;
        }
        return true;
    }

    /**
     * Reads the card for this amount (fen): asks for it, then reports it (chip data for a chip or
     * contactless card, track 2 encrypted with the track key when asked), or the timeout when no
     * card is set. With needPin the PIN block comes with it.
     */
    public void readCard(PublicInterface.TradeType tradeType, final int amount, int timeoutSeconds, String title,
                         final boolean needEncTrack, final boolean needPin, final PublicInterface.ReadCardListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.failReadCard();
                    return;
                }
                listener.notifyReadCard();
                if (!SimReader.hasCard()) {
                    listener.operaTimeOut();
                    return;
                }
                MposCardInfo info = new MposCardInfo();
                lastPan = SimReader.pan();
                info.setAccount(lastPan);
                info.setCardExpDate(SimReader.expiry());
                String track2 = SimReader.track2();
                info.setTrack2Data(needEncTrack ? SimReader.encryptTrack(track2, trackKey) : track2);
                if (SimReader.isMag()) {
                    info.setCardType(BasicReaderListeners.CardType.MAGNETIC_CARD);
                } else {
                    info.setCardType(SimReader.isNfc() ? BasicReaderListeners.CardType.RF_CARD
                            : BasicReaderListeners.CardType.IC_CARD);
                    info.setIcTag55Data(SimReader.icData(amount));
                    info.setIcCardSeqNumber(SimReader.cardSeq());
                }
                if (macKey != null) {
                    info.setMac(SimReader.hex(SimReader.mac(macKey, (lastPan + amount + track2).getBytes())));
                }
                if (needPin) {
                    info.setEncrypPin(pinBlock());
                }
                listener.readCardSuccess(info);
            }
        });
    }

    /** PIN entry for the last card read: the PIN block comes back as a card read without account. */
    public void inputPin(long amount, int pinMode, String prompt, final PublicInterface.ReadCardListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.failReadPin();
                    return;
                }
                listener.notifyInputPin();
                MposCardInfo info = new MposCardInfo();
                info.setEncrypPin(pinBlock());
                listener.readCardSuccess(info);
            }
        });
    }

    /** All 0xFF when the cardholder enters no PIN. */
    private byte[] pinBlock() {
        String pin = SimReader.pin();
        if (pin.isEmpty()) {
            return new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};
        }
        return SimReader.pinBlock(pin, lastPan, pinKey);
    }
}
