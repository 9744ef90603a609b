/*
 * Element for tag "9f41", written in lower case unlike the other tags. The default value "393939"
 * gives a length of 3, so getData returns "9f4103393939".
 */
package com.pax.cswiper.util;

/**
 * 交易流水号；包结构：
 * 
 * Tag(9F41)
 * 
 * Len（3个字节）
 * 
 * value
 * 
 */
public class TransationNum {

	public String tag = "9f41";
	public String num = "393939";

	private void setTag(String tag) {
		this.tag = tag;
	}

	public String getData() {
		return getTag() + Util.toHexString(getLength()) + getNum();
	}

	public int getLength() {
		return getNum().length() / 2;
	}

	public String getNum() {
		return num;
	}

	public String getTag() {
		return tag;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
