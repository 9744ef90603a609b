package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The simulated AnFu Bluetooth reader at the other end of the app's link (no reader can be had
 * here). It takes the app's frames ('A', 'F', BCD length, '/', command, sub-command, sequence,
 * data, 03, XOR) on {@link #fromApp} and answers each on {@link #toApp} ('A', 'F', binary length
 * of the data, status "00", TLV data) from {@link SimReader}: F1 01 the reader's information (01 its
 * terminal serial number, 02 its initialisation state, 06 its KSN, both made from its address);
 * every other command is done with no data.
 */
public final class AnFuTerminal extends TerminalLink {


    @Override
    protected int frameLength(byte[] f) {
        return f[0] != 'A' || f[1] != 'F' ? 0 : 4 + Integer.parseInt(String.format("%02X%02X", f[2], f[3])) + 2;
    }

    @Override
    protected void received(byte[] f) {
        answer(f[5], f[6]);
    }

    private void answer(byte cmd, byte sub) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (cmd == (byte) 0xF1 && sub == 0x01) {
            tlv(data, 0x01, SimReader.serial("AF"));
            tlv(data, 0x02, "1");
            tlv(data, 0x06, SimReader.serial("AF"));
        }
        byte[] tlvs = data.toByteArray();
        // 'A', 'F', length of the data, "00", data
        byte[] reply = new byte[tlvs.length + 6];
        reply[0] = 'A';
        reply[1] = 'F';
        reply[2] = (byte) (tlvs.length >> 8);
        reply[3] = (byte) tlvs.length;
        reply[4] = '0';
        reply[5] = '0';
        System.arraycopy(tlvs, 0, reply, 6, tlvs.length);
        send(reply);
    }

    private static void tlv(ByteArrayOutputStream out, int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        out.write(tag);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
