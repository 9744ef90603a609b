/*
 * Plain holder for the terminal's version, serial, type, bootloader and hardware data, plus ksn
 * and btMac strings.
 */
package com.pax.cswiper.util;

public class TerminalInfo {
	public String  hardwareVer;
	public String  firmwareVer;
	public String  sn;
	public String  tusn;
	public String  monitor;
	public String  termType;
	public String  bootloader;
	public byte[]  hardwareInfo;
    public String ksn;
    public String btMac;
}
