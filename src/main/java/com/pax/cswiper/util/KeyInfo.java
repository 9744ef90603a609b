/*
 * Parameters for loading a key: merchant and terminal ids, source and destination key type and
 * index, a check mode, and the key and check bytes. All fields are public and start as null or
 * zero. toString renders each scalar field in declaration order.
 */
package com.pax.cswiper.util;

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
        // Null strings render as "null", so an empty object prints merchantId=null and
        // terminalId=null, while a 16-byte key prints keyValue=[16 bytes].
        StringBuilder sb = new StringBuilder();
        sb.append("KeyInfo [");
        sb.append("merchantId=").append(merchantId);
        sb.append(", terminalId=").append(terminalId);
        sb.append(", srcKeyType=").append(srcKeyType);
        sb.append(", srcKeyIndex=").append(srcKeyIndex);
        sb.append(", destKeyType=").append(destKeyType);
        sb.append(", destKeyIndex=").append(destKeyIndex);
        sb.append(", checkMode=").append(checkMode);
        // Only the lengths of keyValue and checkValue are rendered into this string, so logging
        // the string does not log their contents.
        sb.append(", keyValue=").append(keyValue == null ? "null" : "[" + keyValue.length + " bytes]");
        sb.append(", checkValue=").append(checkValue == null ? "null" : "[" + checkValue.length + " bytes]");
        sb.append("]");
        return sb.toString();
    }
    
}
