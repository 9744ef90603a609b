package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosDeviceInfo (com.landicorp.mpos.commonClass, not served): the reader's hardware and client serial numbers.
 */
public class MPosDeviceInfo {
    public String hardwareSN;
    public String clientSN;
}
