package com.mf.mpos.pub.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ReadCardResult (com.mf.mpos.pub.result, not served): a
 * one-go card read: whether it worked, the kind of card (1 magnetic, 2 chip, 3 contactless) and
 * the read fields by tag.
 */
public class ReadCardResult extends CommResult {

    /** The fields of a card read. */
    public enum Tag {
        pan(0x01), expData(0x02), pansn(0x03), track2(0x04), track3(0x05), icData(0x06), pinblock(0x07), mac(0x08);

        public final int code;

        Tag(int code) {
            this.code = code;
        }

        public byte toByte() {
            return (byte) code;
        }
    }

    public boolean bsucc;
    public int cardType;
    public String pan = "";
    public String expData = "";
    /** The reader's random number for the PIN block, hex text. */
    public String randomdata;
    private final Map<Byte, byte[]> fields = new HashMap<>();

    public boolean isSucc() {
        return bsucc;
    }

    public void put(Tag tag, byte[] value) {
        fields.put(tag.toByte(), value);
    }

    /** The field with this tag; empty when the read has none. */
    public byte[] GetBytes(byte tag) {
        byte[] value = fields.get(tag);
        return value == null ? new byte[0] : value;
    }
}
