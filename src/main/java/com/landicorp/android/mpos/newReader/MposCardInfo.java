/*
 * Carries the result of one card read as plain public fields, each with a getter and a setter that
 * only read or assign it, so setters can be called in any order. Nothing is validated or derived:
 * unset references stay null and isQpsNoPin stays false, so callers must null-check whichever
 * fields a read leaves empty. Because the fields are public, a direct write skips the setters,
 * which changes nothing since the setters add no logic.
 */
package com.landicorp.android.mpos.newReader;

import com.landicorp.mpos.readerBase.BasicReaderListeners;

/**
 * @描述 刷卡信息类，存储刷卡机成功读取卡片返回信息
 */
public class MposCardInfo {
	public String account;//代表卡号
	public BasicReaderListeners.CardType cardType;
	public String cardHolderName;//代表持卡人姓名
	public String cardExpDate;	  //代表有效期
	/**
	 * Held as a String, while encrypPin and icTag55Data are raw byte arrays, so any conversion
	 * between hex text and bytes is left to the caller.
	 */
	public String mac;
	public byte[] icTag55Data;	  //55域
	public String icCardSeqNumber;//代表卡序列号
	public String track1Data;	  //1轨信息
	public String track2Data;    //2轨信息
	public String track3Data;    //3轨信息
	public String randomNum;	  //8583规范的随机数域
	/**
	 * Starts false and changes only through setQpsNoPin or a direct write to the field.
	 */
	public boolean isQpsNoPin;
	public String filed117;
	public String tusnEnc;
	public String tusn;
	public byte[] encrypPin;
	
	public String getAccount() {
		return account;
	}
	/**
	 * 获取刷卡卡型信息
	 * @return
	 */
	public BasicReaderListeners.CardType getCardType() {
		return cardType;
	}
	/**
	 * 获取持卡人姓名
	 * @return
	 */
	public String getCardHolderName() {
		return cardHolderName;
	}
	/**
	 * 获取刷卡卡号有效期信息
	 * @return
	 */
	public String getCardExpDate() {
		return cardExpDate;
	}
	/**
	 * 获取刷卡密码密文信息
	 * @return
	 */
	public byte[] getEncrypPin() {
		return encrypPin;
	}
	/**
	 * Keeps the caller's array itself, not a copy, so later changes to that array show through
	 * getEncrypPin.
	 */
	public void setEncrypPin(byte[] encrypPin) {
		this.encrypPin = encrypPin;
	}
	/**
	 * IC卡55域
	 * @return
	 */
	public byte[] getIcTag55Data() {
		return icTag55Data;
	}
	/**
	* IC卡序列号
	* @return
	*/
	public String getIcCardSeqNumber() {
		return icCardSeqNumber;
	}
	/**
	 * 获取TUSN
	 * @return
	 */
	public String getTusn() {
		return tusn;
	}
	/**
	 * 获取加密的TUSN
	 * @return
	 */
	public String getTusnEnc() {
		return tusnEnc;
	}
	/**
	 * 获取刷卡117域
	 * @return
	 */
	public String getFiled117() {
		return filed117;
	}
	public void setFiled117(String filed117) {
		this.filed117 = filed117;
	}
	/**
	 * 获取刷卡随机数,用于iso8583规范
	 * @return
	 */
	public String getRandomNum() {
		return randomNum;
	}
	/**
	 * 获取刷卡磁道1信息
	 * @return
	 */
	public String getTrack1Data() {
		return track1Data;
	}
	/**
	 * 获取刷卡磁道2信息
	 * @return
	 */
	public String getTrack2Data() {
		return track2Data;
	}
	/**
	 * 获取刷卡磁道3信息
	 * @return
	 */
	public String getTrack3Data() {
		return track3Data;
	}
	/**
	 * 获取刷卡mac信息
	 * @return
	 */
	public String getMac() {
		return mac;
	}
	/**
	 * 是否快速免密信息
	 * @return
	 */
	public boolean isQpsNoPin() {
		return isQpsNoPin;
	}
	public void setTusn(String tusn) {
		this.tusn = tusn;
	}
	public void setTusnEnc(String tusnEnc) {
		this.tusnEnc = tusnEnc;
	}
	/**
	 * The parameter name differs from the field, but the value lands in account, the field
	 * getAccount returns.
	 */
	public void setAccount(String accountInfo) {
		this.account=accountInfo;
	}
	public void setCardType(BasicReaderListeners.CardType cardType) {
		this.cardType = cardType;
	}
	public void setCardHolderName(String userName) {
		this.cardHolderName = userName;
	}
	public void setCardExpDate(String cardExpDate) {
		this.cardExpDate = cardExpDate;
	}	
	/**
	 * Like setEncrypPin, this stores the array reference, so the caller and this object share one
	 * buffer.
	 */
	public void setIcTag55Data(byte[]qtag55Data) {
		this.icTag55Data = qtag55Data;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setRandomNum(String randomNum) {
		this.randomNum = randomNum;
	}
	public void setIcCardSeqNumber(String icCardSeqNumber) {
		this.icCardSeqNumber =icCardSeqNumber;
	}

	public void setTrack1Data(String track1Data) {
		this.track1Data = track1Data;
	}
	public void setTrack2Data(String track2Data) {
		this.track2Data = track2Data;
	}
	public void setTrack3Data(String track3Data) {
		this.track3Data = track3Data;
	}
	public void setQpsNoPin(boolean isQpsNoPin) {
		this.isQpsNoPin=isQpsNoPin;
	}
	
}
