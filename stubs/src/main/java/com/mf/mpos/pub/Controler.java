package com.mf.mpos.pub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.CalPinResult;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.EmvDealOnlineRspResult;
import com.mf.mpos.pub.result.GetCSwiperKsnResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.GetDeviceParamsResult;
import com.mf.mpos.pub.result.GetEmvDataResult;
import com.mf.mpos.pub.result.GetEmvICDataResult;
import com.mf.mpos.pub.result.GetMTCodeResult;
import com.mf.mpos.pub.result.GetTusnInfoResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.OpenCardReaderResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadMagcardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.pub.result.SetDeviceParamsResult;
import com.mf.mpos.pub.result.StartEmvResult;
import com.mf.mpos.pub.result.UpdatePosResult;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cardreader.sim.SimReader;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's reader controller (com.mf.mpos.pub, not served). Every
 * command blocks until the reader answers, as the SDK's do (the app calls them off the main
 * thread), and talks to the simulated reader of {@link SimReader}: connectPos links it when the
 * address is the one in {@code reader.device.address}; card reads report the card of the
 * {@code reader.card.*} properties with the amount the app passes; InputPin gives the PIN block of
 * {@code reader.card.pin} under the PIN key. The reader keeps what it is sent: terminal and merchant
 * numbers, main keys (kept as sent, each checked against its check value), working keys (unwrapped
 * with the main key and checked), AIDs, CA public keys, its parameters and its clock. The listener
 * hears of the reader being linked and dropped.
 */
public class Controler {

    /** Told when a reader is linked (plugged in) and dropped. */
    public interface IControlerListener {
        void device_Plugin(String macAddress);

        void device_Plugout(String macAddress);
    }

    /** Told of the events the reader sends while it waits (key presses, card presence). */
    public interface WaitEvent {
        void onEvent(int event, int value);
    }

    /** Language of the SDK's messages (CommEnum's display names). */
    public static Locale locale = Locale.getDefault();

    public static boolean openlog;

    public static Context context;

    public static CommEnum.CONNECTMODE mode = CommEnum.CONNECTMODE.BLUETOOTH;

    public static int s_nManufacturerID;

    public static IControlerListener listener;

    public static ReadCardParam.onStepListener onstep;

    public static WaitEvent waitEvnet;

    public static boolean connected;

    private static String linkedAddress;
    private static volatile boolean cancelled;
    private static String tcode = "";
    private static String mcode = "";
    private static long clockOffset;
    private static String deviceParams = "";
    private static final byte[][] mainKeys = new byte[10][];
    private static byte[] pinKey;
    private static byte[] macKey;
    private static byte[] trackKey;
    private static final List<byte[]> aids = new ArrayList<>();
    private static final List<byte[]> publicKeys = new ArrayList<>();
    private static String lastPan = "";
    private static byte[] emvData = new byte[0];

    public static void Init(Context ctx, CommEnum.CONNECTMODE connectMode) {
        Init(ctx, connectMode, 0);
    }

    public static void Init(Context ctx, CommEnum.CONNECTMODE connectMode, int manufacturerId) {
        context = ctx;
        mode = connectMode;
        s_nManufacturerID = manufacturerId;
    }

    public static CommEnum.CONNECTMODE GetMode() {
        return mode;
    }

    public static void openlog(boolean enabled) {
        openlog = enabled;
    }

    public static String SDKVer() {
        return "MF-SIM-" + mode.name();
    }

    public static void Destory() {
        disconnectPos();
        context = null;
    }

    // ---- link ----

    public static synchronized ConnectPosResult connectPos(String address) {
        ConnectPosResult result = new ConnectPosResult();
        if (connected && address != null && address.equalsIgnoreCase(linkedAddress)) {
            result.bConnected = true;
            return result;
        }
        if (SimReader.isThere(address)) {
            connected = true;
            linkedAddress = address;
            result.bConnected = true;
            if (listener != null) {
                listener.device_Plugin(address);
            }
        } else {
            result.commResult = CommEnum.COMMRET.CONNFAIL;
            result.errmsg = CommEnum.COMMRET.CONNFAIL.toDisplayName();
        }
        return result;
    }

    public static synchronized void disconnectPos() {
        if (!connected) {
            return;
        }
        String address = linkedAddress;
        connected = false;
        linkedAddress = null;
        if (listener != null) {
            listener.device_Plugout(address);
        }
    }

