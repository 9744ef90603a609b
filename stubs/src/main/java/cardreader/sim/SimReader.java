package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sim.SimulatedReader;

/**
 * The simulated card reader of {@link SimulatedReader} (system properties {@code reader.device.*}
 * and {@code reader.card.*}) with what card-reader vendors A's stand-ins need besides: the
 * reader's serial number, the chip data it gives for an amount, and the crypto a reader does with
 * the keys loaded into it (PIN block, MAC, check value, key unwrapping), with the JDK's DES.
 */
public final class SimReader {

    private SimReader() {
    }

    /** The reader's address, or null when none is set (a scan then finds nothing). */
    public static String address() {
        return SimulatedReader.address();
    }

    public static String name() {
        return SimulatedReader.name();
    }

    /** Whether the reader with this address is the one that is there. */
    public static boolean isThere(String address) {
        return SimulatedReader.isThere(address);
    }

    /** The reader's serial number: the vendor's prefix and the digits of its address. */
    public static String serial(String prefix) {
        String address = address();
        return prefix + (address == null ? "" : address.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT));
    }

    public static String pan() {
        return SimulatedReader.pan();
    }

    /** Expiry as YYMM. */
    public static String expiry() {
        return SimulatedReader.expiry();
    }

    /** The card kind: "ic" (chip, the default when a card is there), "mag" or "nfc". */
    public static String cardType() {
        return SimulatedReader.cardType();
    }

    public static boolean isIc() {
        return "ic".equals(cardType());
    }

    public static boolean isMag() {
        return "mag".equals(cardType());
    }

    public static boolean isNfc() {
        return "nfc".equals(cardType());
    }

    /** Whether a card is presented to the reader at all. */
    public static boolean hasCard() {
        return SimulatedReader.hasCard();
    }

    /** Track 2 as "PAN=YYMM" service code and discretionary data. */
    public static String track2() {
        return SimulatedReader.track2();
    }

    /** The PIN the cardholder types (empty: the cardholder just presses OK). */
    public static String pin() {
        return SimulatedReader.pin();
    }

    /** Card sequence number of a chip card. */
    public static String cardSeq() {
        return isMag() ? "" : "001";
    }

    // ---- crypto the reader does with its keys ----

    private static byte[] key24(byte[] key) {
        if (key.length == 8) {
            byte[] k = new byte[24];
            for (int i = 0; i < 3; i++) {
                System.arraycopy(key, 0, k, 8 * i, 8);
            }
            return k;
        }
        if (key.length == 16) {
            byte[] k = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, k, 16, 8);
            return k;
        }
        return Arrays.copyOf(key, 24);
    }

    private static byte[] tdes(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key24(key), "DESede"));
            byte[] in = data.length % 8 == 0 ? data : Arrays.copyOf(data, (data.length / 8 + 1) * 8);
            return cipher.doFinal(in);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return tdes(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        return tdes(Cipher.DECRYPT_MODE, key, data);
    }

    /** Check value of a key: the first four bytes of eight zero bytes encrypted with it. */
    public static byte[] checkValue(byte[] key) {
        return Arrays.copyOf(encrypt(key, new byte[8]), 4);
    }

    /** Whether {@code check} (its leading bytes, 4 when longer) is the check value of the key; an empty check passes. */
    public static boolean checks(byte[] key, byte[] check) {
        if (check == null || check.length == 0) {
            return true;
        }
        byte[] cv = encrypt(key, new byte[8]);
        int n = Math.min(check.length, 4);
        for (int i = 0; i < n; i++) {
            if (cv[i] != check[i]) {
                return false;
            }
        }
        return true;
    }

    /** ISO 9564 format-0 PIN block of the PIN for the PAN, encrypted with the PIN key when there is one. */
    public static byte[] pinBlock(String pin, String pan, byte[] pinKey) {
        StringBuilder p = new StringBuilder(String.format(Locale.ROOT, "0%X", pin.length())).append(pin);
        while (p.length() < 16) {
            p.append('F');
        }
        String digits = pan == null ? "" : pan.replaceAll("\\D", "");
        String account = digits.length() > 1 ? digits.substring(0, digits.length() - 1) : digits;
        while (account.length() < 12) {
            account = "0" + account;
        }
        account = "0000" + account.substring(account.length() - 12);
        byte[] a = hex(p.toString());
        byte[] b = hex(account);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (a[i] ^ b[i]);
        }
        return pinKey == null ? block : encrypt(pinKey, block);
    }

    /** CBC MAC (zero IV, data padded with zeros) with the MAC key, eight bytes. */
    public static byte[] mac(byte[] macKey, byte[] data) {
        byte[] chain = new byte[8];
        int n = (data.length + 7) / 8;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < 8 && i * 8 + j < data.length; j++) {
                chain[j] ^= data[i * 8 + j];
            }
            chain = encrypt(macKey, chain);
        }
        return chain;
    }

    /** Track data encrypted with the track key when there is one (hex text either way). */
    public static String encryptTrack(String track, byte[] trackKey) {
        if (trackKey == null || track.isEmpty()) {
            return track;
        }
        return hex(encrypt(trackKey, track.getBytes()));
    }

    /**
     * The chip's field 55 for this amount (in fen): application cryptogram (from the card, amount,
     * date and unpredictable number), its inputs and the terminal data, as BER-TLV.
     */
    public static byte[] icData(long amount) {
        String date = new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date());
        byte[] unpredictable = new byte[4];
        new SecureRandom().nextBytes(unpredictable);
        String amountHex = String.format(Locale.ROOT, "%012d", amount);
        byte[] cryptogram;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update((pan() + expiry() + amountHex + date).getBytes());
            sha.update(unpredictable);
            cryptogram = Arrays.copyOf(sha.digest(), 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tlv(out, "9F26", cryptogram);
        tlv(out, "9F27", hex("80"));
        tlv(out, "9F10", hex("07010103A00000010A010000000000"));
        tlv(out, "9F37", unpredictable);
        tlv(out, "9F36", hex("0001"));
        tlv(out, "95", hex("0000000000"));
        tlv(out, "9A", hex(date));
        tlv(out, "9C", hex("00"));
        tlv(out, "9F02", hex(amountHex));
        tlv(out, "5F2A", hex("0156"));
        tlv(out, "82", hex("7C00"));
        tlv(out, "9F1A", hex("0156"));
        tlv(out, "9F03", hex("000000000000"));
        tlv(out, "9F33", hex("E0E1C8"));
        return out.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, String tag, byte[] value) {
        byte[] t = hex(tag);
        out.write(t, 0, t.length);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    // ---- hex ----

    public static String hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hex(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
