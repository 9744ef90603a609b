/*
 * Receives each discovered device as a DeviceInfo, then a notice when discovery completes.
 */
package com.pax.cswiper.util;

public interface DeviceSearchListener {
    public void discoverOneDevice(DeviceInfo deviceInfo);
    public void discoverComplete();
    
}
