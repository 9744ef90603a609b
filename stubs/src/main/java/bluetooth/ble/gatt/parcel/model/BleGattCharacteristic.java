package bluetooth.ble.gatt.parcel.model;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BLE library's parcel model of a GATT characteristic
 * (bluetooth.ble.gatt.parcel.model, not served): carries a {@link BluetoothGattCharacteristic} in an
 * intent.
 */
public class BleGattCharacteristic implements Parcelable, Serializable {

    public transient BluetoothGattCharacteristic characteristic;

    public BleGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /** The characteristics held by a list of these models. */
    public static List<BluetoothGattCharacteristic> toCharacteristicList(ArrayList<?> models) {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                list.add(((BleGattCharacteristic) model).characteristic);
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
        dest.writeParcelable(characteristic, flags);
    }

    public static final Creator<BleGattCharacteristic> CREATOR = new Creator<BleGattCharacteristic>() {
        @Override
        public BleGattCharacteristic createFromParcel(Parcel in) {
            return new BleGattCharacteristic(in.readParcelable(BluetoothGattCharacteristic.class.getClassLoader()));
        }

        @Override
        public BleGattCharacteristic[] newArray(int size) {
            return new BleGattCharacteristic[size];
        }
    };
}
