package sim;

import java.util.Locale;

/**
 * The simulated card reader behind the card-reader vendors' stand-ins (no reader can be had here):
 * what a scan finds and the card a read returns come from the system properties
 * {@code reader.device.name}, {@code reader.device.address} (nothing is found without it),
 * {@code reader.card.pan}, {@code reader.card.expiry} (YYMM), {@code reader.card.track2},
 * {@code reader.card.pin} and {@code reader.card.type} ({@code ic}, {@code mag} or {@code nfc}).
 */
public final class SimulatedReader {

    private SimulatedReader() {
    }

    private static String prop(String name) {
        String value = System.getProperty(name);
        return value == null ? "" : value.trim();
    }

    /** The reader's address, or null when none is set (a scan then finds nothing). */
    public static String address() {
        String address = prop("reader.device.address");
        return address.isEmpty() ? null : address;
    }

    public static String name() {
        return prop("reader.device.name");
    }

    /** Whether the reader with this address is the one that is there. */
    public static boolean isThere(String address) {
        return address != null && address() != null && address().equalsIgnoreCase(address.trim());
    }

    public static String pan() {
        String pan = prop("reader.card.pan");
        if (pan.isEmpty()) {
            String track2 = prop("reader.card.track2");
            int sep = indexOfSeparator(track2);
            if (sep > 0) {
                return track2.substring(0, sep);
            }
        }
        return pan;
    }

    /** Expiry as YYMM. */
    public static String expiry() {
        String expiry = prop("reader.card.expiry");
        if (expiry.isEmpty()) {
            String track2 = prop("reader.card.track2");
            int sep = indexOfSeparator(track2);
            if (sep > 0 && track2.length() >= sep + 5) {
                return track2.substring(sep + 1, sep + 5);
            }
        }
        return expiry;
    }

    /** The card kind: "ic" (the default), "mag" or "nfc". */
    public static String cardType() {
        String type = prop("reader.card.type").toLowerCase(Locale.ROOT);
        return type.isEmpty() ? "ic" : type;
    }

    /** Whether a card is presented to the reader at all. */
    public static boolean hasCard() {
        return !pan().isEmpty();
    }

    /** Track 2 as "PAN=YYMM" and service code (the setting, else made from PAN and expiry). */
    public static String track2() {
        String track2 = prop("reader.card.track2");
        if (!track2.isEmpty()) {
            return track2.replace('D', '=').replace('d', '=');
        }
        if (pan().isEmpty()) {
            return "";
        }
        return pan() + "=" + expiry() + ("mag".equals(cardType()) ? "101" : "201") + "0000000000";
    }

    /** The PIN the cardholder types (empty: none). */
    public static String pin() {
        return prop("reader.card.pin");
    }

    private static int indexOfSeparator(String track2) {
        for (int i = 0; i < track2.length(); i++) {
            char c = track2.charAt(i);
            if (c == '=' || c == 'D' || c == 'd') {
                return i;
            }
        }
        return -1;
    }
}
