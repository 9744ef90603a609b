package com.mf.mpos.message.comm;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's Bluetooth link (com.mf.mpos.message.comm, not served): the
 * link to the simulated reader of {@link CommBase}.
 */
public class CommBluetooth extends CommBase {
}
