package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's DeviceElectricity (com.mf.mpos.lefu, not served): the reader's battery level.
 */
public enum DeviceElectricity {
    BAD_BATTERY, NEED_CHARGE, NORMAL_BATTERY, HIGH_BATTERY, FULL_BATTERY
}
