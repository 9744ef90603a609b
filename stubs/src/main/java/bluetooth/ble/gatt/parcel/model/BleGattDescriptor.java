package bluetooth.ble.gatt.parcel.model;

import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the BLE library's parcel model of a GATT descriptor
 * (bluetooth.ble.gatt.parcel.model, not served): carries a {@link BluetoothGattDescriptor} in an
 * intent.
 */
public class BleGattDescriptor implements Parcelable {

    public BluetoothGattDescriptor descriptor;

    public BleGattDescriptor(BluetoothGattDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(descriptor, flags);
    }

    public static final Creator<BleGattDescriptor> CREATOR = new Creator<BleGattDescriptor>() {
        @Override
        public BleGattDescriptor createFromParcel(Parcel in) {
            return new BleGattDescriptor(in.readParcelable(BluetoothGattDescriptor.class.getClassLoader()));
        }

        @Override
        public BleGattDescriptor[] newArray(int size) {
            return new BleGattDescriptor[size];
        }
    };
}
