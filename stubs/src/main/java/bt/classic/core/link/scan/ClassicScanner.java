package bt.classic.core.link.scan;

import android.os.Handler;
import android.os.Looper;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import blue.sdk.core.scan.ClassicScanCallback;
import cardreader.sim.SimReader;

/**
 * Stand-in for the Dynamicode reader SDK's classic Bluetooth scanner (bt.classic.core.link.scan,
 * not served): a scan finds the simulated reader ({@link SimReader}) when its address is set, and
 * ends after the time given.
 */
public class ClassicScanner {
    public static ClassicScanCallback scanCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (scanCallback != null) {
                scanCallback.onScanFinished();
            }
        }
    };

    public void scan(boolean start, int durationMs) {
        handler.removeCallbacks(finish);
        if (!start) {
            finish.run();
            return;
        }
        final ClassicScanCallback callback = scanCallback;
        final String address = SimReader.address();
        if (address != null && callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDeviceFound(new DcBlueDevice(SimReader.name(), address, "-60", null));
                }
            });
        }
        handler.postDelayed(finish, durationMs);
    }
}
