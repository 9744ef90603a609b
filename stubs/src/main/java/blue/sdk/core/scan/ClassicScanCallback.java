package blue.sdk.core.scan;

import android.os.Handler;
import android.os.Looper;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.firmware.SwipeController;

/**
 * Stand-in for the Dynamicode reader SDK's classic scan callback (blue.sdk.core.scan, not served):
 * a reader the scan finds is kept in the scanner and offered to the SDK's listener to connect; the
 * end of the scan is told to the listener too.
 */
public class ClassicScanCallback {
    public final BlueScanner scanner;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ClassicScanCallback(BlueScanner scanner) {
        this.scanner = scanner;
    }

    public void onDeviceFound(final DcBlueDevice device) {
        if (!scanner.accepts(device)) {
            return;
        }
        for (DcBlueDevice known : scanner.foundDevices) {
            if (known.getAddress().equalsIgnoreCase(device.getAddress())) {
                return;
            }
        }
        scanner.foundDevices.add(device);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (SwipeController.swipeListener != null) {
                    SwipeController.swipeListener.connectDevice(device);
                }
            }
        });
    }

    public void onScanFinished() {
        BlueScanner.scanning = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (SwipeController.swipeListener != null) {
                    SwipeController.swipeListener.disconnect();
                }
            }
        });
    }
}
