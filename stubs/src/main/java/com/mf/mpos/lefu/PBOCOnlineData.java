package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's PBOCOnlineData (com.mf.mpos.lefu, not served): the host's reply to a chip transaction.
 */
public class PBOCOnlineData {
    public String authRespCode;
    public String onlineData;
}
