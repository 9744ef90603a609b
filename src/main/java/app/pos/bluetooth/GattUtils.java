/*
 * Holds name tables for Bluetooth GATT numeric codes, covering service types, attribute and
 * characteristic permission bits and characteristic property bits, filled once in the static
 * initializer. It also holds UUID helpers. One parses 16 raw bytes into a UUID through their hex
 * text, and the other pair writes a UUID to an Android Parcel as two longs and reads it back, with
 * null encoded as two zero longs.
 */
package app.pos.bluetooth;

import android.os.Parcel;

import app.pos.util.BleLogUtil;

import java.util.HashMap;
import java.util.UUID;

public class GattUtils {
    public static HashMap<Integer, String> attPermissions;
    public static HashMap<Integer, String> charPermissions;
    public static HashMap<Integer, String> charProperties;
    public static HashMap<Integer, String> serviceTypes;

    /**
     * Splits the 16 bytes from offset into hex groups of 4, 2, 2, 2 and 6 bytes in buffer order
     * and joins them with dashes into the standard UUID text form.
     */
    public static UUID fromBytes(byte[] buf, int offset) {
        return UUID.fromString(String.format("%s-%s-%s-%s-%s", BleLogUtil.toHexSlice(buf, offset + 0, 4), BleLogUtil.toHexSlice(buf, offset + 4, 2), BleLogUtil.toHexSlice(buf, offset + 6, 2), BleLogUtil.toHexSlice(buf, offset + 8, 2), BleLogUtil.toHexSlice(buf, offset + 10, 6)));
    }

    static {
        // Keys are single flag values, so a combined mask such as 17 (READ plus WRITE) has no
        // entry; callers must look up each bit separately.
        HashMap<Integer, String> hashMap = new HashMap<>();
        serviceTypes = hashMap;
        hashMap.put(0, "PRIMARY");
        serviceTypes.put(1, "SECONDARY");
        HashMap<Integer, String> hashMap2 = new HashMap<>();
        attPermissions = hashMap2;
        hashMap2.put(0, "UNKNOW");
        attPermissions.put(1, "READ");
        attPermissions.put(2, "READ_ENCRYPTED");
        attPermissions.put(4, "READ_ENCRYPTED_MITM");
        attPermissions.put(16, "WRITE");
        attPermissions.put(32, "WRITE_ENCRYPTED");
        attPermissions.put(64, "WRITE_ENCRYPTED_MITM");
        attPermissions.put(128, "WRITE_SIGNED");
        attPermissions.put(256, "WRITE_SIGNED_MITM");
        HashMap<Integer, String> hashMap3 = new HashMap<>();
        charProperties = hashMap3;
        hashMap3.put(1, "BROADCAST");
        charProperties.put(128, "EXTENDED_PROPS");
        charProperties.put(32, "INDICATE");
        charProperties.put(16, "NOTIFY");
        charProperties.put(2, "READ");
        charProperties.put(64, "SIGNED_WRITE");
        charProperties.put(8, "WRITE");
        charProperties.put(4, "WRITE_NO_RESPONSE");
        HashMap<Integer, String> hashMap4 = new HashMap<>();
        charPermissions = hashMap4;
        hashMap4.put(0, "UNKNOW");
        charPermissions.put(1, "READ");
        charPermissions.put(2, "READ_ENCRYPTED");
        charPermissions.put(4, "READ_ENCRYPTED_MITM");
        charPermissions.put(16, "WRITE");
        charPermissions.put(32, "WRITE_ENCRYPTED");
        charPermissions.put(64, "WRITE_ENCRYPTED_MITM");
        charPermissions.put(128, "WRITE_SIGNED");
        charPermissions.put(256, "WRITE_SIGNED_MITM");
    }

    public static void writeUuid(UUID value, Parcel parcel) {
        if (value == null) {
            // A null UUID is written as two zero longs, and readUuid turns that pair back into
            // null.
            parcel.writeLong(0L);
            parcel.writeLong(0L);
            return;
        }
        // Least significant half first; readUuid reads in this same order, so the two methods must
        // change together.
        parcel.writeLong(value.getLeastSignificantBits());
        parcel.writeLong(value.getMostSignificantBits());
    }

    public static UUID readUuid(Parcel parcel) {
        long leastSigBits = parcel.readLong();
        long mostSigBits = parcel.readLong();
        if (leastSigBits == 0 && mostSigBits == 0) {
            return null;
        }
        // The UUID constructor takes the most significant half first, which reverses the order in
        // which the halves were read.
        return new UUID(mostSigBits, leastSigBits);
    }
}
