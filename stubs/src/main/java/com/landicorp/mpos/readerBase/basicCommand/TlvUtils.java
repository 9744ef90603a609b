package com.landicorp.mpos.readerBase.basicCommand;

import com.mf.mpos.pub.EmvTlvData;

import java.util.Hashtable;

/**
 * Stand-in for the Landi reader base's TlvUtils (com.landicorp.mpos.readerBase.basicCommand, not
 * served): BER-TLV data (one- or multi-byte tags, short or long lengths) by tag, as the simulated
 * readers' EmvTlvData parses it.
 */
public final class TlvUtils {

    private TlvUtils() {
    }

    public static Hashtable<String, BERTLV> parseTLV(byte[] data) {
        Hashtable<String, BERTLV> out = new Hashtable<>();
        for (EmvTlvData item : EmvTlvData.parse(data, data == null ? 0 : data.length)) {
            out.put(item.tag, new BERTLV(item.tag, item.data));
        }
        return out;
    }
}
