package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The simulated PAX Bluetooth reader at the other end of PAX commonlib's link stand-in (no reader
 * can be had here). It speaks the framed link protocol that the app's BaiFuTong class sends (sync,
 * data frames each acknowledged, packages split into frames) and answers the APDUs of the app's
 * PaxCSwiper ("key=value|..." requests and replies, status word at the end) from {@link SimReader}:
 * device information, waiting for a card, track and chip data (with the PIN block when a PIN is
 * set: the chip transaction takes it on the keypad), PIN entry (the wait-for-PIN status,
 * then the PIN block), key writing (type 2 the main key, checked against its check value; 3, 4 and 5
 * the PIN, MAC and track keys, unwrapped with it and checked), MAC, PIN block, random, online
 * response, parameters, contactless limit, firmware, cancel.
 */
public class PaxTerminal {

    /** Where the terminal's bytes go (the link's receive side). */
    public interface Output {
        void write(byte[] bytes);
    }

    private static final Charset GBK = Charset.forName("GBK");
    private static final int PACKAGE_SIZE = 4096;
    private static final int FRAME_SIZE = 512;

    private final Output output;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final ByteArrayOutputStream packageData = new ByteArrayOutputStream();
    private byte[] mainKey;
    private byte[] pinKey;
    private byte[] macKey;
    private byte[] trackKey;
    private String lastPan = "";
    private long lastAmount;

    public PaxTerminal(Output output) {
        this.output = output;
    }

    /** Bytes from the app; whole frames are answered at once. */
    public synchronized void accept(byte[] data) {
        incoming.write(data, 0, data.length);
        byte[] buf = incoming.toByteArray();
        int pos = 0;
        while (buf.length - pos >= 10) {
            if (buf[pos] != 0x02 || buf[pos + 1] != 0x01) {
                pos++;
                continue;
            }
            int len = ((buf[pos + 6] & 0xFF) << 8) | (buf[pos + 7] & 0xFF);
            if (buf.length - pos < len + 10) {
                break;
            }
            int ctrl = ((buf[pos + 2] & 0xFF) << 8) | (buf[pos + 3] & 0xFF);
            int frameNo = ((buf[pos + 4] & 0xFF) << 8) | (buf[pos + 5] & 0xFF);
            byte[] body = new byte[len];
            System.arraycopy(buf, pos + 8, body, 0, len);
            boolean last = buf[pos + 9 + len] == 0x03;
            byte lrc = 0;
            for (int i = pos; i < pos + 8 + len; i++) {
                lrc ^= buf[i];
            }
            boolean intact = lrc == buf[pos + 8 + len];
            pos += len + 10;
            if (ctrl == 1 && len == 0) {
                byte[] sizes = new byte[8];
                putInt(sizes, 0, PACKAGE_SIZE);
                putInt(sizes, 4, FRAME_SIZE);
                output.write(frame(1, 1, sizes, true));
            } else if (ctrl >= 1000 || (short) ctrl < 0) {
                output.write(frame(0, frameNo, new byte[]{intact ? (byte) 0x06 : (byte) 0x15}, true));
                if (!intact) {
                    continue;
                }
                if (frameNo == 1) {
                    packageData.reset();
                }
                packageData.write(body, 0, body.length);
                if (last) {
                    answer(ctrl, packageData.toByteArray());
                    packageData.reset();
                }
            }
        }
        incoming.reset();
        incoming.write(buf, pos, buf.length - pos);
    }

    private void answer(int packageNo, byte[] apdu) {
        int ins = apdu.length > 1 ? apdu[1] & 0xFF : 0;
        int lc = apdu.length >= 6 ? ((apdu[4] & 0xFF) << 8) | (apdu[5] & 0xFF) : 0;
        String request = lc > 0 && apdu.length >= 6 + lc ? new String(apdu, 6, lc, GBK) : "";
        Map<String, String> in = parse(request);
        if (ins == 0x42) {
            send(packageNo, reply(null, 0x8001));
            packageNo = packageNo + 1 == 0x10000 ? 1000 : packageNo + 1;
        }
        send(packageNo, handle(ins, in));
    }

