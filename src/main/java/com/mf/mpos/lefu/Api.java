/*
 * Wraps the blocking Controler card-reader calls behind a listener-style API and connects to the
 * reader over Bluetooth. Each Mf method makes one or more synchronous Controler calls and reports
 * through its listener: NOERROR leads to the success callback, and any other result leads to
 * onError with the COMMRET ordinal and display name. Device discovery runs through a broadcast
 * receiver, registered in the constructor, that forwards found devices to the listener stored by
 * MfstartSearchDev. The card PAN is kept in a shared field: the card-reading methods fill it, and
 * MfgetEncPinblock reads it later, so a card must be read before that PIN block is computed.
 */
package com.mf.mpos.lefu;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.CommEnum.COMMRET;
import com.mf.mpos.pub.CommEnum.CONNECTMODE;
import com.mf.mpos.pub.CommEnum.ECASHPERMIT;
import com.mf.mpos.pub.CommEnum.EMVEXECTYPE;
import com.mf.mpos.pub.CommEnum.FORCEONLINE;
import com.mf.mpos.pub.CommEnum.ICAIDACTION;
import com.mf.mpos.pub.CommEnum.ICPUBLICKEYACTION;
import com.mf.mpos.pub.CommEnum.KEYINDEX;
import com.mf.mpos.pub.CommEnum.MACALG;
import com.mf.mpos.pub.CommEnum.MAINKEYENCRYPT;
import com.mf.mpos.pub.CommEnum.MAINKEYTYPE;
import com.mf.mpos.pub.CommEnum.OPENCARDTYPE;
import com.mf.mpos.pub.CommEnum.PANMASK;
import com.mf.mpos.pub.CommEnum.POSKEYTYPE;
import com.mf.mpos.pub.CommEnum.READCARDTRACK;
import com.mf.mpos.pub.CommEnum.STARTEMVRESULT;
import com.mf.mpos.pub.CommEnum.SWIPECARDTYPE;
import com.mf.mpos.pub.CommEnum.TRANSTYPE;
import com.mf.mpos.pub.CommEnum.WORKKEYTYPE;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.EmvTagDef;
import com.mf.mpos.pub.EmvTlvData;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.CalPinResult;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.GetEmvDataResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.OpenCardReaderResult;
import com.mf.mpos.pub.result.ReadMagcardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.pub.result.StartEmvResult;
import com.mf.mpos.util.MFUtils;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yeepay.DeviceParamterHelper;
import com.mf.yeepay.mpos.support.DeviceParamter;
import com.dorvafen.messaging.MessageComm;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Api {
    /**
     * Reset to false by MfstartSearchDev, which stops its polling loop through
     * MessageComm.userCancel rather than through this flag.
     */
    public boolean startSearchDevcancel = false;
    /**
     * Discovery listener that BluetoothReceiver forwards found devices to; it stays null until
     * MfstartSearchDev is first called, and the receiver checks for that.
     */
    public DeviceSearchListener dsl = null;
    public Context context;
    /**
     * PAN of the most recently read card, written by MfgetTrackDataCipher, MfgetTrackDataPlain and
     * MfstartPBOC and passed to Controler.CalPin by MfgetEncPinblock; until a card is read it is
     * the empty string, and afterwards it keeps the previous card's PAN.
     */
    public String pan = "";
    public static String TAG = "LefuApi";

    /**
     * Joins all arguments into one warning-level log line, with a space after each; null prints as
     * the text null and byte arrays print as hex, so a 250-byte array shows only its first 100
     * bytes.
     */
    public static void log(Object... msgs) {
        int i;
        int count = msgs.length;
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < count; i++) {
            if (msgs[i] == null) {
                sb.append("null");
            } else if (msgs[i].getClass().getCanonicalName().equals("byte[]")) {
                byte[] v = (byte[]) msgs[i];
                int printLen = v.length;
                if (printLen > 100) {
                    printLen = 100;
                } else {
                    printLen = v.length;
                }
                sb.append(MFUtils.printHex(v, printLen));
            } else {
                sb.append(msgs[i].toString());
            }
            sb.append(" ");
        }
        Log.w(TAG, sb.toString());
    }

    /**
     * Sets the Controler up for Bluetooth before registering the receiver, so discovery broadcasts
     * can be handled as soon as the object exists.
     */
    public Api(Context context) {
        this.context = context;
        Controler.Init(context, CONNECTMODE.BLUETOOTH);
        registerReceiver(context);
    }

    /**
     * Turns each discovered Bluetooth device into a DeviceInfo whose identifier is the device
     * address, the same value MfopenDevice later passes to Controler.connectPos.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        public BluetoothReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The literal strings equal BluetoothDevice.ACTION_FOUND and EXTRA_DEVICE, the
                // same action registered in registerReceiver.
                if ("android.bluetooth.device.action.FOUND".equals(intent.getAction())) {
                    BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (device != null) {
                        Log.v(TAG, "Name : " + device.getName() + " Address: " + device.getAddress());
                        DeviceInfo devInfo = new DeviceInfo();
                        devInfo.setDevChannel(CONNECTMODE.BLUETOOTH);
                        devInfo.setIdentifier(device.getAddress());
                        devInfo.setName(device.getName());
                        // A device found before any search has stored a listener is logged but not
                        // forwarded.
                        if (dsl != null) {
                            dsl.discoverOneDevice(devInfo);
                        }
                        showmsg("Found Bluetooth device" + device.getName());
                        return;
                    }
                    return;
                }else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction())){

                }
            } catch (Exception e) {
                // Exceptions, such as one from a listener callback, are logged so the broadcast
                // dispatch is not disturbed.
                Log.e(TAG, "onReceive failed", e);
            }
        }
    }

    public BluetoothReceiver br;

    /**
     * Registers on the application context, so the receiver is tied to the application's lifetime
     * rather than to the passed context; any failure is only printed.
     */
    public void registerReceiver(Context context) {
        try {
            BluetoothReceiver mReceiver = new BluetoothReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            // The receiver instance is held only by the registration, so this method has no handle
            // it could later use to unregister it.
            context.getApplicationContext().registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showmsg(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Adds one AID entry to the reader's IC parameter table; the bytes go to ICAidManage without
     * any check here.
     */
    public void MfAddAid(byte[] aid, final AddAidListener listener) {
        CommResult ret = Controler.ICAidManage(ICAIDACTION.ADD, aid);
        if (ret.commResult.equals(COMMRET.NOERROR)) {
            listener.onAddAidSucc();
        } else {
            listener.onError(ret.commResult.ordinal(), ret.commResult.toDisplayName());
        }
    }

    /**
     * Ends the EMV session started by MfstartPBOC on the reader.
     */
    public void MfPBOCStop(final PBOCStopListener listener) {
        CommResult ret = Controler.EndEmv();
        if (ret.commResult.equals(COMMRET.NOERROR)) {
            listener.onPBOCStopSuccess();
        } else {
            listener.onError(ret.commResult.ordinal(), ret.commResult.toDisplayName());
        }
    }

    /**
     * Adds one CA public key to the reader, in the same way MfAddAid adds an AID.
     */
    public void MfaddPubKey(byte[] capk, final AddPubKeyListener listener) {
        CommResult ret = Controler.ICPublicKeyManage(ICPUBLICKEYACTION.ADD, capk);
        if (ret.commResult.equals(COMMRET.NOERROR)) {
            listener.onAddPubKeySucc();
        } else {
            listener.onError(ret.commResult.ordinal(), ret.commResult.toDisplayName());
        }
    }

    /**
     * Shares Controler.CancelComm with MfcancleTrade and MfstopSearchDev, so all three abort
     * whatever exchange is in progress on the reader.
     */
    public void MfbreakOpenProcess() {
        Controler.CancelComm();
    }

    public void MfcalculateMac(byte[] data, final CalcMacListener listener) {
        // Always uses the UCB MAC algorithm over the whole array; a null data array throws a
        // NullPointerException before any call reaches the reader.
        CalMacResult r = Controler.CalMac(MACALG.UCB, data, data.length);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            listener.onCalcMacSucc(r.macvalue);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfcancleTrade() {
        Controler.CancelComm();
    }

    public void MfclearAids(final ClearAidsListener listener) {
        // CLEAR takes no payload, so null is passed where MfAddAid passes the AID bytes.
        CommResult ret = Controler.ICAidManage(ICAIDACTION.CLEAR, null);
        if (ret.commResult.equals(COMMRET.NOERROR)) {
            listener.onClearAidsSucc();
        } else {
            listener.onError(ret.commResult.ordinal(), ret.commResult.toDisplayName());
        }
    }

    public void MfclearPubKey(final ClearPubKeysListener listener) {
        CommResult ret = Controler.ICPublicKeyManage(ICPUBLICKEYACTION.CLEAR, null);
        if (ret.commResult.equals(COMMRET.NOERROR)) {
            listener.onClearPubKeysSucc();
        } else {
            listener.onError(ret.commResult.ordinal(), ret.commResult.toDisplayName());
        }
    }

    /**
     * Reports closeSucc right after disconnectPos without checking any result, so this listener
     * never receives onError.
     */
    public void MfcloseDevice(final CloseDeviceListener listener) {
        Controler.disconnectPos();
        listener.closeSucc();
    }

    public void MfcraeteQrcodImage(String qrCodeContent, byte level, final CreateQrCodeImageListener listener) {
    }

    public void MfdeleteAOfflineFlow(int indexOfSpace, final DeleteOfflineFlowListener listener) {
    }

    public void MfdeleteAllOffilineFlow(final DeleteAllOfflineFlowListener listener) {
    }

    public void MfenterFirmwareUpdateMode(final EnterFirmwareUpdateModeListener listener) {
    }

    public void MfgetDateTime(final GetDateTimeListener listener) {
        GetDateTimeResult r = Controler.GetDatetime();
        if (r.commResult.equals(COMMRET.NOERROR)) {
            listener.onGetDateTimeSucc(r.datetime);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Battery level codes from ReadPosInfo2 map as 0 bad, 1 needs charge, 2 normal, 3 and 5 high,
     * 4 full.
     */
    public void MfgetDeviceElectricity(final GetDeviceElectricityListener listener) {
        ReadPosInfoResult r = Controler.ReadPosInfo2();
        if (r.commResult.equals(COMMRET.NOERROR)) {
            DeviceElectricity elect = null;
            // A btype outside 0 to 5 matches no case, so the listener receives null.
            switch (r.btype) {
            case 0:
                elect = DeviceElectricity.BAD_BATTERY;
                break;
            case 1:
                elect = DeviceElectricity.NEED_CHARGE;
                break;
            case 2:
                elect = DeviceElectricity.NORMAL_BATTERY;
                break;
            case 3:
                elect = DeviceElectricity.HIGH_BATTERY;
                break;
            case 4:
                elect = DeviceElectricity.FULL_BATTERY;
                break;
            case 5:
                elect = DeviceElectricity.HIGH_BATTERY;;
                break;
            }
            listener.onGetDeviceElectricitySucc(elect);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Takes the software version, hardware serial and custom info from the same ReadPosInfo2 call
     * used for the battery level; productModel is always left empty.
     */
    public void MfgetDeviceInfo(final GetDeviceInfoListener listener) {
        ReadPosInfoResult r = Controler.ReadPosInfo2();
        if (r.commResult.equals(COMMRET.NOERROR)) {
            MPosDeviceInfo info = new MPosDeviceInfo();
            info.productModel = "";
            info.userSoftVer = r.posVer;
            info.hardwareSN = r.sn;
            info.clientSN = r.customInfo;
            info.emvParamVersion = r.posVer.getBytes();
            info.publicKeyVersion = r.dataVer.getBytes();
            listener.onGetDeviceInfoSucc(info);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Uses the PIN passed in as bytes together with the stored pan, so it must follow a card read
     * that set pan; the error path reports the COMMRET ordinal.
     */
    public void MfgetEncPinblock(String pin, final GetEncPinblockListener listener) {
        Log.w(TAG, "MfgetEncPinblock");
        CalPinResult r = Controler.CalPin(pin.getBytes(), pan);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            listener.GetEncPinblockSucc(r.pinBlock);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfgetEncPinblock_Input(String bank_card_account, final GetEncPinblockListener listener) {
        Log.w(TAG, "MfgetEncPinblock_Input");
        // Lets the cardholder key the PIN on the reader itself, passing the account number, with
        // the two byte arguments given as literal values.
        InputPinResult r = Controler.InputPin((byte) 12, (byte) 60, bank_card_account);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.keyType == POSKEYTYPE.OK) {
                // A confirmed entry with zero digits is reported as success with a null PIN block,
                // so the caller must handle null.
                if (r.pwdLen == 0) {
                    listener.GetEncPinblockSucc(null);
                } else {
                    listener.GetEncPinblockSucc(r.pinBlock);
                }
            } else {
                // Any key other than OK maps to the fixed code 99, which is separate from the
                // COMMRET ordinals used elsewhere.
                listener.onError(99, "User canceled");
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfgetOfflineFlowNum(final GetOfflineFlowNumListener listener) {
    }

    public void MfgetPANPlain(final GetPANListener listener) {
    }

    public void MfgetTrackDataCipher(final GetTrackDataCipherListener listener) {
        // COMBINED is requested here and COMBINED_N in MfgetTrackDataPlain; both pass NOMASK, so
        // sPan holds the unmasked PAN that is then stored for later PIN-block calls.
        ReadMagcardResult r = Controler.ReadMagcard(READCARDTRACK.COMBINED, PANMASK.NOMASK);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            pan = r.sPan;
            Log.w(TAG, "MfgetTrackDataCipher");
            // The first track argument is always the empty string; only tracks 2 and 3 come from
            // the reader.
            listener.onGetTrackDataCipherSucc("", r.sTrack2, r.sTrack3);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfgetTrackDataPlain(final GetTrackDataPlainListener listener) {
        ReadMagcardResult r = Controler.ReadMagcard(READCARDTRACK.COMBINED_N, PANMASK.NOMASK);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            pan = r.sPan;
            Log.w(TAG, "MfgetTrackDataPlain");
            listener.onGetTrackDataPlainSucc("", r.sTrack2, r.sTrack3);
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Area 0 builds the string from the stored batch and flow numbers, area 1 returns the reader
     * serial, and any other area passes null to onGetUserDataSucc; ui_timeout is not used.
     */
    public void MfgetUserData(int areaNo, final GetUserDataListener listener, int ui_timeout) {
        String data = null;
        DeviceParamterHelper settings = new DeviceParamterHelper();
        if (areaNo == 0) {
            String batch = settings.getParameter(DeviceParamter.DeviceParamBatchNo);
            // A missing or short value is replaced by six zeros, but a longer one is kept whole,
            // so batch 000123 and flow 000045 give 000123000045.
            if (batch == null || batch.length() < 6) {
                batch = "000000";
            }
            String flow = settings.getParameter(DeviceParamter.DeviceParamFlowNo);
            if (flow == null || flow.length() < 6) {
                flow = "000000";
            }
            data = batch + flow;
        } else if (areaNo == 1) {
            ReadPosInfoResult r = Controler.ReadPosInfo2();
            if (r.commResult.equals(COMMRET.NOERROR)) {
                // The concatenation in this branch turns a null serial into the four-character
                // text null, while the other branch passes null through unchanged.
                if (Controler.s_nManufacturerID == 19) {
                    data = "" + r.sn;
                } else {
                    data = r.sn;
                }
            } else {
                listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
                return;
            }
        }
        listener.onGetUserDataSucc(data);
    }

    public void MfinputPin(InputPinParameter param, final InputPinListener listener) {
        // Same reader-side PIN entry as MfgetEncPinblock_Input but with a different first byte
        // argument; here a non-OK key is reported as OTHERERR with the key type name, not as code
        // 99.
        InputPinResult r = Controler.InputPin((byte) 6, (byte) 60, param.cardNO);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.keyType.equals(POSKEYTYPE.OK)) {
                listener.onInputPinSucc(r.pinBlock);
            } else {
                errorother(listener, r.keyType.name());
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Reports the Controler's connection state directly, with no round trip to the reader.
     */
    public boolean MfisConnected() {
        return Controler.posConnected();
    }

    /**
     * The key array must hold at least 20 bytes: two 8-byte halves at offsets 0 and 8, then a
     * 4-byte check value at 16; index selects a KEYINDEX by ordinal, so an index past the enum
     * throws.
     */
    public void MfloadMacKey(Byte index, byte[] key, final LoadMacKeyListener listener) {
        // The byte argument 2 is the only thing that separates this call from the PIN (1) and
        // track (3) key loaders.
        LoadWorkKeyResult r = Controler.LoadWorkKey2(KEYINDEX.values()[index], WORKKEYTYPE.DOUBLE, (byte) 2, Misc.getByteArray(key, 0, 8), Misc.getByteArray(key, 8, 8),
                Misc.getByteArray(key, 16, 4));
        if (r.commResult.equals(COMMRET.NOERROR)) {
            // The exchange can succeed while the reader rejects the key against its check value,
            // which is reported as OTHERERR.
            if (r.loadResult) {
                listener.onLoadMacKeySucc();
            } else {
                errorother(listener, "MAC key check failed");
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Uses the same 8 + 8 + 4 byte layout as the work keys but copies it into fresh arrays, and
     * loads the key as a double-length master key under the KEK.
     */
    public void MfloadMasterKey(Byte index, byte[] key, final LoadMasterKeyListener listener) {
        byte[] abMk1 = new byte[8];
        byte[] abMkTmp = new byte[8];
        byte[] abMkCv = new byte[4];
        Misc.memcpy(abMk1, 0, key, 0, 8);
        Misc.memcpy(abMkTmp, 0, key, 8, 8);
        Misc.memcpy(abMkCv, 0, key, 16, 4);
        LoadMainKeyResult r = Controler.LoadMainKey(MAINKEYENCRYPT.KEK, KEYINDEX.values()[index], MAINKEYTYPE.DOUBLE, abMk1, abMkTmp, abMkCv);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.loadResult) {
                listener.onLoadMasterKeySucc();
            } else {
                errorother(listener, "Master key verification failed");
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * PIN work key loader; it matches MfloadMacKey except for the byte argument 1 and the failure
     * message.
     */
    public void MfloadPinKey(Byte index, byte[] key, final LoadPinKeyListener listener) {
        LoadWorkKeyResult r = Controler.LoadWorkKey2(KEYINDEX.values()[index], WORKKEYTYPE.DOUBLE, (byte) 1, Misc.getByteArray(key, 0, 8), Misc.getByteArray(key, 8, 8),
                Misc.getByteArray(key, 16, 4));
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.loadResult) {
                listener.onLoadPinKeySucc();
            } else {
                errorother(listener, "PIN key verification failed");
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfloadQrcodePubKey(byte[] key, final LoadQrCodePublicKeyListener listener) {
    }

    /**
     * Track work key loader, using the byte argument 3 and otherwise identical to the MAC and PIN
     * key loaders.
     */
    public void MfloadTrackKey(Byte index, byte[] key, final LoadTrackKeyListener listener) {
        LoadWorkKeyResult r = Controler.LoadWorkKey2(KEYINDEX.values()[index], WORKKEYTYPE.DOUBLE, (byte) 3, Misc.getByteArray(key, 0, 8), Misc.getByteArray(key, 8, 8),
                Misc.getByteArray(key, 16, 4));
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.loadResult) {
                listener.onLoadTrackKeySucc();
            } else {
                errorother(listener, "Track key check failed");
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Passes the host response to the EMV kernel when there is one, then reads back a fixed list
     * of tags as the IC card data; with no response it skips the kernel call and only reads the
     * tags.
     */
    public void MfonlineDataProcess(PBOCOnlineData param, final PBOCOnlineDataProcessListener listener) {
        boolean isOnline = false;
        CommResult rCommRet;
        byte[] tlvData = null;
        if (param != null && param.onlineData != null) {
            // Only the response code 00 counts as approved; any other code is sent as declined,
            // and a null authRespCode throws here because onlineData is already known to be
            // non-null.
            isOnline = param.authRespCode.equals("00") ? true : false;
            // The online data arrives as text and is converted with Misc.asc2hex before the
            // converted length is passed to the kernel.
            tlvData = Misc.asc2hex(param.onlineData, param.onlineData.length(), 1);
            // If the kernel rejects the response, onError is reported and no tags are read.
            rCommRet = Controler.EmvDealOnlineRsp(isOnline, tlvData, tlvData.length);
            if (rCommRet.commResult.equals(COMMRET.NOERROR)) {
                OnlineDataProcessResult result = new OnlineDataProcessResult();
                List<byte[]> tlvTagList = new ArrayList<byte[]>();
                // 1.Send 9F26 to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x26 });

                // 2.Send 95 to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x95 });

                // 3.Send 4F(AID) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x4F });

                // 4.Send an empty tag to emv kernel
                tlvTagList.add(new byte[] {});

                // 5.Send 9B(TSI) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9B });

                // 6.Send 9F36(ATC) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x36 });

                // 7.Send 82(AIP) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x82 });

                // 8.Send 9F37(Unpredictable number) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x37 });

                // 9.Send 50(App label) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x50 });
                // This tag list must stay identical to the one in the no-response branch,
                // including the empty fourth entry, so both paths return the same data.
                GetEmvDataResult r = Controler.GetEmvData(tlvTagList, false);
                if (r.commResult.equals(COMMRET.NOERROR)) {
                    result.setICCardData(r.tlvData);
                    listener.onPBOCOnlineDataProcess(result);
                } else {
                    listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
                }
            } else {
                listener.onError(rCommRet.commResult.ordinal(), rCommRet.commResult.toDisplayName());
            }
        } else {
            { // No online response: only read back the card data
                OnlineDataProcessResult result = new OnlineDataProcessResult();
                List<byte[]> tlvTagList = new ArrayList<byte[]>();
                // 1.Send 9F26 to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x26 });

                // 2.Send 95 to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x95 });

                // 3.Send 4F(AID) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x4F });

                // 4.Send an empty tag to emv kernel
                tlvTagList.add(new byte[] {});

                // 5.Send 9B(TSI) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9B });

                // 6.Send 9F36(ATC) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x36 });

                // 7.Send 82(AIP) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x82 });

                // 8.Send 9F37(Unpredictable number) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x9F, (byte) 0x37 });

                // 9.Send 50(App label) to emv kernel
                tlvTagList.add(new byte[] { (byte) 0x50 });
                // Same read as the approved branch; a reader error here is passed to onError in
                // the same way.
                GetEmvDataResult r = Controler.GetEmvData(tlvTagList, false);
                if (r.commResult.equals(COMMRET.NOERROR)) {
                    result.setICCardData(r.tlvData);
                    listener.onPBOCOnlineDataProcess(result);
                } else {
                    listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
                }
            }

        }
        return;
    }

    /**
     * Every failure routed here shares the OTHERERR ordinal, so callers can tell these cases apart
     * only by the message text.
     */
    public void errorother(IOnError listener, String msg) {
        listener.onError(COMMRET.OTHERERR.ordinal(), msg);
    }

    /**
     * Defaults to duplex mode.
     */
    public void MfopenDevice(final DeviceInfo param, final OpenDeviceListener listener) {
        MfopenDevice(CommunicationMode.MODE_DUPLEX, param, listener);
    }

    /**
     * The result is judged by checking posConnected after connectPos, and failure uses the literal
     * code 9 with the CONNFAIL display name rather than an enum ordinal.
     */
    public void MfopenDevice(CommunicationMode commMode, final DeviceInfo param, final OpenDeviceListener listener) {
        showmsg("Connecting device...");
        Controler.connectPos(param.getIdentifier());
        if (Controler.posConnected()) {
            listener.openSucc();
        } else {
            listener.onError(9, CommEnum.COMMRET.CONNFAIL.toDisplayName());
        }
    }

    public void MfpowerDownICCard(final PowerDownICCardListener listener) {
    }

    public void MfpowerDownM1Card(final PowerOffW1CardListener listener) {
    }

    public void MfpowerUpICCard(byte level, final PowerUpICCardListener listener) {
    }

    public void MfprintSlip(int timeOut, ArrayList<MPosPrintLine> lines, int fonts, final PrintListener listener) {
    }

    public void MfqpbocStartTrade(MPosQPBOCStartTradeParameter param, final QpbocStartListener listener) {
    }

    public void MfreadAOfflineFlow(int indexOfSpace, final ReadOfflineFlowListener listener) {
    }

    public void MfsendAPDU(byte bankCradType, byte[] apduByteArray, final SendAPDUListener listener) {
    }

    /**
     * Area 0 writes the batch number and area 1 the flow number, the two values MfgetUserData
     * joins for area 0; success is reported without checking the write.
     */
    public void MfsetUserData(int areaNo, String data, final SetUserDataListener listener, int ui_timeout) {
        DeviceParamterHelper settings = new DeviceParamterHelper();
        settings.addParameter(areaNo == 0 ? DeviceParamter.DeviceParamBatchNo
                : areaNo == 1 ? DeviceParamter.DeviceParamFlowNo : null, data);
        listener.onSetUserDataSucc();
    }

    public void MfstartPBOC(StartPBOCParam param, final EMVProcessListener listener, final PBOCStartListener startListener) {
        // Both amounts are parsed as whole numbers from text, so a non-numeric amount throws
        // NumberFormatException before the reader is contacted.
        long amount = Long.parseLong(param.authorizedAmount);
        long cashbackAmount = Long.parseLong(param.otherAmount);
        TRANSTYPE tradeType = TRANSTYPE.FUNC_SALE;
        // Transaction codes 0x00 and 0x40 both run as a sale, 0x20 as a void and 0x30 as a balance
        // query; any other code keeps the sale default.
        switch (param.transactionType) {
        case 0x00:
            tradeType = TRANSTYPE.FUNC_SALE;
            break;
        case 0x20:
            tradeType = TRANSTYPE.FUNC_VOID_SALE;
            break;
        case 0x30:
            tradeType = TRANSTYPE.FUNC_BALANCE;
            break;
        case 0x40:
            tradeType = TRANSTYPE.FUNC_SALE;
            break;
        }
        // Electronic cash is always forbidden and the full EMV flow is always run; only the
        // amounts, transaction type and force-online flag come from param.
        ECASHPERMIT ecashPermit = ECASHPERMIT.FORBIT;
        EMVEXECTYPE emvProType = EMVEXECTYPE.FULL;
        FORCEONLINE forceOnline = param.forceOnline ? FORCEONLINE.YES : FORCEONLINE.NO;
        showmsg("Process PBOC...");
        StartEmvResult r = Controler.StartEmv(amount, cashbackAmount, tradeType, ecashPermit, emvProType, forceOnline);
        if (r.commResult.equals(COMMRET.NOERROR)) {
            // SUCC, ONLINE and ACCEPT all continue to reading the card data; any other result is
            // reported as OTHERERR with the result name.
            if (r.execResult.equals(STARTEMVRESULT.SUCC) || r.execResult.equals(STARTEMVRESULT.ONLINE) || r.execResult.equals(STARTEMVRESULT.ACCEPT)) {
                showmsg("Get emv data...");
                GetEmvDataResult emvData = Controler.GetEmvData(tradeType, true);
                if (emvData.commResult.equals(COMMRET.NOERROR)) {
                    StartPBOCResult startPBOCResult = new StartPBOCResult();
                    // Storing the EMV PAN here lets a following MfgetEncPinblock call use this
                    // card.
                    pan = emvData.pan;
                    Log.w(TAG, "MfstartPBOC");
                    Vector<EmvTlvData> tlvs = new Vector<EmvTlvData>();
                    // The TLV list is unpacked only to check whether tag 9F34 is present; the
                    // output keeps the raw TLV bytes.
                    Misc.unPackTlv(tlvs, emvData.tlvData, emvData.tlvData.length);
                    boolean find9F34 = false;
                    for (EmvTlvData item : tlvs) {
                        if (item.isTag(EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT)) {
                            find9F34 = true;
                            break;
                        }
                    }
                    byte[] outEmvTlvData = null;

                    // Without a CVM result tag, extra room is appended after the card data
                    if (find9F34 == false) {
                        Log.w(TAG, "MfstartPBOC: not find 9F34 add 3F 00 00");
                        // The output is six bytes longer than the card data, and six bytes from
                        // the converted string are copied after the card data.
                        outEmvTlvData = new byte[emvData.nDatalen + 6];
                        Misc.memcpy(outEmvTlvData, emvData.tlvData, emvData.nDatalen);
                        String tmp = "";
                        byte[] abTmp = Misc.asc2hex(tmp);
                        Misc.memcpy(outEmvTlvData, emvData.nDatalen, abTmp, 0, 6);
                    } else {
                        outEmvTlvData = new byte[emvData.nDatalen];
                        Misc.memcpy(outEmvTlvData, emvData.tlvData, emvData.nDatalen);
                    }
                    startPBOCResult.setICCardData(outEmvTlvData);
                    MPosEMVProcessResult emvresult = new MPosEMVProcessResult();
                    emvresult.setExpireData(emvData.expiredate);
                    emvresult.setTrack2(emvData.track2);
                    emvresult.setPanSerial(emvData.pansn);
                    // The EMV result callback fires before onPBOCStartSuccess, while every failure
                    // goes only to startListener.
                    listener.onEMVProcessSucc(emvresult);
                    startListener.onPBOCStartSuccess(startPBOCResult);
                } else {
                    startListener.onError(emvData.commResult.ordinal(), emvData.commResult.toDisplayName());
                }
            } else {
                errorother(startListener, r.execResult.name());
            }
        } else {
            startListener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    /**
     * Runs discovery synchronously and blocks the caller for up to searchTimeout milliseconds;
     * when isOnlySearchOnePaired is false no discovery runs and discoverComplete fires at once.
     */
    public void MfstartSearchDev(final DeviceSearchListener deviceSearchListener, boolean startNow, boolean isOnlySearchOnePaired, long searchTimeout) {
        this.startSearchDevcancel = false;
        this.dsl = deviceSearchListener;
        // Clearing this shared flag before the loop keeps an earlier cancellation from ending this
        // search.
        MessageComm.userCancel = false;
        if (isOnlySearchOnePaired) {
            Controler.Init(context, CONNECTMODE.BLUETOOTH);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            showmsg("Searching for devices...");
            boolean discovering = bluetoothAdapter.startDiscovery();
            long oldtime = System.currentTimeMillis();
            long lastTime = 0;
            // Polls every 500 ms, so a 12000 ms timeout allows about 24 checks for cancellation or
            // a retry of discovery.
            while ((lastTime = System.currentTimeMillis() - oldtime) < searchTimeout) {
                if (MessageComm.userCancel) {
                    break;
                }
                // Discovery refused while the adapter was still switching on starts once it is on.
                if (!discovering) {
                    discovering = bluetoothAdapter.startDiscovery();
                }
                Misc.Sleep(500);
            }
            // Discovery is cancelled on both timeout and user cancel, before discoverComplete is
            // reported.
            bluetoothAdapter.cancelDiscovery();
        }
        deviceSearchListener.discoverComplete();
    }

    /**
     * Calls CancelComm, which this class does not connect to the MessageComm.userCancel flag that
     * ends the search loop.
     */
    public void MfstopSearchDev() {
        Controler.CancelComm();
    }

    public void MfupdateFirmware(final String filename, DownloadCallback listener) {
    }

    /**
     * The tip string is parsed as a number and passed to OpenCardReader as a timeout next to the
     * int timeOut, so a non-numeric tip throws NumberFormatException.
     */
    public void MfwaitingCard(WaitCardType type, String tip, final String cardOnTip, int timeOut, final WaitingCardListener listener) {
        // A card type other than the three checked below, including null, keeps the COMBINED open
        // mode.
        OPENCARDTYPE eOpenType = OPENCARDTYPE.COMBINED;
        if (type == WaitCardType.MAGNETIC_IC_CARD) {
            eOpenType = OPENCARDTYPE.MAG_IC_RFID;
        } else if (type == WaitCardType.MAGNETIC_CARD) {
            eOpenType = OPENCARDTYPE.MAGCARD;
        } else if (type == WaitCardType.IC_CARD) {
            eOpenType = OPENCARDTYPE.IC_RFID;
        }
        long timeout = Long.parseLong(tip);
        showmsg("Waiting for insert or swipe card ...");
        // The reader is reset before each card wait.
        Controler.ResetPos();
        OpenCardReaderResult r = Controler.OpenCardReader(cardOnTip, timeout, timeOut, eOpenType, "");
        if (r.commResult.equals(COMMRET.NOERROR)) {
            if (r.cardType.equals(SWIPECARDTYPE.ICCARD)) {
                listener.onWaitingCardSucc(CardType.IC_CARD);
            } else if (r.cardType.equals(SWIPECARDTYPE.RFID)) {
                listener.onWaitingCardSucc(CardType.RF_CARD);
            } else if (r.cardType.equals(SWIPECARDTYPE.MAGCARD)) {
                listener.onWaitingCardSucc(CardType.MAGNETIC_CARD);
            } else {
                // A detected card outside the three mapped types is reported as OTHERERR with the
                // card type's display name.
                errorother(listener, r.cardType.toDisplayName());
            }
        } else {
            listener.onError(r.commResult.ordinal(), r.commResult.toDisplayName());
        }
    }

    public void MfwriteDataToM1Card(int blockIndex, byte[] data, final WriteM1CardDataListener listener) {
    }

    public void MfreadDataFormM1Card(int blockIndex, final ReadM1CardDataListener listener) {
    }

    public void MfcopyDataFromM1Card(int sourceBlockIdx, int desBlockIdx, final CopyDataFromM1CardListener listener) {
    }

    public void MfsubDataFromM1Card(int desBlockIdx, byte[] data, final SubDataFromM1CardListener listener) {
    }

    public void MfaddDataToM1Card(int desBlockIdx, byte[] data, final AddDataToM1CardListener listener) {
    }

    public void MfactiveM1Card(final ActiveM1CardListener listener) {
    }

    public void MfauthM1Card(M1CardAuthModel model, final AuthM1CardListener listener) {
    }

}
