package bluetooth.ble.gatt.parcel.model;

import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BLE library's parcel model of a GATT service (bluetooth.ble.gatt.parcel.model,
 * not served; the AnFu and LingGang reader libraries broadcast their GATT events with it): carries a
 * {@link BluetoothGattService} in an intent.
 */
public class BleGattService implements Parcelable, Serializable {

    public transient BluetoothGattService service;

    public BleGattService(BluetoothGattService service) {
        this.service = service;
    }

    /** The services held by a list of these models. */
    public static List<BluetoothGattService> toServiceList(ArrayList<?> models) {
        List<BluetoothGattService> list = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                list.add(((BleGattService) model).service);
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(service, flags);
    }

    public static final Creator<BleGattService> CREATOR = new Creator<BleGattService>() {
        @Override
        public BleGattService createFromParcel(Parcel in) {
            return new BleGattService(in.readParcelable(BluetoothGattService.class.getClassLoader()));
        }

        @Override
        public BleGattService[] newArray(int size) {
            return new BleGattService[size];
        }
    };
}
