package app.bluetooth.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card readers' commands and replies travel as hex: the codecs must round-trip them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HexCodecTest {

    @Test
    public void decodesEitherCaseAndPadsAnOddLength() {
        assertArrayEquals(new byte[] {0x0A, (byte) 0xBC}, HexDecoder.decodeHex("abc"));
        assertArrayEquals(new byte[] {(byte) 0x9F, 0x02}, HexDecoder.decodeHex("9f02"));
        assertNull(HexDecoder.decodeHex("9G"));
    }

    @Test
    public void hexToBytesPlacesTheOddDigitAsAsked() {
        assertArrayEquals(new byte[] {0x0A, (byte) 0xBC}, HexUtil.hexToBytes("ABC", true));
        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xC0}, HexUtil.hexToBytes("abc", false));
        assertEquals("00FF10", HexUtil.bytesToHex(new byte[] {0, (byte) 0xFF, 0x10}));
        assertEquals((short) 258, ShortUtil.toShort(new byte[] {1, 2}));
    }
}
