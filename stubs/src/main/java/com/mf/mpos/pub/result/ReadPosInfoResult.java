package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ReadPosInfoResult (com.mf.mpos.pub.result, not served): the reader's information: serial number, firmware and data versions, its state.
 */
public class ReadPosInfoResult extends CommResult {
    public String sn = "";
    public String posVer = "";
    public String dataVer = "";
    public String customInfo = "";
    public String model = "";
    /** Battery level, 0 (empty) to 4 (full). */
    public int btype;
    public com.mf.mpos.pub.CommEnum.POSSTATUS status = com.mf.mpos.pub.CommEnum.POSSTATUS.DEFAULT;
}
