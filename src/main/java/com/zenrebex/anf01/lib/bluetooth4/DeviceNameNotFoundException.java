/*
 * Checked exception that only carries a detail message, passed unchanged to Exception.
 */
package com.zenrebex.anf01.lib.bluetooth4;

public class DeviceNameNotFoundException extends Exception {

    public static final long serialVersionUID = 0L;

    public DeviceNameNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