    public static boolean posConnected() {
        return connected;
    }

    /** Searching is done by the app's own Bluetooth scan; no search of the SDK's runs to stop. */
    public static void stopSearchDev() {
    }

    /** Ends what the reader is waiting for (card, PIN). */
    public static void CancelComm() {
        cancelled = true;
    }

    public static CommResult ResetPos() {
        CommResult result = new CommResult();
        if (!connected) {
            result.commResult = CommEnum.COMMRET.CONNDISCONNECT;
            return result;
        }
        cancelled = false;
        emvData = new byte[0];
        return result;
    }

    private static <T extends CommResult> T answer(T result) {
        if (!connected) {
            result.commResult = CommEnum.COMMRET.CONNDISCONNECT;
        } else if (cancelled) {
            cancelled = false;
            result.commResult = CommEnum.COMMRET.CANCEL;
        }
        return result;
    }

    // ---- reader information ----

    public static ReadPosInfoResult ReadPosInfo() {
        ReadPosInfoResult result = answer(new ReadPosInfoResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.sn = SimReader.serial("MF");
            result.model = SimReader.name();
            result.posVer = SDKVer();
            result.dataVer = aids.size() + "." + publicKeys.size();
            result.customInfo = tcode + mcode;
            result.btype = 4;
            result.status = mainKeys[0] == null ? CommEnum.POSSTATUS.MAINKEYLOAD
                    : pinKey == null ? CommEnum.POSSTATUS.WORKKEYLOAD : CommEnum.POSSTATUS.DEFAULT;
        }
        return result;
    }

    public static ReadPosInfoResult ReadPosInfo2() {
        return ReadPosInfo();
    }

    public static GetCSwiperKsnResult GetCSwiperKsn() {
        GetCSwiperKsnResult result = answer(new GetCSwiperKsnResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.sn = SimReader.serial("MF");
            result.padid = SimReader.serial("");
        }
        return result;
    }

    public static GetTusnInfoResult GetTusnInfo(String factor) {
        GetTusnInfoResult result = answer(new GetTusnInfoResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.tusn = SimReader.serial("MF");
            result.random = factor == null ? "" : factor;
            byte[] data = (result.tusn + result.random).getBytes();
            result.sndata = SimReader.hex(trackKey != null ? SimReader.mac(trackKey, data) : data);
        }
        return result;
    }

    public static GetMTCodeResult GetMTCode() {
        GetMTCodeResult result = answer(new GetMTCodeResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.tcode = tcode;
            result.mcode = mcode;
        }
        return result;
    }

    public static CommResult SetMTCode(String merchantCode, String terminalCode) {
        CommResult result = answer(new CommResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            mcode = merchantCode == null ? "" : merchantCode;
            tcode = terminalCode == null ? "" : terminalCode;
        }
        return result;
    }