    private byte[] handle(int ins, Map<String, String> in) {
        switch (ins) {
            case 0x11:
                return reply("termType=" + SimReader.name() + "|hardwareVer=1.0|firmwareVer=1.0"
                        + "|sn=" + SimReader.serial("PX") + "|ksn=" + SimReader.serial("KSN")
                        + "|btMac=" + SimReader.address() + "|tusn=" + SimReader.serial("TU"), 0x9000);
            case 0x40:
                lastAmount = parseLong(in.get("amount"));
                if (!SimReader.hasCard()) {
                    return reply(null, 0x6F03);
                }
                lastPan = SimReader.pan();
                return reply("cardType=" + (SimReader.isMag() ? "S" : SimReader.isNfc() ? "C" : "I"), 0x9000);
            case 0x41:
                return reply(cardFields(), 0x9000);
            case 0x43: {
                // The chip transaction takes the cardholder's PIN on the reader's keypad when one is set.
                lastAmount = parseLong(in.get("authAmt"));
                String pin = SimReader.pin();
                return reply(cardFields() + "|cardSerial=" + SimReader.cardSeq()
                        + "|emvDataInfo=" + SimReader.hex(SimReader.icData(lastAmount)) + "|cvm=1E0300"
                        + (pin.isEmpty() ? "" : "|pinblock=" + SimReader.hex(SimReader.pinBlock(pin, lastPan, pinKey))), 0x9000);
            }
            case 0x42: {
                String pin = SimReader.pin();
                if (pin.isEmpty()) {
                    return reply(null, 0x6F01);
                }
                return reply("pinblock=" + SimReader.hex(SimReader.pinBlock(pin, lastPan, pinKey)) + "|random=" + random(), 0x9000);
            }
            case 0x70:
                return writeKey(in);
            case 0x71: {
                if (macKey == null) {
                    return reply(null, 0x6985);
                }
                return reply("mac=" + SimReader.hex(SimReader.mac(macKey, SimReader.hex(in.get("data")))), 0x9000);
            }
            case 0x72:
                return reply("random=" + random(), 0x9000);
            case 0x73: {
                String pinData = in.containsKey("pinData") ? in.get("pinData") : "";
                return reply("pinblock=" + SimReader.hex(SimReader.pinBlock(pinData, lastPan, pinKey)), 0x9000);
            }
            case 0x44: {
                boolean approved = "00".equals(in.get("authRespCode"));
                return reply("result=" + (approved ? "0" : "1") + "|scriptLen=0|iccData="
                        + SimReader.hex(SimReader.icData(lastAmount)), 0x9000);
            }
            case 0x46:
            case 0x47:
            case 0x45:
            case 0x12:
            case 0x61:
                return reply(null, 0x9000);
            default:
                return reply(null, 0x6D00);
        }
    }

    private byte[] writeKey(Map<String, String> in) {
        int type = (int) parseLong(in.get("destKeyType"));
        byte[] value = SimReader.hex(in.get("data"));
        String check = in.get("checkValue");
        byte[] checkValue = check == null || check.length() < 2 ? new byte[0] : SimReader.hex(check.substring(2));
        boolean checked = "1".equals(in.get("checkMode"));
        if (value.length == 0) {
            return reply(null, 0x6A00);
        }
        if (type == 2) {
            if (checked && !SimReader.checks(value, checkValue)) {
                return reply(null, 0x6F05);
            }
            mainKey = value;
        } else {
            if (mainKey == null) {
                return reply(null, 0x6985);
            }
            byte[] clear = SimReader.decrypt(mainKey, value);
            if (checked && !SimReader.checks(clear, checkValue)) {
                return reply(null, 0x6F05);
            }
            if (type == 3) {
                pinKey = clear;
            } else if (type == 4) {
                macKey = clear;
            } else {
                trackKey = clear;
            }
        }
        return reply(null, 0x9000);
    }

    private String cardFields() {
        String track2 = SimReader.track2();
        StringBuilder sb = new StringBuilder("formatID=").append(SimReader.isMag() ? "S" : "I")
                .append("|ksn=").append(SimReader.serial("KSN"))
                .append("|encTracks=").append(SimReader.encryptTrack(track2, trackKey))
                .append("|random=").append(random())
                .append("|track2Length=").append(track2.length())
                .append("|pan=").append(SimReader.pan())
                .append("|expiryDate=").append(SimReader.expiry());
        if (macKey != null) {
            sb.append("|mac=").append(SimReader.hex(SimReader.mac(macKey, (SimReader.pan() + lastAmount).getBytes())));
        }
        return sb.toString();
    }

    private static String random() {
        return SimReader.hex(SimReader.checkValue(SimReader.hex(Long.toHexString(System.nanoTime()))))
                + SimReader.hex(SimReader.checkValue(SimReader.hex(Long.toHexString(System.nanoTime() >>> 7))));
    }

    private static Map<String, String> parse(String request) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : request.split("\\|")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return out;
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] reply(String data, int status) {
        byte[] body = data == null ? new byte[0] : data.getBytes(GBK);
        byte[] out = new byte[body.length + 2];
        System.arraycopy(body, 0, out, 0, body.length);
        out[body.length] = (byte) (status >> 8);
        out[body.length + 1] = (byte) status;
        return out;
    }

    private void send(int packageNo, byte[] data) {
        int frames = Math.max(1, (data.length + FRAME_SIZE - 1) / FRAME_SIZE);
        for (int i = 0; i < frames; i++) {
            int from = i * FRAME_SIZE;
            int n = Math.min(FRAME_SIZE, data.length - from);
            byte[] body = new byte[n];
            System.arraycopy(data, from, body, 0, n);
            output.write(frame(packageNo, i + 1, body, i == frames - 1));
        }
    }

    private static byte[] frame(int packageNo, int frameNo, byte[] body, boolean last) {
        byte[] out = new byte[body.length + 10];
        out[0] = 0x02;
        out[1] = 0x01;
        out[2] = (byte) (packageNo >> 8);
        out[3] = (byte) packageNo;
        out[4] = (byte) (frameNo >> 8);
        out[5] = (byte) frameNo;
        out[6] = (byte) (body.length >> 8);
        out[7] = (byte) body.length;
        System.arraycopy(body, 0, out, 8, body.length);
        byte lrc = 0;
        for (int i = 0; i < body.length + 8; i++) {
            lrc ^= out[i];
        }
        out[body.length + 8] = lrc;
        out[body.length + 9] = last ? (byte) 0x03 : (byte) 0x17;
        return out;
    }

    private static void putInt(byte[] out, int offset, int value) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "PaxTerminal[%s]", SimReader.address());
    }
}
