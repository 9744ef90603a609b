/*
 * Holds terminal details as public fields with getters and setters that only read or assign them.
 * The battery value lives in batteryLevel but is reached through getBatteryPercent and
 * setBatteryPercent, and the model setter is spelled setDevTyoe, so callers must use those names.
 * Nothing is checked: an unset battery level reads as 0 and unset strings read as null.
 */
package com.landicorp.android.mpos.newReader;

/**
 * @描述刷卡类获取终端信息类，存储刷卡机返回信息
 */
public class MposDeviceInfo {

	public String devType;     //代表终端型号信息
	public String bootVer;     //代表boot版本
	public String ctrlVer;     //代表驱动控制版本信息 
	public String userVer;     //代表用户应用程序版本信息
	public String hardwareConfigInfo;//硬件信息，仅代表机器的硬件
	/**
	 * No range is enforced, so values outside 0 to 100 are stored unchanged.
	 */
	public int batteryLevel;	//电池百分比
	public String LandiSn; //序列号
	public String pinpadSn;//PP SN
	public String CSN;     //蓝牙CSN号
	public String BtMac;   //蓝牙Mac号
	
	
	/**
	 * 获取蓝牙CSN号
	 * @return
	 */
	public String getCSN() {
		return CSN;
	}
	/**
	 * 获取终端电量信息
	 * @return
	 */
	public int getBatteryPercent() {
		return batteryLevel;
	}
	/**
	 *获取终端硬件配置信息
	 * @return
	 */
	public String getHardwareConfigInfo(){
		return hardwareConfigInfo;
	}
	/**
	 * 获取终端型号
	 * @return
	 */
	public String getDevType() {
		return devType;
	}
	/**
	 * 获取终端boot版本信息
	 * @return
	 */
	public String getBootVer() {
		return bootVer;
	}
	/**
	 * 获取终端控制版本信息
	 * @return
	 */
	public String getCtrlVer() {
		return ctrlVer;
	}
	/**
	 * 获取终端用户程序版本信息
	 * @return
	 */
	public String getUserVer() {
		return userVer;
	}
	/**
	 * 获取机器sn
	 * @return
	 */
	public String getLandiSn() {
		return LandiSn;
	}
	/**
	 * 获取pinpad的sn
	 * @return
	 */
	public String getPinpadSn() {
		return pinpadSn;
	}
	/**
	 * 获取蓝牙Mac地址号
	 * @return
	 */
	public String getBtMac() {
		return BtMac;
	}
	
	
	public void setDevTyoe(String devType) {
		this.devType = devType;
	}
	public  void setBootVer(String bootVer) {
		this.bootVer = bootVer;
	}
	public void setCtrlVer(String ctrlVer) {
		this.ctrlVer = ctrlVer;
	}
	public void setUserVer(String userVer) {
		this.userVer = userVer;
	}
	/**
	 * The field name starts with an upper-case L, so it differs from the parameter and needs no
	 * this qualifier.
	 */
	public void setLandiSn(String landiSn) {
		LandiSn = landiSn;
	}
	public void setPinpadSn(String pinpadSn) {
		this.pinpadSn = pinpadSn;
	}
	public void setHardwareConfigInfo(String hardwareConfigInfo){
		this.hardwareConfigInfo=hardwareConfigInfo;
	}
	public void setBatteryPercent(int batteryPercent){
		this.batteryLevel = batteryPercent;
	}
	public void setCSN(String CSN) {
		this.CSN = CSN;
	}
	public void setBtMac(String BtMac) {
		this.BtMac = BtMac;
	}
}
