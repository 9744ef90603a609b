package com.dorvafen.enums;

/**
 * Stand-in for the MF (Mofang) POS SDK's ConnectMode (renamed package, not served): how a reader is
 * reached.
 */
public enum ConnectMode {
    BLUETOOTH, AUDIO, BLE
}
