package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's MPosDeviceInfo (com.mf.mpos.lefu, not served): the reader's information.
 */
public class MPosDeviceInfo {
    public String productModel;
    public String userSoftVer;
    public String hardwareSN;
    public String clientSN;
    public byte[] emvParamVersion;
    public byte[] publicKeyVersion;
}
