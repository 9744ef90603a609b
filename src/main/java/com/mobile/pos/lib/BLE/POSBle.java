/*
 * Serializable result message handed to a callback. It carries an action code from the constants
 * below, a status, a text message and any payload object in biz. Fields are public and are also
 * exposed through getters and setters.
 */
package com.mobile.pos.lib.BLE;

import java.io.Serializable;

/**
 * 自定义消息对象
 */
public class POSBle implements Serializable {
	public static final long serialVersionUID = -6169690901799080326L;
	/**
	 * Until a setter overrides them, status is -1 and msg is a generic internal-error text, so an
	 * untouched bag reads as a failure.
	 */
	public int status = -1; // 执行状态
	public String msg = "系统内部错误，请稍后重试！"; // 处理消息

	/**
	 * Holds one of the action codes 0 to 10 below and defaults to 0, which is AddOk.
	 */
	public int action = 0; // 处理行为
	public final static int AddOk = 0;
	public final static int ConnectOk = 1;
	public final static int ReadOk = 2;
	public final static int WriteOk = 3;
	public final static int DataChange = 4;
	public final static int DisConnect = 5;
	public final static int InitOk = 6;
	public final static int RssiOk= 7;
	public final static int BleServiceOk=8;
	public final static int StopScan=9;
	public final static int Error=10;
	public Object biz; // 内容实体

	public int getAction() {
		return action;
	}

	public Object getBiz() {
		return biz;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setBiz(Object biz) {
		this.biz = biz;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
