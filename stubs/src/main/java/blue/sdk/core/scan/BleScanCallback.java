package blue.sdk.core.scan;

/**
 * Stand-in for the Dynamicode reader SDK's BLE scan callback (blue.sdk.core.scan, not served): like
 * the classic one, a found reader is kept and offered to the SDK's listener.
 */
public class BleScanCallback extends ClassicScanCallback {
    public BleScanCallback(BlueScanner scanner) {
        super(scanner);
    }
}
