/*
 * Holds the result of one StartCSwiper call: which kind of card was read, its fields as strings
 * and the raw EMV TLV buffer, with toString giving a labelled multi-line dump.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.util.Misc;

public class SwiperInfo
{
	/**
	 * Must be set before toString is called, because toString calls result.toDisplayName().
	 */
	public Error result;

	public boolean isIcCard;// 是否IC卡
	public boolean isMag; // 是否磁条卡
	public boolean isRfid; //是否射频卡
	public boolean isForceic; // 是否强制插卡
	public boolean isFallBack; // 是否回退

	public String sPan; 	/* 应用主账号 */
	public String sExpData; 	/* 卡有效期 */
	public String serviceCode; 	/* 服务代码 */
	public String sTrack2; 	/* 二磁道等效数据 */
	public String sTrack3; 	/* 三磁道数据 */
	public int track2Len; 	/* 二磁道数据长度 */
	public int track3Len; 	/* 三磁道数据长度 */
	public byte[] randomdata; //随机数

	public String pansn; // 卡序列号
	/**
	 * Raw TLV bytes returned by GetEmvData on the chip path.
	 */
	public byte[] tlvData;
	/**
	 * The number of valid bytes in tlvData; toString dumps only that many.
	 */
	public int nDatalen;
	public byte[] mac;

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();

		// Each field is written on its own labelled line; null strings print as "null".
		sb.append("Result:").append(result.toDisplayName()).append("\n");
		sb.append("Whether magnetic stripe card:").append(isMag?"Yes" : "No").append("\n");
		sb.append("Whether to force ic card:").append(isForceic?"Yes" : "No").append("\n");
		sb.append("Whether IC card:").append(isIcCard?"Yes" : "No").append("\n");
		sb.append("Whether RF:").append(isRfid?"Yes" : "No").append("\n");
		sb.append("Whether FallBack:").append((!isFallBack ? "No" : "Yes")).append("\n");
		sb.append("main account:").append(sPan).append("\n");
		sb.append("Card validity:").append(sExpData).append("\n");
		sb.append("Service code:").append(serviceCode).append("\n");
		sb.append("Track 2 length:").append(track2Len).append("\n");
		sb.append("Track 2 message:").append(sTrack2).append("\n");
		sb.append("Track 3 length:").append(track3Len).append("\n");
		sb.append("Track 2 message:").append(sTrack3).append("\n");
		// randomdata comes from the stripe read or from GetEmvData, depending on the branch that
		// filled it.
		sb.append("Random data:").append(Misc.hex2asc(randomdata)).append("\n");
		sb.append("Card sn:").append(pansn).append("\n");
		// Converts only the first nDatalen bytes of tlvData to hex text.
		sb.append("IC Card Data:").append(Misc.hex2asc(tlvData, nDatalen, 0)).append("\n");
		return sb.toString();
	}
}
