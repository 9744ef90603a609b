package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's StartPBOCParam (com.mf.mpos.lefu, not served): a chip transaction's amounts, kind and forced-online flag.
 */
public class StartPBOCParam {
    public String authorizedAmount;
    public String otherAmount;
    public int transactionType;
    public boolean forceOnline;
}
