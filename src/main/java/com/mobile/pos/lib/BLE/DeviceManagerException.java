/*
 * Checked exception for device-manager failures; the two-argument form joins both strings with one
 * space, so "Scan" and "failed" give "Scan failed".
 */
package com.mobile.pos.lib.BLE;

/**
 * Devicemanager exceptions
 * 
 *
 */
public class DeviceManagerException extends Exception {
   public static final long serialVersionUID = 0L;

   public DeviceManagerException(String message){
      super(message);
   }

   public DeviceManagerException(String format, String message){
      super(String.format("%s %s", format, message));
   }
}
