package com.vellevan.util;

import android.nfc.tech.IsoDep;

import com.vellevan.nfctool.HexCryptoUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The EMV contactless card commands (over IsoDep) and the BER-TLV helpers that the NFC card session
 * uses. A command that fails answers null, which the session reads as a failed status.
 */
public final class EncryptUtil {
    private static final String PPSE = "2PAY.SYS.DDF01";
    /** The tags of the IC card data (field 55) that go to the host with a payment. */
    private static final String[] IC_TAGS = {"9F26", "9F27", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02",
            "5F2A", "82", "9F1A", "9F03", "9F33", "9F34", "9F35", "9F1E", "84", "9F09", "9F41", "9F63"};

    private EncryptUtil() {
    }

    /** Connects to the card: 0 when connected. */
    public static int connect(IsoDep isoDep) throws IOException {
        if (!isoDep.isConnected()) {
            isoDep.connect();
        }
        return isoDep.isConnected() ? 0 : 1;
    }

    /** Closes the card connection: 0 when closed. */
    public static int clo(IsoDep isoDep) throws IOException {
        isoDep.close();
        return isoDep.isConnected() ? 1 : 0;
    }

    /** SELECT of the payment environment (PPSE) by its name of the given length. */
    public static byte[] bf(IsoDep isoDep, int nameLength) {
        return select(isoDep, PPSE.substring(0, nameLength).getBytes(), nameLength);
    }

    /** READ RECORD of record 1 with the given P2 (SFI and mode). */
    public static byte[] readRecord(IsoDep isoDep, byte p2) {
        return tr(isoDep, new byte[]{0x00, (byte) 0xB2, 0x01, p2, 0x00});
    }

    /** Sends a raw command. */
    public static byte[] tr(IsoDep isoDep, byte[] command) {
        try {
            return isoDep.transceive(command);
        } catch (IOException e) {
            return null;
        }
    }

    /** SELECT by name (an AID, or the PPSE name). */
    public static byte[] select(IsoDep isoDep, byte[] name, int length) {
        byte[] command = new byte[6 + length];
        command[0] = 0x00;
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[3] = 0x00;
        command[4] = (byte) length;
        System.arraycopy(name, 0, command, 5, length);
        command[5 + length] = 0x00;
        return tr(isoDep, command);
    }

    /** GET PROCESSING OPTIONS with the PDOL's data taken from the terminal's and card's tags. */
    public static byte[] gp(String pdol, HashMap<String, String> tags, IsoDep isoDep) {
        StringBuilder data = new StringBuilder();
        if (pdol != null) {
            int i = 0;
            while (i < pdol.length()) {
                int tagEnd = tagEnd(pdol, i);
                String tag = pdol.substring(i, tagEnd);
                int length = Integer.parseInt(pdol.substring(tagEnd, tagEnd + 2), 16);
                i = tagEnd + 2;
                String value = tags.get(tag);
                if (value == null) {
                    value = "";
                }
                StringBuilder field = new StringBuilder(value.length() > length * 2 ? value.substring(0, length * 2) : value);
                while (field.length() < length * 2) {
                    field.append('0');
                }
                data.append(field);
            }
        }
        String body = "83" + String.format("%02X", data.length() / 2) + data;
        return tr(isoDep, HexCryptoUtils.hexToBytes("80A80000" + String.format("%02X", body.length() / 2) + body + "00"));
    }

    /** Parses BER-TLV hex into tag to value, descending into constructed templates. */
    public static HashMap<String, String> gh(String tlv) {
        HashMap<String, String> out = new HashMap<>();
        parse(tlv.toUpperCase(), out);
        return out;
    }

    private static void parse(String hex, Map<String, String> out) {
        int i = 0;
        while (i + 4 <= hex.length()) {
            int tagEnd = tagEnd(hex, i);
            if (tagEnd + 2 > hex.length()) {
                return;
            }
            String tag = hex.substring(i, tagEnd);
            int length = Integer.parseInt(hex.substring(tagEnd, tagEnd + 2), 16);
            int valueStart = tagEnd + 2;
            if (length > 0x80) {
                int count = length - 0x80;
                length = Integer.parseInt(hex.substring(valueStart, valueStart + count * 2), 16);
                valueStart += count * 2;
            }
            int valueEnd = Math.min(hex.length(), valueStart + length * 2);
            String value = hex.substring(valueStart, valueEnd);
            if ((Integer.parseInt(tag.substring(0, 2), 16) & 0x20) != 0) {
                parse(value, out);
            } else {
                out.put(tag, value);
            }
            i = valueEnd;
        }
    }

    /** End of the tag that starts at i: a first byte with low bits 1F continues while bit 8 is set. */
    private static int tagEnd(String hex, int i) {
        int end = i + 2;
        if ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x1F) == 0x1F) {
            while (end + 2 <= hex.length() && (Integer.parseInt(hex.substring(end, end + 2), 16) & 0x80) != 0) {
                end += 2;
            }
            end += 2;
        }
        return end;
    }

    /** Track 2 equivalent data (tag 57), without its padding. */
    public static String g57(HashMap<String, String> tags) {
        String track = tags.get("57");
        return track == null ? "" : track.replaceAll("F+$", "");
    }

    public static String g38(HashMap<String, String> tags) {
        return tags.get("9F38");
    }

    public static String g4f(HashMap<String, String> tags) {
        return tags.get("4F");
    }

    public static String g80(HashMap<String, String> tags) {
        return tags.get("80");
    }

    public static String g94(HashMap<String, String> tags) {
        return tags.get("94");
    }

    /** The card's data for a payment: number, track 2, expiry, sequence number and field 55. */
    public static Doto ge(HashMap<String, String> tags, Doto doto) {
        String track = g57(tags);
        String pan = tags.get("5A");
        if (pan == null && track.contains("D")) {
            pan = track.substring(0, track.indexOf('D'));
        }
        doto.setCn(pan == null ? null : pan.replaceAll("F+$", ""));
        doto.setTk(track);
        doto.setEd(tags.get("5F24"));
        doto.setCs(tags.get("5F34"));
        StringBuilder ic = new StringBuilder();
        for (String tag : IC_TAGS) {
            String value = tags.get(tag);
            if (value != null) {
                ic.append(tag).append(String.format("%02X", value.length() / 2)).append(value);
            }
        }
        doto.setIcd(ic.toString());
        return doto;
    }
}