    public static GetDateTimeResult GetDatetime() {
        GetDateTimeResult result = answer(new GetDateTimeResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.datetime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() + clockOffset));
        }
        return result;
    }

    /** Sets the reader's clock from yyyyMMddHHmmss (or yyMMddHHmmss). */
    public static CommResult SetDatetime(String datetime, int timeoutMs) {
        CommResult result = answer(new CommResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        try {
            String pattern = datetime.length() == 12 ? "yyMMddHHmmss" : "yyyyMMddHHmmss";
            clockOffset = new SimpleDateFormat(pattern, Locale.ROOT).parse(datetime).getTime() - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            result.commResult = CommEnum.COMMRET.PARAMSERR;
        }
        return result;
    }

    public static GetDeviceParamsResult GetDeviceParams() {
        GetDeviceParamsResult result = answer(new GetDeviceParamsResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.params = deviceParams;
            result.bsucc = true;
        }
        return result;
    }

    public static SetDeviceParamsResult SetDeviceParams(String params) {
        SetDeviceParamsResult result = answer(new SetDeviceParamsResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            deviceParams = params == null ? "" : params;
            result.bsucc = true;
        }
        return result;
    }

    // ---- keys ----

    public static LoadMainKeyResult LoadMainKey(CommEnum.MAINKEYENCRYPT encrypt, CommEnum.KEYINDEX index,
                                                CommEnum.MAINKEYTYPE type, byte[] key1, byte[] key2, byte[] checkValue) {
        LoadMainKeyResult result = answer(new LoadMainKeyResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        byte[] key = type == CommEnum.MAINKEYTYPE.DOUBLE ? concat(first(key1, 8), first(key2, 8)) : first(key1, 8);
        if (SimReader.checks(key, checkValue)) {
            mainKeys[index.m_key] = key;
            result.loadResult = true;
            result.checkvalue = SimReader.checkValue(key);
        }
        return result;
    }

    public static LoadMainKeyResult LoadMainKey2(CommEnum.MAINKEYENCRYPT encrypt, CommEnum.KEYINDEX index,
                                                 CommEnum.MAINKEYTYPE type, byte[] key1, byte[] key2, byte[] checkValue) {
        return LoadMainKey(encrypt, index, type, key1, key2, checkValue);
    }

    /**
     * Working keys in one block: the PIN key, the MAC key and (for the MAG types) the track key, each
     * encrypted with the main key of the index and followed by its four-byte check value (16-byte
     * keys for the double types, 8-byte keys for the single ones).
     */
    public static LoadWorkKeyResult LoadWorkKey(CommEnum.KEYINDEX index, CommEnum.WORKKEYTYPE type, byte[] data, int length) {
        LoadWorkKeyResult result = answer(new LoadWorkKeyResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        byte[] main = mainKeys[index.m_key];
        boolean single = type == CommEnum.WORKKEYTYPE.SIGNALE || type == CommEnum.WORKKEYTYPE.SIGNALEMAG;
        boolean withTrack = type == CommEnum.WORKKEYTYPE.DOUBLEMAG || type == CommEnum.WORKKEYTYPE.SIGNALEMAG;
        int keyLength = single ? 8 : 16;
        int segment = keyLength + 4;
        int count = withTrack ? 3 : 2;
        if (main == null || data == null || Math.min(length, data.length) < segment * count) {
            result.commResult = main == null ? CommEnum.COMMRET.STATUS : CommEnum.COMMRET.DATALENERR;
            return result;
        }
        byte[][] clear = new byte[count][];
        for (int i = 0; i < count; i++) {
            byte[] wrapped = Arrays.copyOfRange(data, i * segment, i * segment + keyLength);
            byte[] check = Arrays.copyOfRange(data, i * segment + keyLength, (i + 1) * segment);
            clear[i] = SimReader.decrypt(main, wrapped);
            if (!SimReader.checks(clear[i], check)) {
                return result;
            }
        }
        pinKey = clear[0];
        macKey = clear[1];
        if (withTrack) {
            trackKey = clear[2];
        }
        result.loadResult = true;
        return result;
    }

    /** One working key (kind 1 PIN, 2 MAC, 3 track) in two halves, encrypted with the main key of the index. */
    public static LoadWorkKeyResult LoadWorkKey2(CommEnum.KEYINDEX index, CommEnum.WORKKEYTYPE type, byte kind,
                                                 byte[] key1, byte[] key2, byte[] checkValue) {
        LoadWorkKeyResult result = answer(new LoadWorkKeyResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        byte[] main = mainKeys[index.m_key];
        if (main == null) {
            result.commResult = CommEnum.COMMRET.STATUS;
            return result;
        }
        boolean single = type == CommEnum.WORKKEYTYPE.SIGNALE || type == CommEnum.WORKKEYTYPE.SIGNALEMAG;
        byte[] wrapped = single ? first(key1, 8) : concat(first(key1, 8), first(key2, 8));
        byte[] clear = SimReader.decrypt(main, wrapped);
        if (!SimReader.checks(clear, checkValue)) {
            return result;
        }
        if (kind == 1) {
            pinKey = clear;
        } else if (kind == 2) {
            macKey = clear;
        } else {
            trackKey = clear;
        }
        result.loadResult = true;
        return result;
    }

    public static CalMacResult CalMac(CommEnum.MACALG alg, byte[] data, int length) {
        CalMacResult result = answer(new CalMacResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        if (macKey == null) {
            result.commResult = CommEnum.COMMRET.STATUS;
            return result;
        }
        byte[] input = Arrays.copyOf(data == null ? new byte[0] : data, Math.max(0, Math.min(length, data == null ? 0 : data.length)));
        byte[] mac = SimReader.mac(macKey, input);
        result.macvalue = alg == CommEnum.MACALG.UCB ? Arrays.copyOf(mac, 4) : mac;
        result.macrandom = Arrays.copyOf(SimReader.encrypt(macKey, mac), 4);
        return result;
    }

    /** The PIN block of a PIN the app gives, for the PAN, under the PIN key. */
    public static CalPinResult CalPin(byte[] pin, String pan) {
        CalPinResult result = answer(new CalPinResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.pinBlock = SimReader.pinBlock(new String(pin), pan, pinKey);
        }
        return result;
    }

    // ---- card ----

    /**
     * Waits for the cardholder's PIN (at most maxLength digits) for the card with this PAN, and
     * gives its block under the PIN key; an empty PIN gives no block.
     */
    public static InputPinResult InputPin(byte maxLength, byte timeoutSeconds, String pan) {
        InputPinResult result = answer(new InputPinResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        String pin = SimReader.pin();
        if (pin.length() > maxLength) {
            result.keyType = CommEnum.POSKEYTYPE.CANCEL;
            return result;
        }
        String account = pan != null && pan.replaceAll("\\D", "").length() >= 13 ? pan : lastPan;
        result.keyType = CommEnum.POSKEYTYPE.OK;
        result.pwdLen = pin.length();
        result.pinBlock = pin.isEmpty() ? new byte[0] : SimReader.pinBlock(pin, account, pinKey);
        return result;
    }

    private static int cardTypeCode() {
        return SimReader.isMag() ? 1 : SimReader.isNfc() ? 3 : 2;
    }

    private static CommEnum.SWIPECARDTYPE swipeCardType() {
        return SimReader.isMag() ? CommEnum.SWIPECARDTYPE.MAGCARD
                : SimReader.isNfc() ? CommEnum.SWIPECARDTYPE.RFID : CommEnum.SWIPECARDTYPE.ICCARD;
    }

    /** Reads the card (and, when the parameter asks, the PIN) in one go for the parameter's amount. */
    public static ReadCardResult ReadCard(ReadCardParam param) {
        ReadCardResult result = answer(new ReadCardResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        if (!SimReader.hasCard()) {
            result.commResult = CommEnum.COMMRET.TIMEOUT;
            return result;
        }
        if (param.getOnSteplistener() != null) {
            param.getOnSteplistener().onStep((byte) 1);
        }
        lastPan = SimReader.pan();
        result.cardType = cardTypeCode();
        result.pan = lastPan;
        result.expData = SimReader.expiry();
        result.randomdata = SimReader.hex(SimReader.checkValue(SimReader.hex(lastPan + System.nanoTime())));
        result.put(ReadCardResult.Tag.pan, lastPan.getBytes());
        result.put(ReadCardResult.Tag.expData, SimReader.expiry().getBytes());
        String track2 = SimReader.track2();
        result.put(ReadCardResult.Tag.track2, (trackKey != null ? SimReader.encryptTrack(track2, trackKey) : track2).getBytes());
        result.put(ReadCardResult.Tag.track3, new byte[0]);
        if (!SimReader.isMag()) {
            result.put(ReadCardResult.Tag.pansn, SimReader.cardSeq().getBytes());
            result.put(ReadCardResult.Tag.icData, SimReader.icData(param.getAmount()));
        }
        if (macKey != null) {
            result.put(ReadCardResult.Tag.mac, SimReader.mac(macKey, (lastPan + param.getAmount() + track2).getBytes()));
        }
        if (param.getPinInput() != 0 && !SimReader.pin().isEmpty()) {
            result.put(ReadCardResult.Tag.pinblock, SimReader.pinBlock(SimReader.pin(), lastPan, pinKey));
        }
        result.bsucc = true;
        return result;
    }

    /** Waits for a card of the given kinds; the card that is there answers, or the wait times out. */
    public static OpenCardReaderResult OpenCardReader(String prompt, long amount, int timeoutSeconds,
                                                      CommEnum.OPENCARDTYPE type, String title) {
        OpenCardReaderResult result = answer(new OpenCardReaderResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        CommEnum.SWIPECARDTYPE card = swipeCardType();
        int bit = card == CommEnum.SWIPECARDTYPE.MAGCARD ? 0x01 : card == CommEnum.SWIPECARDTYPE.ICCARD ? 0x02 : 0x04;
        if (!SimReader.hasCard() || (type.m_type & bit) == 0) {
            result.cardType = CommEnum.SWIPECARDTYPE.TIMEOVER;
            return result;
        }
        lastPan = SimReader.pan();
        result.cardType = card;
        return result;
    }

    public static OpenCardReaderResult OpenCardReader(String prompt, long amount, int timeoutSeconds,
                                                      CommEnum.OPENCARDTYPE type, String title, String random) {
        return OpenCardReader(prompt, amount, timeoutSeconds, type, title);
    }

    public static ReadMagcardResult ReadMagcard(CommEnum.READCARDTRACK track, CommEnum.PANMASK mask) {
        ReadMagcardResult result = answer(new ReadMagcardResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        if (!SimReader.hasCard()) {
            result.cardType = CommEnum.SWIPECARDTYPE.TIMEOVER;
            return result;
        }
        lastPan = SimReader.pan();
        result.cardType = CommEnum.SWIPECARDTYPE.MAGCARD;
        result.sPan = mask == CommEnum.PANMASK.MASK && lastPan.length() > 10
                ? lastPan.substring(0, 6) + "******".substring(0, Math.min(6, lastPan.length() - 10)) + lastPan.substring(lastPan.length() - 4)
                : lastPan;
        result.sExpData = SimReader.expiry();
        String track2 = SimReader.track2();
        int sep = track2.indexOf('=');
        result.serviceCode = (sep >= 0 && track2.length() >= sep + 8 ? track2.substring(sep + 5, sep + 8) : "").getBytes();
        boolean encrypted = track.m_track >= 0x10 && trackKey != null;
        result.sTrack2 = encrypted ? SimReader.encryptTrack(track2, trackKey) : track2;
        result.sTrack3 = "";
        result.track2Len = track2.length();
        result.randomdata = Arrays.copyOf(SimReader.hex(SimReader.pinBlock("0", lastPan, null)).getBytes(), 8);
        return result;
    }

    /** The card's expiry (YYMM): the chip's 5F24 (YYMMDD) when it was read, else track 2's after its separator. */
    public static String Track2Expiredate(String expiry, String track2) {
        if (expiry != null && expiry.length() >= 4) {
            return expiry.substring(0, 4);
        }
        if (track2 == null) {
            return "";
        }
        int sep = track2.indexOf('=');
        if (sep < 0) {
            sep = track2.toUpperCase(Locale.ROOT).indexOf('D');
        }
        return sep >= 0 && track2.length() >= sep + 5 ? track2.substring(sep + 1, sep + 5) : "";
    }

    /** The chip transaction's first part for this amount: the card asks to go online. */
    public static StartEmvResult StartEmv(long amount, long cashback, CommEnum.TRANSTYPE type, CommEnum.ECASHPERMIT ecash,
                                          CommEnum.EMVEXECTYPE exec, CommEnum.FORCEONLINE online) {
        StartEmvResult result = answer(new StartEmvResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        if (!SimReader.hasCard() || SimReader.isMag()) {
            result.execResult = CommEnum.STARTEMVRESULT.FALLBACK;
            return result;
        }
        lastPan = SimReader.pan();
        emvData = SimReader.icData(amount + cashback);
        result.execResult = CommEnum.STARTEMVRESULT.ONLINE;
        return result;
    }

    public static GetEmvICDataResult GetEmvICData() {
        GetEmvICDataResult result = answer(new GetEmvICDataResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            String pan = SimReader.pan();
            result.PAN_5A = SimReader.hex(pan.length() % 2 == 0 ? pan : pan + "F");
            result.PANSN_5F34 = SimReader.hex(SimReader.cardSeq().isEmpty() ? "" : SimReader.cardSeq().substring(1));
            result.APPEXPIREDATE_5F24 = SimReader.hex(SimReader.expiry() + "31");
            String track2 = SimReader.track2().replace('=', 'D');
            result.TRACK2EQUDATA_57 = SimReader.hex(track2.length() % 2 == 0 ? track2 : track2 + "F");
            result.random = SimReader.hex(SimReader.checkValue(SimReader.hex(SimReader.serial("") + System.nanoTime()))).getBytes();
        }
        return result;
    }

    /** Chip data of the listed tags (hex text), from the current chip transaction. */
    public static GetEmvDataResult GetEmvData(List<?> tags, boolean encrypted) {
        GetEmvDataResult result = answer(new GetEmvDataResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object tag : tags) {
            String wanted = tag instanceof byte[] ? SimReader.hex((byte[]) tag) : String.valueOf(tag).toUpperCase(Locale.ROOT);
            byte[] tlv = EmvTlvData.find(emvData, wanted);
            out.write(tlv, 0, tlv.length);
        }
        result.tlvData = out.toByteArray();
        result.nDatalen = result.tlvData.length;
        return result;
    }

    public static GetEmvDataResult GetEmvData(List<?> tags) {
        return GetEmvData(tags, false);
    }

    /** All the chip data of the current transaction of this kind. */
    public static GetEmvDataResult GetEmvData(CommEnum.TRANSTYPE type, boolean encrypted) {
        GetEmvDataResult result = answer(new GetEmvDataResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.tlvData = emvData.clone();
            result.nDatalen = result.tlvData.length;
        }
        return result;
    }

    /** The host's reply to the chip: approved when the host approved and the script went through. */
    public static EmvDealOnlineRspResult EmvDealOnlineRsp(boolean approved, byte[] data, int length) {
        EmvDealOnlineRspResult result = answer(new EmvDealOnlineRspResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            result.authResult = approved ? CommEnum.EMVDEALONLINERSP.SUCC : CommEnum.EMVDEALONLINERSP.GAC2_AAC;
        }
        return result;
    }

    public static CommResult EndEmv() {
        CommResult result = answer(new CommResult());
        emvData = new byte[0];
        return result;
    }

    public static CommResult ICAidManage(CommEnum.ICAIDACTION action, byte[] data) {
        return manage(aids, action == CommEnum.ICAIDACTION.CLEAR, action == CommEnum.ICAIDACTION.ADD,
                action == CommEnum.ICAIDACTION.DELETE, data);
    }

    public static CommResult ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION action, byte[] data) {
        return manage(publicKeys, action == CommEnum.ICPUBLICKEYACTION.CLEAR, action == CommEnum.ICPUBLICKEYACTION.ADD,
                action == CommEnum.ICPUBLICKEYACTION.DELETE, data);
    }

    private static CommResult manage(List<byte[]> list, boolean clear, boolean add, boolean delete, byte[] data) {
        CommResult result = answer(new CommResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        if (clear) {
            list.clear();
        } else if (add || delete) {
            if (data == null) {
                result.commResult = CommEnum.COMMRET.PARAMSERR;
                return result;
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                if (Arrays.equals(list.get(i), data)) {
                    list.remove(i);
                }
            }
            if (add) {
                list.add(data.clone());
            }
        }
        return result;
    }

    // ---- screen and firmware ----

    /** Shows the image at the line of the reader's screen (its width must fit the screen's 128 dots). */
    public static CommResult ShowBitMap(int size, int line, Bitmap bitmap) {
        CommResult result = answer(new CommResult());
        if (result.commResult == CommEnum.COMMRET.NOERROR && (bitmap == null || bitmap.getWidth() > 128 || line < 0)) {
            result.commResult = CommEnum.COMMRET.PARAMSERR;
        }
        return result;
    }

    /** Sends a firmware image to the reader, telling the source of the progress. */
    public static UpdatePosResult UpdatePos(IUpdatePosProc proc) {
        UpdatePosResult result = answer(new UpdatePosResult());
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return result;
        }
        try {
            int total = proc.totalsize();
            int done = 0;
            byte[] buffer = new byte[1024];
            int n;
            while ((n = proc.read(buffer, 0, buffer.length)) > 0) {
                done += n;
                proc.UpdateProcess(total, done);
            }
            result.complete = done > 0 && done >= total;
        } catch (java.io.IOException e) {
            result.commResult = CommEnum.COMMRET.OTHERERR;
        }
        return result;
    }

    /** A QR code of the text, size by size dots, for the reader's screen. */
    public static Bitmap createQRcodeImage(int size, String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    private static byte[] first(byte[] bytes, int n) {
        return bytes == null ? new byte[n] : Arrays.copyOf(bytes, n);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
