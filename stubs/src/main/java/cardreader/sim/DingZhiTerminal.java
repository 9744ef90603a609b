package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The simulated DingZhi Bluetooth reader at the other end of the app's serial link (no reader can
 * be had here). It takes the app's frames (02, flag, length, command, sub-command, data length,
 * data, LRC, 40) on {@link #fromApp} and answers each on {@link #toApp} (02, flag, length,
 * command, sub-command, status, data length, data, LRC, 40) from {@link SimReader}: A1 01 the
 * reader's device id, firmware version, address and serial number (made from its address); B1 01
 * the card search: the kind of card presented (C0 chip, C1 contactless, C2 magnetic stripe) or
 * C4 when none came before its time ran out; B1 02 the chip transaction (contact or contactless)
 * for the amount it is sent (four bytes, low first): D2, online asked, when a chip card is
 * presented, else C3; B1 07 the chip card's TLVs for the tags asked (one- or two-byte tags), in
 * their order, after one byte of supplementary data: 5F34 card sequence number, 57 track 2 ('D'
 * separator, F-padded), 5F24 expiry (YYMMDD, the month's last day), and field 55 of that amount;
 * A1 20 keeps a user data slot (session, length, bytes) and A1 21 reads the slots asked for
 * (session, length, bytes each); every other command is done (status 0). A magnetic-stripe card's
 * data comes from the DingZhi SDK's package read on the same simulated reader.
 */
public final class DingZhiTerminal extends TerminalLink {

    /** The user data slots by session. */
    private final java.util.Map<Byte, byte[]> userData = new java.util.concurrent.ConcurrentHashMap<>();
    /** The amount of the last chip transaction, in fen. */
    private long amount;

    @Override
    protected int frameLength(byte[] f) {
        return 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2;
    }

    @Override
    protected void received(byte[] f) {
        answer(f[4], f[5], java.util.Arrays.copyOfRange(f, 8, f.length - 2));
    }

    private void answer(byte cmd, byte sub, byte[] request) {
        byte status = 0;
        byte[] data = new byte[0];
        if (cmd == (byte) 0xA1 && sub == 0x01) {
            data = fields(SimReader.serial("DZ"), "1.0", String.valueOf(SimReader.address()), SimReader.serial("DZ"));
        } else if (cmd == (byte) 0xA1 && sub == 0x20 && request.length >= 2) {
            userData.put(request[0], java.util.Arrays.copyOfRange(request, 2, Math.min(request.length, 2 + (request[1] & 0xFF))));
        } else if (cmd == (byte) 0xA1 && sub == 0x21) {
            ByteArrayOutputStream slots = new ByteArrayOutputStream();
            for (byte session : request) {
                byte[] value = userData.getOrDefault(session, new byte[0]);
                slots.write(session);
                slots.write(value.length);
                slots.write(value, 0, value.length);
            }
            data = slots.toByteArray();
        } else if (cmd == (byte) 0xB1 && sub == 0x01) {
            status = !SimReader.hasCard() ? (byte) 0xC4 : SimReader.isMag() ? (byte) 0xC2 : SimReader.isNfc() ? (byte) 0xC1 : (byte) 0xC0;
        } else if (cmd == (byte) 0xB1 && (sub == 0x02 || sub == 0x07) && (!SimReader.hasCard() || SimReader.isMag())) {
            status = (byte) 0xC3;
        } else if (cmd == (byte) 0xB1 && sub == 0x02 && request.length >= 4) {
            amount = (request[0] & 0xFF) | (request[1] & 0xFF) << 8 | (request[2] & 0xFF) << 16 | (long) (request[3] & 0xFF) << 24;
            status = (byte) 0xD2;
        } else if (cmd == (byte) 0xB1 && sub == 0x07) {
            data = chipTlvs(request);
        }
        send(frame(cmd, sub, status, data));
    }

    /** An answer: 02, flag, length (command, sub-command, status, two bytes of data length, data), LRC, 40. */
    public static byte[] frame(byte cmd, byte sub, byte status, byte[] data) {
        int length = 5 + data.length;
        byte[] reply = new byte[length + 6];
        reply[0] = 0x02;
        reply[2] = (byte) (length >> 8);
        reply[3] = (byte) length;
        reply[4] = cmd;
        reply[5] = sub;
        reply[6] = status;
        reply[7] = (byte) (data.length >> 8);
        reply[8] = (byte) data.length;
        System.arraycopy(data, 0, reply, 9, data.length);
        byte lrc = 0;
        for (int i = 2; i < reply.length - 2; i++) {
            lrc ^= reply[i];
        }
        reply[reply.length - 2] = lrc;
        reply[reply.length - 1] = 0x40;
        return reply;
    }

    /** The chip card's TLVs for the tags asked, in their order, after a supplementary byte (0). */
    private byte[] chipTlvs(byte[] tags) {
        java.util.Map<String, byte[]> card = new java.util.HashMap<>();
        card.put("5F34", new byte[]{(byte) Integer.parseInt(SimReader.cardSeq())});
        String track2 = SimReader.track2().replace('=', 'D');
        card.put("57", SimReader.hex(track2.length() % 2 == 0 ? track2 : track2 + "F"));
        java.time.YearMonth month = java.time.YearMonth.parse("20" + SimReader.expiry(), java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
        card.put("5F24", SimReader.hex(month.atEndOfMonth().format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd"))));
        byte[] field55 = SimReader.icData(amount);
        for (int i = 0; i < field55.length; ) {
            int tagLength = (field55[i] & 0x0F) == 0x0F ? 2 : 1;
            int length = field55[i + tagLength] & 0xFF;
            card.put(SimReader.hex(java.util.Arrays.copyOfRange(field55, i, i + tagLength)),
                    java.util.Arrays.copyOfRange(field55, i + tagLength + 1, i + tagLength + 1 + length));
            i += tagLength + 1 + length;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        for (int i = 0; i < tags.length; ) {
            int tagLength = (tags[i] & 0x0F) == 0x0F && i + 1 < tags.length ? 2 : 1;
            byte[] tag = java.util.Arrays.copyOfRange(tags, i, i + tagLength);
            byte[] value = card.get(SimReader.hex(tag));
            if (value != null) {
                out.write(tag, 0, tag.length);
                out.write(value.length);
                out.write(value, 0, value.length);
            }
            i += tagLength;
        }
        return out.toByteArray();
    }

    /** Length-prefixed text fields. */
    private static byte[] fields(String... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String value : values) {
            byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
