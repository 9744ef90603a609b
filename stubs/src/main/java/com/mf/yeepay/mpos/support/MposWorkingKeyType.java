package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposWorkingKeyType (not served): the
 * working keys a reader loads.
 */
public enum MposWorkingKeyType {
    PIN_KEY, MAC_KEY, TRACK_KEY
}
