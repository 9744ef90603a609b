package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's CommunicationMode (com.mf.mpos.lefu, not served): how the reader link exchanges data.
 */
public enum CommunicationMode {
    MODE_DUPLEX, MODE_HALF_DUPLEX
}
