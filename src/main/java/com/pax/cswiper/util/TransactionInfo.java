/*
 * Assembles transaction data from the element objects. getAllData appends the date, time, currency
 * and type elements, in that order, as hex text. getArrayData converts that text with
 * Convert.str2Bcd. With default elements the text is 12+12+10+6 = 40 hex digits. All four fields
 * must be set first, or getAllData throws NullPointerException.
 */
package com.pax.cswiper.util;

import com.pax.commonlib.convert.Convert;

public class TransactionInfo {

	
	public TransactionDateTime dateTime;
	public TransationTime time;
	public TransationCurrencyCode currencyCode;
	public TransationType type;

	
	public TransationNum num;
	
	public String getAllData() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(dateTime.getData());
		buffer.append(time.getData());
		buffer.append(currencyCode.getData());
		buffer.append(type.getData());
		return buffer.toString();
	}
	
	public byte[] getArrayData() {
		return Convert.str2Bcd(getAllData());
	}
	
	public TransationCurrencyCode getCurrencyCode() {
		return currencyCode;
	}
	public TransactionDateTime getDateTime() {
		return dateTime;
	}

	/**
	 * Rebuilds the whole string and converts it again on every call; nothing is cached.
	 */
	public int getLength() {
		return getArrayData().length;
	}

	public TransationNum getNum() {
		return num;
	}

	public TransationTime getTime() {
		return time;
	}
	public TransationType getType() {
		return type;
	}
	public void setCurrencyCode(TransationCurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setDateTime(TransactionDateTime dateTime) {
		this.dateTime = dateTime;
	}
	
	
	public void setNum(TransationNum num) {
		this.num = num;
	}
	public void setTime(TransationTime time) {
		this.time = time;
	}
	public void setType(TransationType type) {
		this.type = type;
	}
  
	
}
