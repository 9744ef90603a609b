/*
 * Gathers communication and card-detection outcomes into one set of codes for SwiperInfo.result,
 * each with English display text.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.CommEnum;

public enum Error 
{
	NOERROR,
	USERCACEL,
	FORCEIC,
	TIMEOVER,
	FAIL,
	OTHERERR,
	CONNFAIL, // 设备连接失败
	CONNDISCONNECT, // 设备未连接
	COMMTIMEOUT; //通信超时

	/**
	 * Any communication code not listed here becomes OTHERERR.
	 */
	public static Error COMMRET(CommEnum.COMMRET commret)
	{
		switch(commret){
		case NOERROR:
			return NOERROR;
		case CANCEL:
			return USERCACEL;
		case TIMEOUT:
			return COMMTIMEOUT;
		case CONNFAIL:
			return CONNFAIL;//设备连不上
		case CONNDISCONNECT:
			return CONNDISCONNECT; //设备未连接
		    default:
			    return OTHERERR;
		}
	}
	
	/**
	 * Only cancel, timeout and forced-chip card types replace err; every other card type returns
	 * err unchanged.
	 */
	public static Error SWIPECARDTYPE(Error err, CommEnum.SWIPECARDTYPE swipecardType)
	{
		switch(swipecardType){
		case USERCACEL:
			return Error.USERCACEL;
		case TIMEOVER:
			return Error.TIMEOVER;
		case FORCEIC:
			return Error.FORCEIC;
		default:
			return err;
		}
	}
	
	/**
	 * A code without its own text, such as OTHERERR, falls through to its enum name.
	 */
	public String toDisplayName()
	{
		if(this == NOERROR){
			return "success";
		}
		else if(this == USERCACEL) {
			return "User Cancel";
		}
		else if(this == FORCEIC) {
			return "Mandatory IC card";
		}
		else if(this == TIMEOVER) {
			return "Timeout with card";
		}
		else if(this == FAIL || this == FAIL) {
			return "transaction failed";
		}
		else if(this == CONNFAIL) {
			return "Device connection failed";
		}
		else if(this == CONNDISCONNECT) {
			return "Device is not connected";
		}
		else if(this == COMMTIMEOUT) {
			return "Communication timeout";
		}
		return this.name();
	}
}
