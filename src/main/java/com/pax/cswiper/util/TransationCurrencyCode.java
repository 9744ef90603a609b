/*
 * Currency element for tag 5F2A. The default code "0156" has 4 digits, so its length is 2, written
 * "02", and getData returns "5F2A020156".
 */
package com.pax.cswiper.util;

/**
 * 交易货币代码；包结构：
 * 
 * Tag(5F2A)
 * 
 * Len（2个字节）
 * 
 * value：0156
 * 
 */
public class TransationCurrencyCode {
	
	public String tag = "5F2A";
	public String code = "0156";

	private void setTag(String tag) {
		this.tag = tag;
	}
	
	public String getCode() {
		return code;
	}

	public String getData() {
		return getTag() + Util.toHexString(getLength()) + getCode();
	}

	public int getLength() {
		return getCode().length() / 2;
	}

	public String getTag() {
		return tag;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
}
