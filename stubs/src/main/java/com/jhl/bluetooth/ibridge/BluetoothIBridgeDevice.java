package com.jhl.bluetooth.ibridge;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the JHL iBridge SDK's device (com.jhl.bluetooth.ibridge, not served; obfuscated
 * member names as the app uses them): the Bluetooth device of a JHL reader with its kind
 * (classic {@link #m} or BLE {@link #n}), bond and connection state. {@code b} is its address,
 * {@code a()} its name, {@code e} whether it is connected.
 */
public class BluetoothIBridgeDevice {

    /** Device kind: classic (SPP) link. */
    public static int m = 0;
    /** Device kind: BLE link. */
    public static int n = 1;

    public enum BondStatus { STATE_BONDNONE, STATE_BONDING, STATE_BONDED, STATE_BONDFAILED }

    public enum ConnectStatus { STATUS_DISCONNECTED, STATUS_CONNECTTING, STATUS_CONNECTED, STATUS_CONNECTFAILED }

    public final BluetoothDevice device;
    /** Address. */
    public String b;
    /** Device kind, {@link #m} or {@link #n}. */
    public int d;
    /** Connected. */
    public boolean e;
    public ConnectStatus g = ConnectStatus.STATUS_DISCONNECTED;
    public BondStatus h = BondStatus.STATE_BONDNONE;
    private final String name;

    public BluetoothIBridgeDevice(BluetoothDevice device, int kind) {
        this(device, device.getAddress(), device.getName(), kind);
    }

    public BluetoothIBridgeDevice(BluetoothDevice device, String address, String name, int kind) {
        this.device = device;
        this.b = address;
        this.name = name;
        this.d = kind;
    }

    /** The device's name. */
    public String a() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BluetoothIBridgeDevice && b != null && b.equals(((BluetoothIBridgeDevice) o).b);
    }

    @Override
    public int hashCode() {
        return b == null ? 0 : b.hashCode();
    }

    @Override
    public String toString() {
        return name + " " + b;
    }
}
