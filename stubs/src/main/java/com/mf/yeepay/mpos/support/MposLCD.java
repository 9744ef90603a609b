package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposLCD (not served): a reader's screen (the app calls none of
 * its members).
 */
public interface MposLCD {
}
