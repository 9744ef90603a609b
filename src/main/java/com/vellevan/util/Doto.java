/*
 * A plain holder of six public String fields, each with a getter and a setter that only read or
 * assign it; nothing is validated, so unset fields read as null and direct field writes skip the
 * setters.
 */
package com.vellevan.util;

/**
 *银行卡信息对象
 *
 */
public class Doto {
	public String cn;
	//磁道信息
	public String tk;
	//有效期
	public String ed;
	//ＩＣ卡数据
	public String icd;
	//Pin码
	public String pin;
	//卡序列号
	public String cs;
	public String getCn() {
		return cn;
	}
	public String getTk() {
		return tk;
	}
	public String getEd() {
		return ed;
	}
	public String getIcd() {
		return icd;
	}
	public String getPin() {
		return pin;
	}
	public String getCs() {
		return cs;
	}
	public void setCn(String cn) {
		this.cn = cn;
	}
	public void setTk(String tk) {
		this.tk = tk;
	}
	public void setEd(String ed) {
		this.ed = ed;
	}
	public void setIcd(String icd) {
		this.icd = icd;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	public void setCs(String cs) {
		this.cs = cs;
	}
}
