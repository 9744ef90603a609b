package com.pax.cswiper.util;

import com.pax.commonlib.convert.Convert;

/**
 * Parameters for writing a key to the device. Every field starts null or 0 until it is set.
 */
public class KeyInfo {
    public String  merchantId;
    public String  terminalId;
    public int     srcKeyType;
    public int     srcKeyIndex;
    public int     destKeyType;
    public int     destKeyIndex;
    public int     checkMode;
    public byte[]  keyValue;
    public byte[]  checkValue;
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyInfo [");
        sb.append("merchantId=").append(merchantId);
        sb.append(", terminalId=").append(terminalId);
        sb.append(", srcKeyType=").append(srcKeyType);
        sb.append(", srcKeyIndex=").append(srcKeyIndex);
        sb.append(", destKeyType=").append(destKeyType);
        sb.append(", destKeyIndex=").append(destKeyIndex);
        sb.append(", checkMode=").append(checkMode);
        // keyValue and checkValue are rendered into this string next to the merchant and terminal
        // IDs, so logging the string logs them too.
        sb.append(", keyValue=").append(Convert.bcd2Str(keyValue));
        sb.append(", checkValue=").append(Convert.bcd2Str(checkValue));
        sb.append("]");
        return sb.toString();
    }
    
}
