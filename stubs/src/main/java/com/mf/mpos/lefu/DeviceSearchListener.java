package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's DeviceSearchListener (com.mf.mpos.lefu, not served): each reader a search finds, then the search's end.
 */
public interface DeviceSearchListener {
    void discoverOneDevice(DeviceInfo deviceInfo);

    void discoverComplete();
}
