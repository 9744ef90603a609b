/*
 * Connects to a card reader either by Bluetooth address or in BLE mode. Each successful link is
 * wrapped in a new MposDevicemf, and the outcome is reported to the caller's
 * MposDeviceEventListener. The fields current and currentlistener are shared state: each
 * connection attempt replaces the listener, and each success destroys the previous device before
 * replacing it. The constructor installs a static Controler listener that forwards plug-out events
 * to whichever listener was stored last, so a connection method must run before a plug-out can be
 * delivered. A static test helper shows a Bluetooth connection and logs card and parameter data.
 */
package com.mf.mpos.yeepay;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.util.Misc;
import com.mf.yeepay.mpos.support.DeviceParamter;
import com.mf.yeepay.mpos.support.MposCardInfo;
import com.mf.yeepay.mpos.support.MposCardListener;
import com.mf.yeepay.mpos.support.MposDevice;
import com.mf.yeepay.mpos.support.MposDeviceEventListener;
import com.mf.yeepay.mpos.support.MposDriver;

import java.util.ArrayList;
import java.util.Map;

public class MposDrivermf implements MposDriver{
	public static String TAG = "MposDrivermf";
	public Context cxt;
	/**
	 * Device from the latest successful connection; null until one succeeds.
	 */
	public MposDevice current = null;
	/**
	 * Listener from the latest connection attempt, successful or not; plug-out events are sent to
	 * it.
	 */
	public MposDeviceEventListener currentlistener;
	public Handler mHandler = null;
	public MposDrivermf(Context cxt) {
		this.cxt = cxt;
		initDriver();
	    // Assigning the static field replaces any listener set earlier, so only the most recently
	    // built driver receives plug events.
	    Controler.listener = new Controler.IControlerListener() {
			
			@Override
			public void device_Plugout(String driverType) {
				// Relies on a connection method having stored currentlistener first; plug-in
				// events are ignored.
				currentlistener.closed();
			}
			
			@Override
			public void device_Plugin(String driverType) {
			}
		};
	}
	@Override
	public boolean initDriver() {
		return true;
	}
	@Override
	public void connectionDevice(String deviceIdentity,final MposDeviceEventListener listener) {
		// Re-initialises Controler in Bluetooth mode on every attempt; the listener is stored
		// before connectPos runs, so it is current whether the attempt succeeds or fails.
		Controler.Init(cxt,CommEnum.CONNECTMODE.BLUETOOTH, 0);
		currentlistener = listener;
		if(Controler.connectPos(deviceIdentity).bConnected){
			// The old device is destroyed only after the new link is up; on failure the previous
			// device stays current.
			if(current != null){
				current.destory();
			}
			// The name read for this address decides hasPinKeyboard and hasLCD in MposDevicemf;
			// getRemoteDevice needs deviceIdentity to be a valid Bluetooth hardware address such
			// as "02:00:00:00:00:01", otherwise it throws IllegalArgumentException.
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			BluetoothDevice bd = bluetoothAdapter.getRemoteDevice(deviceIdentity);
			this.current = new MposDevicemf(bd.getName());
			listener.success(current);
		}
		else{
			listener.fail("Connection failed");
		}
	
	}
	@SuppressLint("HandlerLeak") 	
	@Override
	public void connectionDeviceByAudio( MposDeviceEventListener listener) {
		// Uses BLE mode with an empty identity; the device gets an empty name, and in BLE mode
		// MposDevicemf reports neither a PIN keyboard nor an LCD.
		Controler.Init(cxt,CommEnum.CONNECTMODE.BLE, 0);
		currentlistener = listener;
		if(Controler.connectPos("").bConnected){
			if(current != null){
				current.destory();
			}
			this.current = new MposDevicemf("");
			listener.success(current);
		}
		else{
			listener.fail("Connection failed");
		}
	}
	@Override
	public MposDevice getCurrentDevice() {
		// Null until a connection has succeeded.
		return this.current;
	}
	/**
	 * Connects to a fixed address with a listener whose success and fail handlers do nothing and
	 * whose closed handler only logs.
	 */
	public static void test(Context cxt){
		MposDrivermf mDrivermf = new MposDrivermf(cxt);
		mDrivermf.connectionDevice("02:00:00:00:00:01", new MposDeviceEventListener() {
			
			@Override
			public void fail(String message) {
	
			}
			
			@Override
			public void success(MposDevice mPos) {
				
			}
			@Override
			public void	closed() {
				Log.v(TAG, "MposDeviceEventListener closed");
			}
			// Logs the fields of a read card, turning byte arrays into hex text with Misc.hex2asc
			// or into strings with Misc.BytesToStr.
			public MposCardListener carlistener = new MposCardListener() {
				
				@Override
				public void readCardSuccess(MposCardInfo cardInfo) {
					Log.v(TAG, "readCardSuccess");
					Log.v(TAG, "isICCard:"+cardInfo.isICCard());
					Log.v(TAG, "getAccount:"+cardInfo.getAccount());
					Log.v(TAG, "getIcTag55Data:"+Misc.hex2asc(cardInfo.getIcTag55Data()));
					Log.v(TAG, "getTrack1Data:"+Misc.BytesToStr(cardInfo.getTrack1Data()));
					Log.v(TAG, "getTrack2Data:"+Misc.BytesToStr(cardInfo.getTrack2Data()));
					Log.v(TAG, "getTrack3Data:"+Misc.BytesToStr(cardInfo.getTrack3Data()));
					Log.v(TAG, "getIcAID:"+Misc.hex2asc(cardInfo.getIcAID()));
					Log.v(TAG, "getIcAPPNM:"+cardInfo.getIcAPPNM());
					Log.v(TAG, "getAccount:"+cardInfo.getAccount());
					Log.v(TAG, "getIcAID:"+Misc.hex2asc(cardInfo.getIcAID()));
					Log.v(TAG, "getIcAPPLAB:"+cardInfo.getIcAPPLAB());
					Log.v(TAG, "getIcAPPNM:"+cardInfo.getIcAPPNM());
					Log.v(TAG, "getIcATC:"+Misc.hex2asc(cardInfo.getIcATC()));
					Log.v(TAG, "getIcCardExpDate:"+cardInfo.getIcCardExpDate());
					Log.v(TAG, "getIcCardSeqNumber:"+cardInfo.getIcCardSeqNumber());
					Log.v(TAG, "getIcTVR:"+Misc.hex2asc(cardInfo.getIcTVR()));
					Log.v(TAG, "getIcTSI:"+Misc.hex2asc(cardInfo.getIcTSI()));
					Log.v(TAG, "getIcTC:"+Misc.hex2asc(cardInfo.getIcTC()));
				}
				@Override
				public void notifyReadCard() {
	
				}
				@Override
				public void notifyPinInput() {

				}
				@Override
				public void inputPinSuccess(MposCardInfo cardInfo) {

				}
				@Override
				public void failReadCard() {

				}
				@Override
				public void emvSecondIssuanceSuccess(MposCardInfo cardInfo) {

				}
				@Override
				public void cancelReadCard() {

				}
				@Override
				public void cancelPinInput() {

				}
			};
			// Requests 24 parameter keys in one getParameters call and logs each returned entry as
			// "NAME : value"; only keys present in the returned map are logged.
			public Map<DeviceParamter,String> readall(MposDevice arg0){
				ArrayList<DeviceParamter> list = new ArrayList<DeviceParamter>();
				 list.add(DeviceParamter.DeviceParamTrmnlNo);//终端号 ,String
				 list.add(DeviceParamter.DeviceParamMerchNo);//商户号 ,String
				 list.add(DeviceParamter.DeviceParamBatchNo);//批次号 ,String
				 list.add(DeviceParamter.DeviceParamFlowNo);//流水号 ,String
				 list.add(DeviceParamter.DeviceParamSignFlag);//签到标志 ,String 
				 list.add(DeviceParamter.DeviceParamSettleFlag);//签退标志 ,String
				 list.add(DeviceParamter.DeviceParamParamterVersion);//参数版本,String 
				 list.add(DeviceParamter.DeviceParamParamterTaskId);//参数任务ID ,String
				 list.add(DeviceParamter.DeviceParamSoftVersion);//软件版本 ,String 
				 list.add(DeviceParamter.DeviceParamSoftTaskId);//软件任务ID,String  
				 list.add(DeviceParamter.DeviceParamMerchNm);//商户名称 ,String
				 list.add(DeviceParamter.DeviceParamDebitTotalAmount);//借记总金额 ,String
				 list.add(DeviceParamter.DeviceParamDebitTotalCount);//借记总笔数,String   
				 list.add(DeviceParamter.DeviceParamCreditTotalAmount);//贷记总金额 ,String
				 list.add(DeviceParamter.DeviceParamCreditTotalCount);//贷记总笔数 ,String
				 list.add(DeviceParamter.DeviceParamSignedDate);//已签到日期 ,String
				 list.add(DeviceParamter.DeviceParamLastOrderPrintStatus);//前单打印状态 ,String
				 list.add(DeviceParamter.DeviceParamMerchCode);//商户码 ,String
				 list.add(DeviceParamter.DeviceParamUpadteUrl);//升级URL ,String
				 list.add(DeviceParamter.DeviceParamUnconfirmRecord);//未确认记录，String
				 list.add(DeviceParamter.DeviceParamTmsFlag);//TMS升级标志，String
				 list.add(DeviceParamter.DeviceParamPosYear);//终端年份，String
				 list.add(DeviceParamter.DeviceParamPosDate);//终端日期，String
				 list.add(DeviceParamter.DeviceParamPosSN);//终端序列号，String
				Map<DeviceParamter,String> map = arg0.getParameters(list);
				for (Map.Entry<DeviceParamter,String> entry : map.entrySet()) {
					Log.d(TAG, entry.getKey().name()+" : "+entry.getValue());
				}
				return map;
			}
			// Overwrites the caller's map in place with sample values for the same 24 keys, then
			// hands the whole map to addParameters in one call.
			public void writeall(MposDevice arg0,Map<DeviceParamter,String> map){
				map.put(DeviceParamter.DeviceParamTrmnlNo, "12345678");//终端号 ,String
				map.put(DeviceParamter.DeviceParamMerchNo, "12345中文678");//商户号 ,String
				map.put(DeviceParamter.DeviceParamBatchNo, "654321");//批次号 ,String
				map.put(DeviceParamter.DeviceParamFlowNo, "1234567");//流水号 ,String
				map.put(DeviceParamter.DeviceParamSignFlag, "1");//签到标志 ,String 
				map.put(DeviceParamter.DeviceParamSettleFlag, "2");//签退标志 ,String
				map.put(DeviceParamter.DeviceParamParamterVersion, "ParamterVersion");//参数版本,String 
				map.put(DeviceParamter.DeviceParamParamterTaskId, "6666");//参数任务ID ,String
				map.put(DeviceParamter.DeviceParamSoftVersion, "111");//软件版本 ,String 
				map.put(DeviceParamter.DeviceParamSoftTaskId, "2222");//软件任务ID,String  
				map.put(DeviceParamter.DeviceParamMerchNm, "60的方式的发送到发送到发送到分手费");//商户名称 ,String
				map.put(DeviceParamter.DeviceParamDebitTotalAmount, "11111");//借记总金额 ,String
				map.put(DeviceParamter.DeviceParamDebitTotalCount, "22222");;//借记总笔数,String   
				map.put(DeviceParamter.DeviceParamCreditTotalAmount, "33333");//贷记总金额 ,String
				map.put(DeviceParamter.DeviceParamCreditTotalCount, "44444");//贷记总笔数 ,String
				map.put(DeviceParamter.DeviceParamSignedDate, "20150302012014");//已签到日期 ,String
				map.put(DeviceParamter.DeviceParamLastOrderPrintStatus, "3");//前单打印状态 ,String
				map.put(DeviceParamter.DeviceParamMerchCode, "01234567890");//商户码 ,String
				map.put(DeviceParamter.DeviceParamUpadteUrl, "DeviceParamUpadteUrl");//升级URL ,String
				map.put(DeviceParamter.DeviceParamUnconfirmRecord, "55555");//未确认记录，String
				map.put(DeviceParamter.DeviceParamTmsFlag, "4");//TMS升级标志，String
				map.put(DeviceParamter.DeviceParamPosYear, "2015");//终端年份，String
				map.put(DeviceParamter.DeviceParamPosDate, "20151126093121");//终端日期，String
				map.put(DeviceParamter.DeviceParamPosSN, "DeviceParamPosSN");//终端序列号，String
				arg0.addParameters(map);
			}
		});
	}
	
}
