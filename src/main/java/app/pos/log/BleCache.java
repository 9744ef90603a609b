package app.pos.log;

/**
 * The data a LingGang reader last returned with an open-device reply (field 02), kept for the
 * next step of the swipe.
 */
public class BleCache {
    public static String cachedData;
}
