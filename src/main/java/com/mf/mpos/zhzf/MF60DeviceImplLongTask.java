/*
 * Blocking device operations called through MF60DeviceImpl's executor. Each method calls Controler
 * synchronously and returns a result object, byte array or boolean, which the wrapper turns into
 * listener calls. Failures are signalled by a null CardInfo or MAC, or by false from the table
 * updates.
 */
package com.mf.mpos.zhzf;

import android.content.Context;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadMagcardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;

import pos.callback.CardInfo;
import pos.callback.DeviceStub;
import pos.callback.ConfigStub;
import pos.callback.LogStub;
import pos.callback.PbocData;
import pos.callback.ReadyListener;
import pos.callback.SessionStub;
import pos.callback.WorkKeyStub;

public class MF60DeviceImplLongTask {
    public static final String TAG = "MF60DeviceImpl";
    public byte[] pinkey = new byte[20];
    public byte[] macKey = new byte[20];
    public byte[] trackKey = new byte[20];
    public LogStub last = null;
    public MF60DeviceImplLongTask(final Context ctx){
    }

    public int startWaitingCard(final LogStub proxy){
        // Records the proxy on this object, separately from MF60DeviceImpl.last.
        last = proxy;
        CommEnum.OPENCARDTYPE openCardType = CommEnum.OPENCARDTYPE.COMBINED;
        throw null;
    }

    public CardInfo startPBOCReadICData(){
        throw null;
    }

    public CardInfo startPBOCReadCipherData(){
        CardInfo cardinfo = null;
        // Reads the combined tracks with no PAN masking. On NOERROR, cardNo comes from sPan and
        // track1 is always an empty string; otherwise null is returned.
        ReadMagcardResult result = Controler.ReadMagcard(CommEnum.READCARDTRACK.COMBINED_N, CommEnum.PANMASK.NOMASK);
        if(result.commResult.equals(CommEnum.COMMRET.NOERROR)){
            cardinfo = new CardInfo();
            cardinfo.cardNo = result.sPan;
            cardinfo.track1 = "";
            cardinfo.track2 = result.sTrack2;
            cardinfo.track3 = result.sTrack3;
        }
        return cardinfo;
    }

    public ConnectPosResult connectDevice(final String device, final String name){
        // Connects using the name argument.
        return Controler.connectPos(name);
    }

    public ReadPosInfoResult getDeviceInfo(){
        return Controler.ReadPosInfo2();
    }

    public byte[] calculateMac(final String data){
        byte bData[];
        CalMacResult macResult = null;
        // The converted bytes and their own length are passed to CalMac, so the length follows the
        // conversion and not data.length().
        bData = Misc.asc2hex(data, data.length(), 0);
        macResult = Controler.CalMac(CommEnum.MACALG.ENCRYPTION_MAC_UPAY, bData, bData.length);
        // Any COMMRET other than NOERROR gives null, which the wrapper reports as calculateMac
        // error.
        if(macResult.commResult.equals(CommEnum.COMMRET.NOERROR)){
            return macResult.macvalue;
        }
        return null;
    }


    public void displayLines(final SessionStub sessionStub,final ReadyListener readyListener){
        // Signals ready immediately without talking to the device.
        readyListener.onReady();
    }

    public PbocData onLineICProcess(final DeviceStub stub){
        throw null;
    }

    public boolean updateAid(final String[] aid){
        // The AID table is cleared first; if clearing fails, nothing is added and false is
        // returned. Entries are converted and added in array order, and the first failed ADD
        // returns false while keeping the entries already added. An empty array clears the table
        // and returns true.
        if(Controler.ICAidManage(CommEnum.ICAIDACTION.CLEAR, null).commResult.equals(CommEnum.COMMRET.NOERROR)){
            int i = 0, count = aid.length;
            for (; i< count;i++){
                String str = aid[i];
                byte[] bStr = Misc.asc2hex(str, str.length(), 0);
                if(!Controler.ICAidManage(CommEnum.ICAIDACTION.ADD, bStr).commResult.equals(CommEnum.COMMRET.NOERROR)){
                    return false;
                }
            }
            if (i == count){
                return true;
            }
        }
        return false;
    }
    public boolean updateRid(final String[] rid){
        // Same clear-then-add sequence for the public-key table. With three entries where the
        // second ADD fails, the table is left holding only the first entry and false is returned.
        if(Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.CLEAR,null).commResult.equals(CommEnum.COMMRET.NOERROR)){
            int i = 0, count = rid.length;
            for (; i< count;i++){
                String str = rid[i];
                byte[] bStr = Misc.asc2hex(str, str.length(), 0);
                if(!Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.ADD,bStr).commResult.equals(CommEnum.COMMRET.NOERROR)){
                    return false;
                }
            }
            if (i == count){
                return true;
            }
        }
        return false;
    }

    public LoadWorkKeyResult updateWorkingKey(final WorkKeyStub workKey){
        throw null;
    }

    public void interruptCMD(){
        // Cancels the pending exchange before resetting the device, so the reset is not queued
        // behind it.
        Controler.CancelComm();
        Controler.ResetPos();
    }

    public CardInfo inputPin(final ConfigStub config) {
        throw null;
    }

    public void    pbocStop( ){
        // Ends the EMV flow on the device; the result of EndEmv is not checked.
        Controler.EndEmv();
    }

}
