package app.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;

/**
 * Reads a DongLian reader's firmware package: a zip with a configuration entry (properties:
 * checksum in hex, version, vendor, product) and the firmware data entry, whose bytes the update
 * task collects as hex in decryptedData.
 */
public class FirmwareParser {
    public final String configEntryName = "config.properties";
    public final String dataEntryName = "firmware.bin";

    public String decryptedData = "";
    public long checksum;
    public String versionInfo = "";
    public String vendorCode = "";
    public String productCode = "";

    /** The next entry of the enumeration with this name, or null. */
    public ZipEntry findEntry(Enumeration entries, String name) {
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            if (name.equals(entry.getName())) {
                return entry;
            }
        }
        return null;
    }

    /** Reads the configuration entry; false when it lacks a checksum or version. */
    public boolean parseConfig(InputStream in) {
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            return false;
        }
        String sum = properties.getProperty("checksum");
        versionInfo = properties.getProperty("version", "");
        vendorCode = properties.getProperty("vendor", "");
        productCode = properties.getProperty("product", "");
        if (sum == null || versionInfo.isEmpty()) {
            return false;
        }
        try {
            checksum = Long.parseLong(sum.trim(), 16);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
