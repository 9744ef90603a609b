package lib.swiper.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import blue.sdk.core.scan.BlueScanner;
import app.firmware.SwipeController;

/**
 * Stand-in for the Dynamicode reader SDK's device front (lib.swiper.sdk.api, not served): its
 * scanner, the listener it reports to, and the handlers that turn its codes into listener calls
 * (1068 a scan starts; 1001 no Bluetooth adapter, 2003 Bluetooth off); the listener is the
 * controller's swipeListener.
 */
public class SwiperDevice {
    public static final BlueScanner scanner = new BlueScanner();

    public static final Handler stateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (SwipeController.swipeListener != null && msg.what == 1068) {
                SwipeController.swipeListener.reset();
            }
        }
    };

    public static final Handler scanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (SwipeController.swipeListener != null) {
                SwipeController.swipeListener.setError(msg.what, msg.what == 2003 ? "蓝牙未打开" : "没有蓝牙设备");
            }
        }
    };
}
