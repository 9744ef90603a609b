package com.mobile.pos.lib.BLE;

/**
 * Thrown when a device name cannot be found
 * 
 *
 */
public class DeviceNameNotFoundException extends Exception {
   /**
    * Changing this breaks deserialization of instances serialized with the old value.
    */
   public static final long serialVersionUID = 0L;

   public DeviceNameNotFoundException(String message){
      super(message);
   }
}
