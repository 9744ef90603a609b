package com.landicorp.mpos.readerBase;

import android.content.Context;

import com.landicorp.mpos.commonClass.MPosDeviceInfo;
import com.landicorp.mpos.commonClass.MPosEMVContinueTradeResult;
import com.landicorp.mpos.commonClass.MPosEMVProcessResult;
import com.landicorp.mpos.commonClass.MPosEMVStartParameter;
import com.landicorp.mpos.commonClass.MPosInputPinDataIn;
import com.landicorp.mpos.commonClass.MPosSelectApplicationResult;
import com.landicorp.mpos.commonClass.MPosTrackParameter;
import com.landicorp.mpos.commonClass.MPosTusnInfo;
import com.landicorp.mpos.commonClass.MposTrackData;
import com.landicorp.mpos.readerBase.basicCommand.MPosCardHolderValidResult;
import com.landicorp.mpos.readerBase.basicCommand.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.DeviceInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cardreader.sim.SimReader;

/**
 * Stand-in for the Landi reader base's BasicReader (com.landicorp.mpos.readerBase, not served): the
 * low-level reader calls on the simulated reader of {@link SimReader}, each answered on the SDK's
 * own worker thread: link, reader information, TUSN, waiting for a card (timeout 36368 when none
 * is presented), the chip transaction (application, card data, online request with field 55), the
 * card number, tracks (lengths as decimal text, as the SDK gives them), contactless transaction and
 * PIN entry (the ISO format-0 block of {@code reader.card.pin}; no key is loaded on this path).
 */
public class BasicReader {

    /** Error code of a wait that timed out. */
    public static final int ERR_TIMEOUT = 36368;
    /** Error code of a call made without a linked reader. */
    public static final int ERR_NOT_CONNECTED = 36353;

    private final ExecutorService sdkThread = Executors.newSingleThreadExecutor();
    private volatile boolean connected;
    private long amount;

    public BasicReader(Context context) {
    }

    public void openDevice(final DeviceInfo deviceInfo, final BasicReaderListeners.OpenDeviceListener listener) {
        sdkThread.execute(new Runnable() {
            @Override
            public void run() {
                connected = SimReader.isThere(deviceInfo.getIdentifier());
                if (connected) {
                    listener.openSucc();
                } else {
                    listener.openFail();
                }
            }
        });
    }

    public void disconnectLink() {
        connected = false;
    }

    public void cancelExchange() {
        sdkThread.execute(new Runnable() {
            @Override
            public void run() {
                amount = 0;
            }
        });
    }

    /** Runs the call when a reader is linked, else reports ERR_NOT_CONNECTED. */
    private void call(final BasicReaderListeners.ErrorListener listener, final Runnable body) {
        sdkThread.execute(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.onError(ERR_NOT_CONNECTED, "设备未连接");
                } else {
                    body.run();
                }
            }
        });
    }

    public void getDeviceInfo(final BasicReaderListeners.GetDeviceInfoListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                MPosDeviceInfo info = new MPosDeviceInfo();
                info.hardwareSN = SimReader.serial("LD");
                info.clientSN = SimReader.serial("");
                listener.onGetDeviceInfoSucc(info);
            }
        });
    }

    public void getTusnInfo(final String factor, final BasicReaderListeners.GetTusnInfoListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                MPosTusnInfo info = new MPosTusnInfo();
                info.tusn = SimReader.serial("LD");
                info.factor = factor;
                info.cipher = SimReader.hex(SimReader.checkValue(SimReader.hex(SimReader.hex((info.tusn + factor).getBytes()))));
                listener.onGetTusnInfoSucc(info);
            }
        });
    }

    public void waitingCard(BasicReaderListeners.WaitCardType type, final String amountText, String amountType, int timeoutSeconds,
                            final BasicReaderListeners.WaitingCardListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                listener.onProgressMsg("请刷卡或插入IC卡");
                if (!SimReader.hasCard()) {
                    listener.onError(ERR_TIMEOUT, "等待刷卡超时");
                    return;
                }
                amount = Long.parseLong(amountText.trim());
                listener.onWaitingCardSucc(SimReader.isMag() ? BasicReaderListeners.CardType.MAGNETIC_CARD
                        : SimReader.isNfc() ? BasicReaderListeners.CardType.RF_CARD : BasicReaderListeners.CardType.IC_CARD);
            }
        });
    }

    public void startEMVTrade(final MPosEMVStartParameter parameter, final BasicReaderListeners.StartEmvTradeListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                amount = Long.parseLong(parameter.getAuthorizedAmount().trim());
                MPosSelectApplicationResult result = new MPosSelectApplicationResult();
                String track2 = String.valueOf(SimReader.track2().length());
                result.setTrack2(track2);
                result.setTracke2Cipher(track2);
                listener.onStartEmvTradeSucc(result);
            }
        });
    }

    public void EMVProcess(Object parameter, final BasicReaderListeners.EMVProcessListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                MPosEMVProcessResult result = new MPosEMVProcessResult();
                result.setPan(SimReader.pan());
                result.setCardHolderName("");
                result.setExpireData(SimReader.expiry());
                listener.onEMVProcessSucc(result);
            }
        });
    }

    public void EMVContinueTrade(MPosCardHolderValidResult validation, final BasicReaderListeners.EMVContinueTradeListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                listener.onEMVContinueTradeSucc(new MPosEMVContinueTradeResult(
                        MPosEMVContinueTradeResult.EMVContinueTradeOption.ONLINE_REQUEST, SimReader.hex(SimReader.icData(amount))));
            }
        });
    }

    public void inputPin(final MPosInputPinDataIn in, final BasicReaderListeners.InputPinListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                String pin = SimReader.pin();
                listener.onInputPinSucc(pin.isEmpty() ? new byte[]{-1, -1, -1, -1, -1, -1, -1, -1}
                        : SimReader.pinBlock(pin, in.pan, null));
            }
        });
    }

    public void getPANPlain(final BasicReaderListeners.GetPANListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                listener.onGetPANSucc(SimReader.pan());
            }
        });
    }

    public void getTrackDataCipher(MPosTrackParameter parameter, final BasicReaderListeners.GetTrackDataCipherListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                String track2 = SimReader.track2();
                int sep = track2.indexOf('=');
                String service = sep >= 0 && track2.length() >= sep + 8 ? track2.substring(sep + 5, sep + 8) : "";
                listener.onGetTrackDataCipherSucc(SimReader.hex(track2.getBytes()),
                        SimReader.hex(SimReader.checkValue(SimReader.hex(Long.toHexString(System.nanoTime())))),
                        SimReader.expiry(), service);
            }
        });
    }

    public void getTrackData(MPosTrackParameter parameter, final BasicReaderListeners.GetTrackDataListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                MposTrackData data = new MposTrackData();
                data.setTrack1("0");
                data.setTrack2(String.valueOf(SimReader.track2().length()));
                data.setTrack3("0");
                data.setCardExpireDate(SimReader.expiry());
                listener.onGetTrackDataSucc(data);
            }
        });
    }

    public void qpbocStartTrade(final MPosQPBOCStartTradeParameter parameter, final BasicReaderListeners.QpbocStartListener listener) {
        call(listener, new Runnable() {
            @Override
            public void run() {
                amount = Long.parseLong(parameter.getTradeAmount().trim());
                String track2Length = String.valueOf(SimReader.track2().length());
                listener.onQpbocStartSucc(BasicReaderListeners.QpbocStartTrade.TURN_ONLINE,
                        SimReader.hex(SimReader.icData(amount)), SimReader.pan(), track2Length, "0",
                        SimReader.expiry(), track2Length);
            }
        });
    }
}
