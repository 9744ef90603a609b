package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposDeviceEventListener (not served): a
 * connect's outcome and the reader's going away.
 */
public interface MposDeviceEventListener {
    void success(MposDevice device);

    void fail(String message);

    void closed();
}
