/*
 * Drives card reads on a Bluetooth card reader through BasicReader and reports each stage to a
 * CLANDISwiperStateChangedListener. onConnectBluetooth opens the link and caches the reader's
 * device info. readCard then waits for a card and, by the detected card type, hands off to
 * proMagCard, proIcCard or proRfCard. Each branch builds an MposCardInfo from the reader's data,
 * may collect a PIN block, and ends in getTusnStep. Every step starts only from the previous
 * step's success callback, and reader error codes are mapped to the listener's cancel, timeout or
 * generic error calls. State shared between calls lives in fields: tradeType and isQps come from
 * readCard, glbDevInfo from the connection, and Amount from setAmount.
 */
package com.landicorp.mpos.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.mpos.newReader.MposLibUtils;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.mpos.commonClass.MPosDeviceInfo;
import com.landicorp.mpos.commonClass.MPosEMVContinueTradeResult;
import com.landicorp.mpos.commonClass.MPosEMVProcessResult;
import com.landicorp.mpos.commonClass.MPosEMVStartParameter;
import com.landicorp.mpos.commonClass.MPosInputPinDataIn;
import com.landicorp.mpos.commonClass.MPosSelectApplicationResult;
import com.landicorp.mpos.commonClass.MPosTrackParameter;
import com.landicorp.mpos.commonClass.MPosTusnInfo;
import com.landicorp.mpos.commonClass.MposTrackData;
import com.landicorp.mpos.readerBase.BasicReader;
import com.landicorp.mpos.readerBase.BasicReaderListeners;
import com.landicorp.mpos.readerBase.BasicReaderListeners.EMVContinueTradeListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.EMVProcessListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.GetDeviceInfoListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.GetPANListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.GetTrackDataCipherListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.GetTrackDataListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.GetTusnInfoListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.InputPinListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.OpenDeviceListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.QpbocStartListener;
import com.landicorp.mpos.readerBase.BasicReaderListeners.QpbocStartTrade;
import com.landicorp.mpos.readerBase.BasicReaderListeners.StartEmvTradeListener;
import com.landicorp.mpos.readerBase.basicCommand.CardHolderValidationStep;
import com.landicorp.mpos.readerBase.basicCommand.MPosCardHolderValidResult;
import com.landicorp.mpos.readerBase.basicCommand.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.landicorp.robert.comm.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CLANDISwiperController {
    /**
     * Key index 0 serves two purposes: it is the track-encryption key index in proMagCard's cipher
     * path, and the key index inside every PIN request built by this class.
     */
    public static final byte LOAD_KEY_INDEX = 0;
    /**
     * Stays null until readCard stores the caller's trade type. proIcCard and proRfCard call
     * value() on it, so they must only run after readCard has set it.
     */
    public PublicInterface.TradeType tradeType = null;
    /**
     * Created once in the constructor, and every reader command in this class goes through this
     * one instance.
     */
    public BasicReader basicReader;

    /**
     * Holds the values stored by setAmount for onStartCSwiper. amount is formatted to twelve
     * digits by readCard, and type is passed on as readCard's amountType. desc and code are only
     * stored.
     */
    public class AmountInfo {
        public long amount;
        public String desc;
        public String code;
        public String type;
    }

    /**
     * Assigned only in the getDeviceInfo success path of onConnectBluetooth. getTUSN and onGetKsn
     * dereference it, so they need a completed connection first.
     */
    public MPosDeviceInfo glbDevInfo = null;
    /**
     * Receives every status and error report and is called without a null check, so the listener
     * passed to the constructor must be non-null.
     */
    public CLANDISwiperStateChangedListener Listener = null;

    /**
     * Amount is created here because setAmount and onStartCSwiper use its fields directly.
     */
    public CLANDISwiperController(Context context, CLANDISwiperStateChangedListener listener) {
        Amount = new AmountInfo();
        this.basicReader = new BasicReader(context);//实例化one库BasicReader
        this.Listener = listener;//侦听器初始化
    }

    /**
     * Closes the reader link opened by onConnectBluetooth.
     */
    public void disConnectBT() {

        basicReader.disconnectLink();
    }

    /**
     * Each byte becomes two uppercase hex digits; String.format treats a negative Byte as
     * unsigned, so {0x0A, (byte) 0xFF} gives "0AFF". Used to turn the PIN block bytes into the
     * string stored in MposCardInfo.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Returns the cached hardware serial from glbDevInfo without contacting the reader.
     */
    public String getTUSN() {

        return glbDevInfo.hardwareSN;
    }

    //获取tusn信息
    public void getTusnStep(final MposCardInfo mposCardInfo) {
        // The reader is queried with the last six characters of the PAN, so the PAN
        // "1234567890123456" sends "123456". The PAN must have at least six characters, otherwise
        // substring throws StringIndexOutOfBoundsException.
        basicReader.getTusnInfo(mposCardInfo.getpan().substring(mposCardInfo.getpan().length() - 6), new GetTusnInfoListener() {
            @Override
            public void onGetTusnInfoSucc(MPosTusnInfo mPosTusnInfo) {
            }

            // When the TUSN query fails, the error is reported and device info is queried again.
            @Override
            public void onError(int errCode, String reason) {
                Listener.onError(errCode, reason);
                basicReader.getDeviceInfo(new GetDeviceInfoListener() {
                    @Override
                    public void onGetDeviceInfoSucc(MPosDeviceInfo devInfo) {
                    }

                    @Override
                    public void onError(int errCode, String reason) {

                    }
                });

            }
        });
    }

    /**
     * addr is used as the Bluetooth identifier of the reader. onBluetoothBounding fires before the
     * open starts, and a connection counts as successful only after both openDevice and
     * getDeviceInfo succeed.
     */
    public void onConnectBluetooth(String addr) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH);
        deviceInfo.setIdentifier(addr);
        Listener.onBluetoothBounding();
        basicReader.openDevice(deviceInfo, new OpenDeviceListener() {
            @Override
            public void openSucc() {
                // Opening alone is not reported as connected. The device info is fetched first, so
                // glbDevInfo is filled before onBluetoothBounded fires.
                basicReader.getDeviceInfo(new GetDeviceInfoListener() {
                    @Override
                    public void onGetDeviceInfoSucc(final MPosDeviceInfo devInfo) {
                        // Assigned before the post below, so listener code on the main thread can
                        // already call getTUSN or onGetKsn.
                        glbDevInfo = devInfo;
                        // Posting to the main looper runs the listener on the Android UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // 即蓝牙连接外设成功，状态变化交由主界面处理
                                Listener.onBluetoothBounded();

                            }
                        });
                    }

                    @Override
                    public void onError(int errCode, String reason) {
                        //即蓝牙连接外设失败，状态变化交由主界面处理
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Listener.onConnectTimeOut();    //蓝牙连接超时
                            }
                        });

                    }
                });
            }

            @Override
            public void openFail() {
                // Unlike the device-info results, this call is made on the callback's own thread,
                // so the listener must accept both threads.
                Listener.onConnectTimeOut(); //蓝牙连接超时
            }
        });
    }

    /**
     * Passes the cached client serial to the listener and also returns it.
     */
    public String onGetKsn() {
        Listener.onGetKsnCompleteted(glbDevInfo.clientSN);
        return glbDevInfo.clientSN;
    }

    /**
     * Starts a read with the amount and type stored by setAmount, trade type GOODS_AND_SERVER,
     * encrypted tracks, PIN entry, and isQps false. transType is passed as readCard's timeOut
     * argument.
     */
    public void onStartCSwiper(byte[] des1, byte[] des2, int transType) {
        readCard(PublicInterface.TradeType.GOODS_AND_SERVER, Amount.amount, transType, Amount.type, true, true, false);
    }

    /**
     * Starts true and is overwritten by every readCard call. Only proRfCard reads it, where true
     * skips PIN entry even when needPin is set.
     */
    public boolean isQps = true;

    //IC卡卡检测
    public void proIcCard(final long transAmout, final boolean needEncTrack, final boolean needPin, final int timeOut) {
        // The listener is told about the chip card before the EMV trade begins.
        Listener.onDetectIC();

        final MPosEMVStartParameter parameter = new MPosEMVStartParameter();

        // The amount is zero-padded to twelve digits, for example 1234 becomes "000000001234". The
        // other amount is always twelve zeros.
        parameter.setAuthorizedAmount(String.format("%012d", transAmout));
        parameter.setOtherAmount("000000000000");
        parameter.setTransactionType(tradeType.value());
        // Forcing online is needed for the check below, which only continues when the reader
        // answers with an online request.
        parameter.setForceOnline(true);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // From the fourteen-digit yyyyMMddHHmmss text, characters 2 to 8 give yyMMdd and
        // characters 8 to 14 give HHmmss.
        parameter.setDate(format.format(new Date()).substring(2, 8));
        parameter.setTime(format.format(new Date()).substring(8, 14));
        basicReader.startEMVTrade(parameter, new StartEmvTradeListener() {
            @Override
            public void onStartEmvTradeSucc(final MPosSelectApplicationResult data) {
                basicReader.EMVProcess(null, new EMVProcessListener() {
                    @Override
                    public void onEMVProcessSucc(final MPosEMVProcessResult emvProcessResult) {
                        MPosCardHolderValidResult cardHolderValidResult = new MPosCardHolderValidResult();
                        // The trade continues with step COMPLETE. Any PIN is collected afterwards
                        // through inputPin, not during this EMV exchange.
                        cardHolderValidResult.setStep(CardHolderValidationStep.COMPLETE);
                        basicReader.EMVContinueTrade(cardHolderValidResult, new EMVContinueTradeListener() {
                            @Override
                            public void onEMVContinueTradeSucc(final MPosEMVContinueTradeResult result) {
                                // Card info is built only for ONLINE_REQUEST. Any other option
                                // ends the read with onError(-1, null).
                                if (result
                                        .getOption() == MPosEMVContinueTradeResult.EMVContinueTradeOption.ONLINE_REQUEST) {
                                    final MposCardInfo onlineCardInfo = new MposCardInfo();
                                    onlineCardInfo.setpan(emvProcessResult.getPan());
                                    onlineCardInfo.setcardHolderName(emvProcessResult.getCardHolderName());
                                    if (needEncTrack) {
                                        // Only the length of track 2 is stored. It comes from the
                                        // application-selection result, the cipher when
                                        // needEncTrack is set and the plain track otherwise.
                                        onlineCardInfo.settrack2L(data.getTracke2Cipher().length());
                                    } else {
                                        onlineCardInfo.settrack2L(data.getTrack2().length());
                                    }
                                    // The IC data is the string form of the DOL returned by the
                                    // continue-trade step.
                                    onlineCardInfo.seticData(result.getDol().toString());
                                    onlineCardInfo.setisIC(true);
                                    onlineCardInfo.setexpiryData(emvProcessResult.getExpireData());
                                    if (needPin) {
                                        //输入PIN请求初始化
                                        MPosInputPinDataIn pin = MposLibUtils
                                                .createMPosInputPinDataIn(
                                                        (byte) 1, LOAD_KEY_INDEX,
                                                        (byte) timeOut, StringUtil.hexStr2Bytes(String.format("%012d", transAmout)),
                                                        emvProcessResult.getPan());
                                        //输入PIN初始化
                                        basicReader.inputPin(pin, new InputPinListener() {

                                            @Override
                                            public void onInputPinSucc(final byte[] data) {
                                                // The PIN block is stored as hex before the TUSN
                                                // step, so getTusnStep receives the complete card
                                                // info.
                                                onlineCardInfo.setpinBlock(toHexString(data));
                                                getTusnStep(onlineCardInfo);
                                            }

                                            @Override
                                            public void onError(final int errCode, final String reason) {
                                                //读卡器错误码，36355 不处理
                                                switch (errCode) {
                                                    // Besides 36355, 36368 maps to onSwipeCardTimeOut,
                                                    // and both 36369 and 36370 map to onTradeCancel. Any
                                                    // other code goes to onError unchanged.
                                                    case 36355:
                                                        break;
                                                    case 36368:
                                                        Listener.onSwipeCardTimeOut();
                                                        break;
                                                    case 36369:
                                                        Listener.onTradeCancel();
                                                        break;
                                                    case 36370:
                                                        Listener.onTradeCancel();
                                                        break;
                                                    default:
                                                        Listener.onError(errCode, reason);
                                                }
                                            }
                                        });
                                    } else {
                                        // Without a PIN, the card info goes straight to the TUSN
                                        // step with pinBlock left null.
                                        getTusnStep(onlineCardInfo);
                                    }
                                } else {
                                    Listener.onError(-1, null);

                                }
                            }

                            @Override
                            public void onError(int errCode, String reason) {

                                Listener.onError(errCode, reason);
                            }

                        });
                    }

                    @Override
                    public void onError(int errCode, String reason) {
                        Listener.onError(errCode, reason);

                    }

                });
            }

            @Override
            public void onError(final int errCode, final String reason) {
                // Same mapping as for PIN errors, except that here no code is swallowed: 36355
                // also reaches onError.
                switch (errCode) {
                    case 36369:
                        Listener.onTradeCancel();
                        break;
                    case 36368:
                        Listener.onSwipeCardTimeOut();
                        break;
                    case 36370:
                        Listener.onTradeCancel();
                        break;
                    default:

                        Listener.onError(errCode, reason);
                }

            }
        });
    }

    //磁条卡检测
    public void proMagCard(final long transAmout, final boolean needEncTrack, final boolean needPin, final int timeOut) {

        // The plain PAN is read first, and the track read that follows uses it for the card info
        // and the PIN request.
        basicReader.getPANPlain(new GetPANListener() {
            @Override
            public void onGetPANSucc(final String pan) {
                // needEncTrack chooses between encrypted track data under LOAD_KEY_INDEX and plain
                // track data.
                if (needEncTrack) {
                    MPosTrackParameter mPosTrackParameter = new MPosTrackParameter();
                    mPosTrackParameter.setTrackKeyIndex(LOAD_KEY_INDEX);
                    basicReader.getTrackDataCipher(mPosTrackParameter, new GetTrackDataCipherListener() {
                        @Override
                        public void onGetTrackDataCipherSucc(final String encTracks, final String trackRandom,
                                                             final String cardExpireDate, final String service) {
                            MposCardInfo temp = new MposCardInfo();
                            temp.setpan(pan);
                            // In this path track1L, track2L and track3L take the lengths of
                            // encTracks, trackRandom and cardExpireDate, and expiryData takes
                            // service.
                            temp.settrack1L(encTracks.length());
                            temp.settrack2L(trackRandom.length());
                            temp.settrack3L(cardExpireDate.length());
                            temp.setexpiryData(service);
                            temp.setisIC(false);
                            if (needPin) {
                                //输入PIN请求初始化
                                MPosInputPinDataIn pin = MposLibUtils
                                        .createMPosInputPinDataIn(
                                                (byte) 1, LOAD_KEY_INDEX,
                                                (byte) timeOut, StringUtil.hexStr2Bytes(String.format("%012d", transAmout)),
                                                pan);
                                //输入PIN初始化
                                basicReader.inputPin(pin, new InputPinListener() {

                                    @Override
                                    public void onInputPinSucc(final byte[] data) {
                                        temp.setpinBlock(toHexString(data));
                                        getTusnStep(temp);
                                    }

                                    @Override
                                    public void onError(final int errCode, final String reason) {
                                        //读卡器错误码，36355 不处理
                                        switch (errCode) {
                                            case 36355:
                                                break;
                                            case 36368:
                                                Listener.onSwipeCardTimeOut();
                                                break;
                                            case 36369:
                                                Listener.onTradeCancel();
                                                break;
                                            case 36370:
                                                Listener.onTradeCancel();
                                                break;
                                            default:
                                                Listener.onError(errCode, reason);
                                        }
                                    }
                                });
                            } else {
                                getTusnStep(temp);
                            }
                        }

                        @Override
                        public void onError(int errCode, String reason) {

                            Listener.onError(errCode, reason);
                        }
                    });
                } else {
                    // Plain track data is requested with a default MPosTrackParameter, and no key
                    // index is set.
                    MPosTrackParameter mPosTrackParameter = new MPosTrackParameter();
                    basicReader.getTrackData(mPosTrackParameter, new GetTrackDataListener() {
                        @Override
                        public void onGetTrackDataSucc(final MposTrackData data) {
                            MposCardInfo temp = new MposCardInfo();
                            temp.setpan(pan);
                            // Only the track lengths are kept, not the track contents. A null
                            // track here would throw NullPointerException.
                            temp.settrack1L(data.getTrack1().length());
                            temp.settrack2L(data.getTrack2().length());
                            temp.settrack3L(data.getTrack3().length());
                            temp.setisIC(false);
                            String tmp = data.getTrack2();
                            // The reader's expiry date is used when it has at least four
                            // characters. Otherwise the expiry is taken from track 2, and if no
                            // separator is found expiryData stays null.
                            if (data.getCardExpireDate() == null || data.getCardExpireDate().length() < 4) {
                                for (int i = 0; i < tmp.length(); i++) {
                                    if (tmp.charAt(i) == 'D' || tmp.charAt(i) == 'd'
                                            || tmp.charAt(i) == '=') {
                                        // The expiry is the four characters after the first 'D',
                                        // 'd' or '='. For "1234=2512101" the separator is at index
                                        // 4, so substring(5, 9) gives "2512". At least four
                                        // characters must follow the separator.
                                        String tempData = tmp.substring(i + 1, i + 5);
                                        temp.setexpiryData(tempData);
                                        break;
                                    }
                                }
                            } else {
                                temp.setexpiryData(data.getCardExpireDate());
                            }
                            if (needPin) {
                                //输入PIN请求初始化
                                MPosInputPinDataIn pin = MposLibUtils
                                        .createMPosInputPinDataIn(
                                                (byte) 1, LOAD_KEY_INDEX,
                                                (byte) timeOut, StringUtil.hexStr2Bytes(String.format("%012d", transAmout)),
                                                pan);
                                //输入PIN初始化
                                basicReader.inputPin(pin, new InputPinListener() {

                                    @Override
                                    public void onInputPinSucc(final byte[] data) {
                                        temp.setpinBlock(toHexString(data));
                                        getTusnStep(temp);
                                    }

                                    @Override
                                    public void onError(final int errCode, final String reason) {
                                        //读卡器错误码，36355 不处理
                                        switch (errCode) {
                                            case 36355:
                                                break;
                                            case 36368:
                                                Listener.onSwipeCardTimeOut();
                                                break;
                                            case 36369:
                                                Listener.onTradeCancel();
                                                break;
                                            case 36370:
                                                Listener.onTradeCancel();
                                                break;
                                            default:
                                                Listener.onError(errCode, reason);
                                        }
                                    }
                                });
                            } else {
                                getTusnStep(temp);
                            }
                        }

                        @Override
                        public void onError(int errCode, String reason) {
                            Listener.onError(errCode, reason);
                        }
                    });
                }
            }

            @Override
            public void onError(final int errCode, final String reason) {
                Listener.onError(errCode, reason);

            }
        });
    }

    //RF卡检测
    public void proRfCard(final long transAmout, final boolean needEncTrack, final boolean needPin, final int timeOut) {
        // The amount and date fields follow the same rules as in proIcCard. Online flag 1 asks the
        // contactless trade to go online.
        MPosQPBOCStartTradeParameter mPosQPBOCStartTradeParameter = new MPosQPBOCStartTradeParameter();
        mPosQPBOCStartTradeParameter.setTradeAmount(String.format("%012d", transAmout));
        mPosQPBOCStartTradeParameter.setOtherAmount("000000000000");
        mPosQPBOCStartTradeParameter.setTradeType(tradeType.value());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

        mPosQPBOCStartTradeParameter.setDate(format
                .format(new Date()).substring(2, 8));
        mPosQPBOCStartTradeParameter.setTime(format
                .format(new Date()).substring(8, 14));
        mPosQPBOCStartTradeParameter.setOnlineFlag((byte) 1);
        basicReader.qpbocStartTrade(mPosQPBOCStartTradeParameter, new QpbocStartListener() {
            @Override
            public void onQpbocStartSucc(final QpbocStartTrade nextStep, final String issuerScriptData, final String pan,
                                         final String track2Data, final String track3Data, final String expireDate,
                                         final String track2EquData) {
                // Only a TURN_ONLINE result continues. Any other next step reports error -1 with a
                // message and builds no card info.
                if (nextStep != QpbocStartTrade.TURN_ONLINE) {
                    Listener.onError(-1, "请转接触式联机交易");
                    return;
                }
                MposCardInfo temp = new MposCardInfo();
                temp.setpan(pan);
                if (needEncTrack) {
                    // With needEncTrack the length comes from the track-2-equivalent data,
                    // otherwise from the plain track 2.
                    temp.settrack2L(track2EquData.length());
                } else {
                    temp.settrack2L(track2Data.length());
                }
                // For contactless cards the IC data is the issuer script data returned by the
                // start call.
                temp.seticData(issuerScriptData);
                temp.setisIC(true);
                temp.setexpiryData(expireDate);
                // PIN entry needs both needPin and isQps false. With isQps true the card info goes
                // straight to getTusnStep with no PIN block.
                if (needPin && !isQps) {
                    //输入PIN请求初始化
                    MPosInputPinDataIn pin = MposLibUtils
                            .createMPosInputPinDataIn(
                                    (byte) 1, LOAD_KEY_INDEX,
                                    (byte) timeOut, StringUtil.hexStr2Bytes(String.format("%012d", transAmout)),
                                    pan);
                    //输入PIN初始化
                    basicReader.inputPin(pin, new InputPinListener() {

                        @Override
                        public void onInputPinSucc(final byte[] data) {
                            temp.setpinBlock(toHexString(data));
                            getTusnStep(temp);
                        }

                        @Override
                        public void onError(final int errCode, final String reason) {
                            //读卡器错误码，36355 不处理
                            switch (errCode) {
                                case 36355:
                                    break;
                                case 36368:
                                    Listener.onSwipeCardTimeOut();
                                    break;
                                case 36369:
                                    Listener.onTradeCancel();
                                    break;
                                case 36370:
                                    Listener.onTradeCancel();
                                    break;
                                default:
                                    Listener.onError(errCode, reason);
                            }
                        }
                    });
                } else {
                    getTusnStep(temp);
                }
            }

            @Override
            public void onError(final int errCode, final String reason) {

                Listener.onError(errCode, reason);
            }
        });
    }

    //刷卡初始化
    public void readCard(final PublicInterface.TradeType tradeType, final long amount, final int timeOut, String amountType, final boolean needEncTrack, final boolean needPin, final boolean isQps) {
        // Both values are stored in fields before waiting, because the card-type branches read
        // them later from callbacks.
        this.tradeType = tradeType;
        this.isQps = isQps;
        BasicReaderListeners.WaitCardType type;
        // The amount is padded to twelve digits, as in the branch methods, for example 5 becomes
        // "000000000005".
        String amountString = String.format("%012d", amount);
        // The wait always accepts magnetic, chip and contactless cards, and the detected type
        // picks the branch below.
        type = BasicReaderListeners.WaitCardType.MAGNETIC_IC_CARD_RFCARD;
        //等待刷卡初始化
        basicReader.waitingCard(type, amountString, amountType, timeOut, new BasicReaderListeners.WaitingCardListener() {
            @Override
            public void onProgressMsg(String s) {
                // Only this exact prompt (case ignored) triggers onWaitingForCardSwipe. The two
                // other recognised prompts and any other text cause no listener call.
                if (s.equalsIgnoreCase("请刷卡或插入IC卡")) {
                    Listener.onWaitingForCardSwipe();
                } else if (s.equalsIgnoreCase("请插入IC卡") || s.equalsIgnoreCase("请重刷")) {
                } else if (s.equalsIgnoreCase("请刷卡或插入IC卡,设备电量低,请及时充电!")) {
                }
            }

            @Override
            public void onError(int errCode, final String reason) {
                // 36369 and 36370 both map to onTradeCancel, 36368 maps to onSwipeCardTimeOut, and
                // all other codes go to onError.
                switch (errCode) {
                    case 36369:
                        Listener.onTradeCancel();
                        break;
                    case 36368:
                        Listener.onSwipeCardTimeOut();
                        break;
                    case 36370:
                        Listener.onTradeCancel();
                        break;
                    default:
                        Listener.onError(errCode, reason);

                }
            }

            @Override
            public void onWaitingCardSucc(final BasicReaderListeners.CardType cardType) {
                // The same amount, flags and timeout are passed to whichever branch matches. An
                // unmatched card type reports error -1.
                switch (cardType) {
                    case MAGNETIC_CARD:
                        proMagCard(amount, needEncTrack, needPin, timeOut);
                        break;
                    case IC_CARD:
                        proIcCard(amount, needEncTrack, needPin, timeOut);
                        break;
                    case RF_CARD:
                        proRfCard(amount, needEncTrack, needPin, timeOut);
                        break;
                    default:
                        Listener.onError(-1, "卡类型错误");
                        break;
                }
            }
        });
    }


    /**
     * amount must be a decimal string within int range, otherwise Integer.parseInt throws
     * NumberFormatException. For example "1234" is stored as 1234 and later padded to
     * "000000001234".
     */
    public void setAmount(String amount, String desc, String code, String type) {
        Amount.amount = Integer.parseInt(amount);
        Amount.desc = desc;
        Amount.code = code;
        Amount.type = type;

    }

    //刷卡取消
    public void stopCSwiper() {
        // Asks the reader to cancel the current exchange.
        basicReader.cancelExchange();
    }

    /**
     * Set by the constructor, so setAmount can write its fields at any time after construction.
     */
    public AmountInfo Amount = null;
}
