/*
 * Type element for tag 9C. The default value "00" gives a length of 1, so getData returns
 * "9C0100".
 */
package com.pax.cswiper.util;

/**
 * 交易类型；包结构：
 * 
 * Tag(9C)
 * 
 * Len（1个字节）
 * 
 * value，默认00
 */
public class TransationType {
	public String tag = "9C";
	public String type = "00";

	private void setTag(String tag) {
		this.tag = tag;
	}

	public String getData() {
		return getTag() + Util.toHexString(getLength()) + getType();
	}

	public int getLength() {
		return getType().length() / 2;
	}

	public String getTag() {
		return tag;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
