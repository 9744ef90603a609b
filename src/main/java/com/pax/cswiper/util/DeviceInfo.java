/*
 * Name and identifier pair for one discovered device, as delivered to DeviceSearchListener.
 */
package com.pax.cswiper.util;

public class DeviceInfo {
	public String name;
	public String identifier;
	
	public DeviceInfo () {}
	
	public DeviceInfo (String name, String identifier) {
		this.name = name;
		this.identifier = identifier;
	}
}
