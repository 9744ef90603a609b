package app.bluetooth.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card readers' EMV replies are split into tags by TlvParser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TlvParserTest {

    @Test
    public void splitsNestedTagsAndLongFormLengths() {
        TlvParser parser = new TlvParser();
        parser.tags = new HashMap<>();
        byte[] pan = HexDecoder.decodeHex("6225880123456789");
        // 70 (constructed, 16 bytes) holding 5A (PAN) and 9F02 (amount); then DF01 with a
        // long-form length (81 02).
        byte[] data = HexDecoder.decodeHex("7010" + "5A08" + "6225880123456789" + "9F0203000100"
                + "DF0181020102");
        parser.parse(data);
        assertArrayEquals(pan, parser.tags.get("5A"));
        assertEquals("000100", HexUtil.bytesToHex(parser.tags.get("9F02")));
        assertEquals("0102", HexUtil.bytesToHex(parser.tags.get("DF01")));
    }

    @Test
    public void stopsAtAValueLongerThanTheDataKeepingWhatCameBefore() {
        TlvParser parser = new TlvParser();
        parser.tags = new HashMap<>();
        // 5A declares 5 bytes where 2 are left: nothing is taken from it.
        parser.parse(HexDecoder.decodeHex("5A050102"));
        assertEquals(0, parser.tags.size());

        // The first element is kept; the second declares 5 bytes with none left.
        parser.parse(HexDecoder.decodeHex("5A0201029F0205"));
        assertEquals("0102", HexUtil.bytesToHex(parser.tags.get("5A")));
        assertNull(parser.tags.get("9F02"));
    }
}
