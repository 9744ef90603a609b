package com.zenrebex.anf01.lib.bluetooth4;

/**
 * Stand-in for the AnFu BLE library's device service (com.zenrebex.anf01.lib.bluetooth4, not served): the
 * names of the extras its broadcasts carry, which the library's receivers read.
 */
public class DeviceService {
    public static final String EXTRA_ADDRESS = "com.zenrebex.anf01.lib.bluetooth4.extra.ADDRESS";
    public static final String EXTRA_DEVICE = "com.zenrebex.anf01.lib.bluetooth4.extra.DEVICE";
    public static final String EXTRA_RSSI = "com.zenrebex.anf01.lib.bluetooth4.extra.RSSI";
    public static final String EXTRA_CONNECTION_STATE = "com.zenrebex.anf01.lib.bluetooth4.extra.CONNECTION_STATE";
    public static final String EXTRA_SERVICE = "com.zenrebex.anf01.lib.bluetooth4.extra.SERVICE";
    public static final String EXTRA_CHARACTERISTIC = "com.zenrebex.anf01.lib.bluetooth4.extra.CHARACTERISTIC";
    public static final String EXTRA_SERVICE_LIST = "com.zenrebex.anf01.lib.bluetooth4.extra.SERVICE_LIST";
    public static final String EXTRA_CHARACTERISTIC_LIST = "com.zenrebex.anf01.lib.bluetooth4.extra.CHARACTERISTIC_LIST";
    public static final String EXTRA_DESCRIPTOR = "com.zenrebex.anf01.lib.bluetooth4.extra.DESCRIPTOR";
    public static final String EXTRA_STATUS = "com.zenrebex.anf01.lib.bluetooth4.extra.STATUS";
    public static final String EXTRA_VALUE = "com.zenrebex.anf01.lib.bluetooth4.extra.VALUE";
    public static final String EXTRA_ERROR_CODE = "com.zenrebex.anf01.lib.bluetooth4.extra.ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.zenrebex.anf01.lib.bluetooth4.extra.ERROR_MESSAGE";
}
