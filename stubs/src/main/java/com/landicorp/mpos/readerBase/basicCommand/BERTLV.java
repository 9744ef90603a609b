package com.landicorp.mpos.readerBase.basicCommand;

/**
 * Stand-in for the Landi reader base's BERTLV (com.landicorp.mpos.readerBase.basicCommand, not
 * served): one BER-TLV item, its tag as hex text and its value.
 */
public class BERTLV {

    private final String tag;
    private final byte[] value;

    public BERTLV(String tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
