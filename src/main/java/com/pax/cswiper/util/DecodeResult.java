/*
 * Outcome codes for a swipe decode, passed to SwipeListener.onDecodeError.
 */
package com.pax.cswiper.util;

public enum DecodeResult{
	DECODE_SUCCESS,		
	DECODE_SWIPE_FAIL,
	
	DECODE_CRC_ERROR,
	DECODE_COMM_ERROR,
	DECODE_UNKNOWN_ERROR,
}
