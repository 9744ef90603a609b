package blue.sdk.core.scan;

import android.bluetooth.BluetoothAdapter;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import java.util.ArrayList;
import java.util.List;

import app.ble.gatt.BleScanner;
import bt.classic.core.link.scan.ClassicScanner;

/**
 * Stand-in for the Dynamicode reader SDK's scanner (blue.sdk.core.scan, not served): the readers a
 * scan found (those whose name starts with nameFilter, when one is set), and the BLE and classic
 * scanners it runs.
 */
public class BlueScanner {
    public static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static boolean scanning;
    public static BleHelper bleHelper = new BleHelper();
    public static ClassicHelper classicHelper = new ClassicHelper();

    public String nameFilter;
    public final List<DcBlueDevice> foundDevices = new ArrayList<>();

    /** Whether a found reader passes the name filter. */
    public boolean accepts(DcBlueDevice device) {
        return nameFilter == null || (device.getDeviceName() != null && device.getDeviceName().startsWith(nameFilter));
    }

    /** The BLE side; its scanner is made once there is a context. */
    public static class BleHelper {
        public BleScanner bleScanner;
    }

    /** The classic side. */
    public static class ClassicHelper {
        public final ClassicScanner classicScanner = new ClassicScanner();
    }
}
