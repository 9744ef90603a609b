/*
 * Converts UUIDs to and from pairs of longs in an Android Parcel and from raw bytes, and holds
 * lookup tables from GATT service type, permission and property bit values to names, all built
 * once when the class loads.
 */
package app.ble.gatt2;

import android.os.Parcel;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.UUID;

public class GattUtils {

    public static HashMap<Integer, String> permissionNames;

    public static HashMap<Integer, String> permissionNamesCompat;

    public static HashMap<Integer, String> serviceTypeNames;

    public static HashMap<Integer, String> propertyNames;

    /**
     * Writes the least significant half first, then the most significant; readUuid must read in
     * that same order. A null UUID is written as two zero longs.
     */
    public static void writeUuid(UUID uuid, Parcel parcel) {
        if (uuid == null) {
            parcel.writeLong(0L);
            parcel.writeLong(0L);
        } else {
            parcel.writeLong(uuid.getLeastSignificantBits());
            parcel.writeLong(uuid.getMostSignificantBits());
        }
    }

    /**
     * Reverses writeUuid; two zero halves return null, so a UUID whose bits are all zero cannot
     * make the round trip.
     */
    public static UUID readUuid(Parcel parcel) {
        long leastSigBits = parcel.readLong();
        long mostSigBits = parcel.readLong();
        if (leastSigBits == 0L && mostSigBits == 0L)
            return null;
        return new UUID(mostSigBits, leastSigBits);
    }

    /**
     * Reads 16 bytes from offset in order, formats them as hex groups of 4, 2, 2, 2 and 6 bytes
     * joined by dashes, and parses that string; with offset 2 the groups start at bytes 2, 6, 8,
     * 10 and 12.
     */
    public static UUID uuidFromBytes(byte[] uuidBytes, int offset) {
        String hex = String.format("%s-%s-%s-%s-%s",
                AppUtils.bytesToHexRange(uuidBytes, offset + 0, 4),
                AppUtils.bytesToHexRange(uuidBytes, offset + 4, 2),
                AppUtils.bytesToHexRange(uuidBytes, offset + 6, 2),
                AppUtils.bytesToHexRange(uuidBytes, offset + 8, 2),
                AppUtils.bytesToHexRange(uuidBytes, offset + 10, 6));
        return UUID.fromString(hex);
    }

    static {
        serviceTypeNames = new HashMap<>();
        serviceTypeNames.put(0, "PRIMARY");
        serviceTypeNames.put(1, "SECONDARY");

        permissionNames = new HashMap<>();
        permissionNames.put(0, "UNKNOW");
        permissionNames.put(1, "READ");
        permissionNames.put(2, "READ_ENCRYPTED");
        permissionNames.put(4, "READ_ENCRYPTED_MITM");
        permissionNames.put(16, "WRITE");
        permissionNames.put(32, "WRITE_ENCRYPTED");
        permissionNames.put(64, "WRITE_ENCRYPTED_MITM");
        permissionNames.put(128, "WRITE_SIGNED");
        permissionNames.put(256, "WRITE_SIGNED_MITM");

        // Keys are single bits, so a combined property such as 10 (READ 2 plus WRITE 8) has no
        // entry and get returns null; each bit has to be looked up on its own.
        propertyNames = new HashMap<>();
        propertyNames.put(1, "BROADCAST");
        propertyNames.put(128, "EXTENDED_PROPS");
        propertyNames.put(32, "INDICATE");
        propertyNames.put(16, "NOTIFY");
        propertyNames.put(2, "READ");
        propertyNames.put(64, "SIGNED_WRITE");
        propertyNames.put(8, "WRITE");
        propertyNames.put(4, "WRITE_NO_RESPONSE");

        // Holds exactly the same nine entries as permissionNames.
        permissionNamesCompat = new HashMap<>();
        permissionNamesCompat.put(0, "UNKNOW");
        permissionNamesCompat.put(1, "READ");
        permissionNamesCompat.put(2, "READ_ENCRYPTED");
        permissionNamesCompat.put(4, "READ_ENCRYPTED_MITM");
        permissionNamesCompat.put(16, "WRITE");
        permissionNamesCompat.put(32, "WRITE_ENCRYPTED");
        permissionNamesCompat.put(64, "WRITE_ENCRYPTED_MITM");
        permissionNamesCompat.put(128, "WRITE_SIGNED");
        permissionNamesCompat.put(256, "WRITE_SIGNED_MITM");
    }
}
