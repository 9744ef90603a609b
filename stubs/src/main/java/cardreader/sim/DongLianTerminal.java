package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The simulated DongLian (DC) Bluetooth reader at the other end of the app's RFCOMM link (no reader
 * can be had here). It takes the app's frames ('L', 'K', length in BCD, '/', command, sub-command,
 * index, TLV data, 03, XOR) on {@link #fromApp} and answers each on {@link #toApp} ('L', 'K',
 * binary length, '/', command, sub-command, index, status "00" or "01", TLV data, 03, XOR) from
 * {@link SimReader}: F1 01 its information (KSN, the serial number made from its address; pinpad id,
 * type, firmware); F1 20 keeps the merchant and terminal numbers; 1E 03 loads the main key and
 * 1E 04 the PIN, MAC and track keys (each unwrapped with the main key), each only with its check
 * value; D1 21 the swipe: a card presented is read from its stripe, none fails; D1 22 the card
 * (PAN, expiry, track 2); 1E 21 the PIN block of the cardholder's PIN (under the PIN key once
 * loaded). Every other command is done with no data.
 */
public final class DongLianTerminal extends TerminalLink {

    /** The keys loaded (main, pin, mac, track) and the numbers written (merchant, terminal). */
    public final Map<String, byte[]> keys = new java.util.concurrent.ConcurrentHashMap<>();
    public volatile String merchantNo = "";
    public volatile String terminalNo = "";

    @Override
    protected int frameLength(byte[] f) {
        return 4 + Integer.parseInt(String.format("%02X%02X", f[2], f[3])) + 2;
    }

    @Override
    protected void received(byte[] f) {
        answer(Arrays.copyOfRange(f, 4, f.length - 2));
    }

    /** A request: '/', command, sub-command, index, TLV data. */
    private void answer(byte[] request) {
        String command = String.format("%02X%02X", request[1], request[2]);
        Map<Integer, byte[]> in = tlvs(Arrays.copyOfRange(request, 4, request.length));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean done = true;
        switch (command) {
            case "F101": // information, as text
                tlv(out, 0x01, ascii(SimReader.serial("P")));
                tlv(out, 0x06, ascii(SimReader.serial("DC")));
                tlv(out, 0x08, ascii("DC"));
                tlv(out, 0x0E, ascii("V1.0.0"));
                break;
            case "F120": // merchant and terminal numbers
                merchantNo = new String(in.getOrDefault(0x01, new byte[0]), StandardCharsets.US_ASCII);
                terminalNo = new String(in.getOrDefault(0x02, new byte[0]), StandardCharsets.US_ASCII);
                break;
            case "1E03": // main key and its check value
                done = load("main", null, in.get(0x01));
                break;
            case "1E04": // working keys, each under the main key, with its check value
                done = keys.containsKey("main") && load("pin", keys.get("main"), in.get(0x01))
                        && load("mac", keys.get("main"), in.get(0x02)) && load("track", keys.get("main"), in.get(0x03));
                break;
            case "D121": // swipe: the stripe of the card presented
                tlv(out, 0x01, new byte[]{(byte) (SimReader.hasCard() ? 1 : 5)});
                break;
            case "D122": // the swiped card: status, PAN (F-padded), expiry, track 2 length and data
                String track2 = SimReader.track2().replace('=', 'D');
                tlv(out, 0x01, new byte[]{0});
                tlv(out, 0x05, SimReader.hex(pad(SimReader.pan())));
                tlv(out, 0x06, SimReader.hex(SimReader.expiry()));
                tlv(out, 0x08, new byte[]{(byte) track2.length()});
                tlv(out, 0x0A, SimReader.hex(pad(track2)));
                break;
            case "1E21": // PIN entered: its block
                tlv(out, 0x01, new byte[]{1});
                tlv(out, 0x02, SimReader.pinBlock(SimReader.pin(), SimReader.pan(), keys.get("pin")));
                break;
            default:
                break;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(request, 0, 4);
        data.write('0');
        data.write(done ? '0' : '1');
        byte[] t = done ? out.toByteArray() : new byte[0];
        data.write(t, 0, t.length);
        byte[] d = data.toByteArray();
        byte[] frame = new byte[d.length + 6];
        frame[0] = 'L';
        frame[1] = 'K';
        frame[2] = (byte) (d.length >> 8);
        frame[3] = (byte) d.length;
        System.arraycopy(d, 0, frame, 4, d.length);
        frame[frame.length - 2] = 0x03;
        byte xor = 0;
        for (int i = 2; i < frame.length - 2; i++) {
            xor ^= frame[i];
        }
        frame[frame.length - 1] = xor;
        send(frame);
    }

    /** Keeps the key (unwrapped with the wrapping key when there is one) if its check value (the last four bytes) is right. */
    private boolean load(String name, byte[] wrapping, byte[] value) {
        if (value == null || value.length < 12) {
            return false;
        }
        byte[] key = Arrays.copyOf(value, value.length - 4);
        if (wrapping != null) {
            key = SimReader.decrypt(wrapping, key);
        }
        if (!SimReader.checks(key, Arrays.copyOfRange(value, value.length - 4, value.length))) {
            return false;
        }
        keys.put(name, key);
        return true;
    }

    /** One-byte tags, lengths of one byte (or 81 and one byte). */
    private static Map<Integer, byte[]> tlvs(byte[] data) {
        Map<Integer, byte[]> map = new HashMap<>();
        for (int i = 0; i + 1 < data.length; ) {
            int tag = data[i] & 0xFF;
            int len = data[i + 1] & 0xFF;
            int at = i + 2;
            if (len == 0x81 && at < data.length) {
                len = data[at++] & 0xFF;
            }
            if (at + len > data.length) {
                break;
            }
            map.put(tag, Arrays.copyOfRange(data, at, at + len));
            i = at + len;
        }
        return map;
    }

    private static String pad(String digits) {
        return digits.length() % 2 == 0 ? digits : digits + "F";
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        out.write(value.length);
        out.write(value, 0, value.length);
    }
}
