package com.mf.mpos.yeepay;

import com.mf.yeepay.mpos.support.MPosCardReader;

/**
 * Stand-in for the MF (Mofang) SDK's Yeepay card reader (com.mf.mpos.yeepay, not served): the
 * reader's card reading as the Yeepay device hands it out (the app calls none of its members).
 */
public class MPosCardReadermf implements MPosCardReader {
}
