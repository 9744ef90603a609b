package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MPosCardReader (not served): a reader's card reading (the app calls none of
 * its members).
 */
public interface MPosCardReader {
}
