package com.pax.commonlib.utils;

/**
 * Stand-in for PAX commonlib's CommonUtils (com.pax.commonlib, not served): an IPv4 address in
 * its plain form (no leading zeros in a part) and as four bytes.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** "010.001.002.003" becomes "10.1.2.3"; anything that isn't four numeric parts is kept trimmed. */
    public static String formatIpAddress(String ipAddress) {
        if (ipAddress == null) {
            return null;
        }
        String trimmed = ipAddress.trim();
        String[] parts = trimmed.split("\\.");
        if (parts.length != 4) {
            return trimmed;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (!parts[i].matches("\\d{1,3}")) {
                return trimmed;
            }
            if (i > 0) {
                sb.append('.');
            }
            sb.append(Integer.parseInt(parts[i]));
        }
        return sb.toString();
    }

    public static byte[] ipv4String2ByteArray(String ipAddress) {
        String[] parts = ipAddress.split("\\.");
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return out;
    }
}
