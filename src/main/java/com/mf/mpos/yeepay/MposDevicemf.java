/*
 * Adapts the reader hardware behind the static Controler API to the MposDevice and MposTransPin
 * interfaces, so callers work with one device object. Most methods forward to a single Controler
 * call and turn its CommEnum.COMMRET status into a boolean, a byte array or null. transPin instead
 * sends a raw MessageRequest through MessageComm. Capability checks combine the connection mode
 * with the name given at construction. Device parameters, including the running flow number, all
 * go through the shared paramterHelper.
 */
package com.mf.mpos.yeepay;

import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.yeepay.mpos.support.DeviceParamter;
import com.mf.yeepay.mpos.support.MPosCardReader;
import com.mf.yeepay.mpos.support.MposDevice;
import com.mf.yeepay.mpos.support.MposLCD;
import com.mf.yeepay.mpos.support.MposPrinter;
import com.mf.yeepay.mpos.support.MposStore;
import com.mf.yeepay.mpos.support.MposTransPin;
import com.mf.yeepay.mpos.support.MposWorkingKeyType;

import com.dorvafen.messaging.MessageComm;
import sdk.pos.message.MessageRequest;
import sdk.pos.message.MessageResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MposDevicemf implements MposDevice,MposTransPin{
	public static String TAG = "MposDevicemf";
	/**
	 * Holds every parameter read and write for this device; getIncreaseFlowNo reads and updates
	 * the flow number through it too.
	 */
	public DeviceParamterHelper paramterHelper = new DeviceParamterHelper();
	public String bluename;
	public MposDevicemf(String bluename) {
		this.bluename = bluename;
	}
	@Override
	public void destory() {
	}

	@Override
	public boolean hasPrinter() {
		return false;
	}

	@Override
	public MposPrinter getPrinter() {
		return null;
	}

	/**
	 * Returns false in BLE mode whatever the name; otherwise true only for names starting with
	 * "MP", so the empty name given on BLE connections also yields false.
	 */
	@Override
	public boolean hasPinKeyboard() {
		if(Controler.GetMode() == CommEnum.CONNECTMODE.BLE){
			return false;
		}
		else if(bluename.startsWith("MP")){
			return true;
		}
		return false;
	}


	/**
	 * Same rule as hasPinKeyboard.
	 */
	@Override
	public boolean hasLCD() {
		if(Controler.GetMode() == CommEnum.CONNECTMODE.BLE){
			return false;
		}
		else if(bluename.startsWith("MP")){
			return true;
		}
		return false;
	}
	@Override
	public MposLCD getLCD() {
		return null;
	}

	@Override
	public MPosCardReader getMposCardReader() {
		
		// Builds a new reader object on every call rather than handing back a shared one.
		return new MPosCardReadermf();
	}
	
	@Override
	public boolean isAlive() {
		return Controler.posConnected();
	}

	@Override
	public boolean loadMasterKey(byte[] clearKey, byte[] checkValue) {
		// Splits the first 16 bytes of clearKey into two 8-byte halves for a double-length key at
		// index 0; a key shorter than 16 bytes makes arraycopy throw, and bytes past 16 are
		// ignored.
		byte szKey1[] = new byte[8];
		byte szKey2[] = new byte[8];
		System.arraycopy(clearKey, 0, szKey1, 0, 8);
		System.arraycopy(clearKey, 8, szKey2, 0, 8);
		LoadMainKeyResult result = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK_FIXED,CommEnum.KEYINDEX.INDEX0,CommEnum.MAINKEYTYPE.DOUBLE,szKey1,szKey2,checkValue);
		// Success needs both a NOERROR status and a true loadResult.
		return result.commResult.equals(CommEnum.COMMRET.NOERROR) && result.loadResult;
	}

	@Override
	public byte[] loadMasterKey(byte[] clearKey) {
		byte szKey1[] = new byte[8];
		byte szKey2[] = new byte[8];
		// Empty 4-byte buffer handed to LoadMainKey2; the value returned comes from
		// result.checkvalue, and only the communication status decides between it and null.
		byte checkValue[] = new byte[4];
		System.arraycopy(clearKey, 0, szKey1, 0, 8);
		System.arraycopy(clearKey, 8, szKey2, 0, 8);
		LoadMainKeyResult result = Controler.LoadMainKey2(CommEnum.MAINKEYENCRYPT.KEK_FIXED,CommEnum.KEYINDEX.INDEX0,CommEnum.MAINKEYTYPE.DOUBLE,szKey1,szKey2,checkValue);
		if(result.commResult.equals(CommEnum.COMMRET.NOERROR)){
			return result.checkvalue;
		}
		return null;
	}
	
	@Override
	public boolean loadWorkingKey(MposWorkingKeyType type, byte[] key,
			byte[] checkValue) {
		 // MAC_KEY maps to 2 and every other type to 1; the same key array fills both key slots,
		 // and only loadResult is returned.
		 byte wktype = (byte) (type == MposWorkingKeyType.MAC_KEY ? 2 : 1);
		 return Controler.LoadWorkKey2(CommEnum.KEYINDEX.INDEX0,CommEnum.WORKKEYTYPE.SIGNALE, wktype, key, key, checkValue).loadResult;
	}

	@Override
	public byte[] calMac(byte[] data) {
		// Passes the whole array length, so a null array throws before any device call.
		return Controler.CalMac(CommEnum.MACALG.EBC, data, data.length).macvalue;
	}



	@Override
	public void setDeviceDate(Date date) {
//		yyyyMMddHHmmss
		String ymd = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
		CommResult result = Controler.SetDatetime(ymd, 5 * 1000);
		if(!result.commResult.equals(CommEnum.COMMRET.NOERROR)){
			Log.w(TAG, "setDeviceDate =" +result.commResult.name());
		}
	}
	@Override
	public Date getDeviceDate() {
		GetDateTimeResult result = Controler.GetDatetime();
		DateFormat fdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			// Expects the same 14-digit layout; a string that does not parse yields null after the
			// stack trace is printed.
			return fdFormat.parse(result.datetime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public boolean clearAllCAPublicKey(byte[] arg0) {
		return Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.CLEAR,null).commResult.equals(CommEnum.COMMRET.NOERROR);
	}
	@Override
	public boolean addPulbicKey(byte[] arg0, byte[] publickey) {
		return Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.ADD,publickey).commResult.equals(CommEnum.COMMRET.NOERROR);
	}
	@Override
	public void disconnect() {
		// Drops the link before releasing the Controler state.
		Controler.disconnectPos();
		Controler.Destory();
	}
	@Override
	public boolean addICCParameter(byte[] iccdata) {
		return Controler.ICAidManage(CommEnum.ICAIDACTION.ADD,iccdata).commResult.equals(CommEnum.COMMRET.NOERROR);
	}
	@Override
	public boolean clearAllAID() {
		return Controler.ICAidManage(CommEnum.ICAIDACTION.CLEAR,null).commResult.equals(CommEnum.COMMRET.NOERROR);
	}
	@Override
	public void addParameter(DeviceParamter arg0,String value) {
		paramterHelper.addParameter(arg0, value);
	}
	@Override
	public void addParameters(Map<DeviceParamter,String> arg0) {
		paramterHelper.addParameters(arg0);
		
	}
	@Override
	public String getParameter(DeviceParamter arg0) {
		return paramterHelper.getParameter(arg0);
	}
	@Override
	public Map<DeviceParamter,String> getParameters(List<DeviceParamter> arg0) {
		return paramterHelper.getParameters(arg0);
	}
	@Override
	public byte[] transPin(byte[] data, byte[] pan) {
		// Sends the PIN data first and the PAN second; on NOERROR the result is
		// response.getData(8), otherwise null.
		MessageRequest request = new MessageRequest(0x1A25);
		request.addData(data);
		request.addData(pan);
		MessageResponse response =  MessageComm.transceive(request);
		if(response.getCommResult() == CommEnum.COMMRET.NOERROR){
			return response.getData(8);
		}
		return null;
	}
	@Override
	public String getDeviceSn() {
		return Controler.ReadPosInfo().sn;
	}
	@Override
	public MposStore getStore() {
		return null;
	}
	@Override
	public int getIncreaseFlowNo() {
		// Example: stored "41" gives 42, which is saved and returned; stored "999998" gives
		// 999999, which wraps to 0, and 0 is saved. A missing or non-numeric value makes parseInt
		// throw, so 0 is returned and nothing is stored.
		String sFlowNo = paramterHelper.getParameter(DeviceParamter.DeviceParamFlowNo);
		int ifn = 0;
		try {
			ifn =Integer.parseInt(sFlowNo) + 1;
			if(ifn == 999999) ifn = 0;
			paramterHelper.addParameter(DeviceParamter.DeviceParamFlowNo,String.valueOf(ifn));
		} catch (Exception e) {
		}
		return ifn;

	}
}
