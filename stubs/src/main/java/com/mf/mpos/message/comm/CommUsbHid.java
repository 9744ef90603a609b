package com.mf.mpos.message.comm;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's USB HID link (com.mf.mpos.message.comm, not served): the
 * link to the simulated reader of {@link CommBase}.
 */
public class CommUsbHid extends CommBase {
}
