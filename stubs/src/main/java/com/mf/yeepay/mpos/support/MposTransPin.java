package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposTransPin (not served): turns a PIN
 * block for another card number.
 */
public interface MposTransPin {
    byte[] transPin(byte[] data, byte[] pan);
}
