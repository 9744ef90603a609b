/*
 * Checked exception for device-manager failures that can append an operation name to its message.
 */
package com.zenrebex.anf01.lib.bluetooth4;

public class DeviceManagerException extends Exception {

    public static final long serialVersionUID = 0L;

    public DeviceManagerException(String detailMessage) {
        super(detailMessage);
    }

    public DeviceManagerException(String detailMessage, String operation) {
        // The two parts are joined by one space, so "Connect failed" and "write" give "Connect
        // failed write".
        super(String.format("%s %s", detailMessage, operation));
    }

}
