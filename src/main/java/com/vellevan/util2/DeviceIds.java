/*
 * Picks a device identifier by trying sources in a fixed order and keeping the first non-empty
 * one. The order is both slot IMEIs through a reflective getImei(int), then getDeviceId and its
 * slots 0 to 2 on API 23+, the MEIDs on API 26+, and finally ANDROID_ID. Any exception switches to
 * a shorter chain of getDeviceId and then ANDROID_ID. Each probe is logged at error level.
 */
package com.vellevan.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.vellevan.nfctool.HexCryptoUtils;

import java.lang.reflect.Method;

/*
 * 管理设备号的类
 */
public class DeviceIds {
	@SuppressLint("MissingPermission")
	static public String getDeviceId(Context context){
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		try{
		//双卡手机的情况，通过反射获取两个卡槽的IMEI
		Class<?> cls = tm.getClass();
		// getMethod throws NoSuchMethodException where getImei(int) is absent, which sends control
		// to the catch block.
		Method method = cls.getMethod("getImei", int.class);
		String imei1 = (String)method.invoke(tm, 0);
		String imei2 = (String)method.invoke(tm, 1);
		Log.e("","imei1-->"+imei1);
		Log.e("","imei2-->"+imei2);
		// When only slot 0 has an IMEI, that IMEI is returned. When slot 0 is empty, slot 1 is not
		// consulted and the later sources are tried.
		if(TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(imei1)){
			return imei1;
		}
		
		if(!TextUtils.isEmpty(imei1)){
			// Both slots are non-empty here, so compareTo never sees null. Taking the smaller
			// string gives the same result whichever slot holds which IMEI.
			return imei1.compareTo(imei2)>0?imei2:imei1;	//字符串之间可以直接的进行比较的
		}
		
		String imei = tm.getDeviceId();
		Log.e("", "imei11--->"+imei);
		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M ){
			imei= tm.getDeviceId(0);
			Log.e("", "imei00--->"+imei);
		}
		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M ){
			imei= tm.getDeviceId(1);
			Log.e("", "imei11--->"+imei);
		}
		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M ){
			imei= tm.getDeviceId(2);
			Log.e("", "imei22--->"+imei);
		}

		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.O ){
			imei=tm.getMeid();
			Log.e("","meid--->"+imei);
		}
		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.O ){
			imei=tm.getMeid(0);
			Log.e("","meid00--->"+imei);
		}
		if(HexCryptoUtils.isNullOrEmpty(imei) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.O ){
			imei= tm.getMeid(1);
			Log.e("","meid11--->"+imei);
		}

		if (HexCryptoUtils.isNullOrEmpty(imei)) {
			imei =  Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.e("","andoid-id1====>"+imei);
		}

		if (HexCryptoUtils.isNullOrEmpty(imei)) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.e("","andoid-id2====>"+imei);
		}
		return imei;
		}catch(Exception ex){
			ex.printStackTrace();
			// Falls back to ANDROID_ID when getDeviceId() throws. May return null.
			String imei;
			try{
				imei = tm.getDeviceId();
			}catch(Exception e){
				e.printStackTrace();
				imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			Log.e("", "imei3--->"+imei);
			return imei;
		}
	}
	
}
