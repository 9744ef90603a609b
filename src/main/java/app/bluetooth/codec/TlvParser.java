/*
 * Splits tag-length-value records into the tags map, keyed by the tag's hex text. Each parse call
 * reads one record and stores it. It then recurses into the value when bit 0x20 of the record's
 * first byte is set, and then into any bytes after the record. Nested and later calls overwrite
 * the tag, length and value fields, so only tags keeps every record.
 */
package app.bluetooth.codec;

import app.log.AppLogger;
import app.util.AppUtils;

import java.util.Map;

public class TlvParser {
    /** Three elements */
    public byte[] tag;
    public byte[] length;
    public byte[] value;

    /**
     * Must be assigned before parse runs, because parse only puts into it; a repeated tag replaces
     * the earlier value under the same key.
     */
    public Map<String, byte[]> tags;

    public final void parse(byte[] src) {
        if (src == null || src.length < 1) {
            return;
        }

        // A first byte whose low four bits are all set starts a two-byte tag, as with 5F.
        if ((src[0] & 0x0F) != 0x0F) { // one byte tag
            tag = new byte[1];
        } else {
            tag = new byte[2];
        }

        if (src.length <= tag.length) {
            AppLogger.debug("TLVDecode", "separateTlv truncated tag, src length " + src.length);
            return;
        }

        int offset = 0;
        byte[] lengthValue = null;

        int mLengthDomainLen;
        // With bit 0x80 clear, this byte is the length itself; otherwise its low seven bits count
        // the length bytes that follow, so 0x82 gives 3 here and two length bytes after it.
        if ((src[tag.length] & 0x80) != 0x80) { // one byte
            mLengthDomainLen = 1;
        } else {
            mLengthDomainLen = (src[tag.length] & 0x7F) + 1;
        }

        AppLogger.debug("TLVDecode", "separateTlv src " + AppUtils.bytesToHex(src));
        AppLogger.debug("TLVDecode", "separateTlv mLengthDomainLen " + mLengthDomainLen);

        if (mLengthDomainLen > 5 || src.length - tag.length < mLengthDomainLen) {
            AppLogger.debug("TLVDecode", "separateTlv invalid length field");
            return;
        }

        System.arraycopy(src, offset, tag, 0, tag.length); // copy tag
        offset += tag.length;

        if (mLengthDomainLen == 1) {
            lengthValue = new byte[mLengthDomainLen];
            System.arraycopy(src, offset, lengthValue, 0, mLengthDomainLen);
        } else {
            lengthValue = new byte[mLengthDomainLen - 1];
            System.arraycopy(src, offset + 1, lengthValue, 0, mLengthDomainLen - 1);
        }
        length = lengthValue;
        offset += mLengthDomainLen;

        // Example: 5F 20 02 41 42 gives tag 5F20, length 02 and value 41 42; a declared length
        // longer than the bytes left stops parsing.
        long declaredLen = Long.parseLong(AppUtils.bytesToHex(lengthValue), 16);
        if (declaredLen > src.length - offset) {
            AppLogger.debug("TLVDecode", "separateTlv value length " + declaredLen + " exceeds remaining " + (src.length - offset));
            return;
        }
        int vlen = (int) declaredLen;
        value = new byte[vlen];
        System.arraycopy(src, offset, value, 0, vlen); // copy value
        tags.put(AppUtils.bytesToHex(tag), value);

        offset += value.length;

        AppLogger.debug("TLVDecode", "tag: " + AppUtils.bytesToHex(tag) + "  value: " + AppUtils.bytesToHex(value));

        if ((src[0] & 0x20) == 0x20) { // support tlv
            // iterate value
            parse(value);
        }

        if (offset < src.length) { // has next tag
            // iterate src
            byte[] leftBytes = new byte[src.length - offset];
            System.arraycopy(src, offset, leftBytes, 0, src.length - offset);

            parse(leftBytes); // iterate left
        }
    }
}
