/*
 * Time element for tag 9F21. The default time is read once, at construction, as six HHmmss digits,
 * giving a length of 3, written "03". getData therefore returns "9F2103" followed by the time.
 */
package com.pax.cswiper.util;

/**
 * 交易时间；包结构：
 * 
 * Tag(9F21)
 * 
 * Len（3个字节）
 * 
 * value：格式HHMMSS，其中HH为时，MM为分，SS为秒
 * 
 */
public class TransationTime {
	public String tag = "9F21";
	public String time = Util.getCurrentTime();

	private void setTag(String tag) {
		this.tag = tag;
	}

	public String getData() {
		return getTag() + Util.toHexString(getLength()) + getTime();
	}

	public int getLength() {
		return getTime().length() / 2;
	}

	public String getTag() {
		return tag;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
