/*
 * Builds the hex text of a tag-length-value element for tag 9A: the tag, then a one-byte hex
 * length, then the date. The default date is read once, at construction, in yyyyMMdd form. Eight
 * digits give a length of 4, written "04".
 */
package com.pax.cswiper.util;

/**
 * 交易日期数据对象；包结构：
 * 
 * Tag(9A)
 * 
 * Len
 * 
 * value：交易日期，格式YYYYMMDD，默认为当前日期
 * 
 */
public class TransactionDateTime {
	public String tag = "9A";
	public String dateTime = Util.getCurrentDate();

	private void setTag(String tag) {
		this.tag = tag;
	}

	public String getData() {
		return getTag() + Util.toHexString(getLength()) + getDateTime();
	}

	public String getDateTime() {
		return dateTime;
	}

	public int getLength() {
		// The length counts two hex digits per byte; integer division drops the last digit of an
		// odd-length value.
		return getDateTime().length() / 2;
	}

	public String getTag() {
		return tag;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
}
