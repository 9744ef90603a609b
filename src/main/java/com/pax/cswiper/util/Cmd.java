/*
 * Maps each command kind to the CLA/INS byte pair sent to the device. Cmd holds one such pair, and
 * initCmdTable fills the shared static cmdTable with one entry per CmdType value, all with CLA
 * 0x7E. The table must be initialised before any lookup, and calling initCmdTable again replaces
 * it with a fresh table.
 */
package com.pax.cswiper.util;

import com.pax.cswiper.util.Enum.CmdType;

import java.util.Hashtable;

public class Cmd {
    public byte CLA;
    public byte INS;
    
    public Cmd (byte CLA, byte INS) {
        this.CLA = CLA;
        this.INS = INS;
    }
    
    /**
     * Null until initCmdTable runs, so a lookup made before then throws NullPointerException.
     */
    public static Hashtable<CmdType, Cmd> cmdTable = null;
    
    public static void initCmdTable( ) {
        cmdTable = new Hashtable<CmdType, Cmd>();
        
        cmdTable.put(CmdType.GET_DEVICE_INFO, new Cmd((byte) 0x7E, (byte) 0x11));
        cmdTable.put(CmdType.FIRMWARE_UPDATE, new Cmd((byte) 0x7E, (byte) 0x61));
        
        cmdTable.put(CmdType.WAITING_CARD,    new Cmd((byte) 0x7E, (byte) 0x40));
        cmdTable.put(CmdType.GET_TRACKINFO,   new Cmd((byte) 0x7E, (byte) 0x41));
        cmdTable.put(CmdType.INPUT_PIN,       new Cmd((byte) 0x7E, (byte) 0x42));
        cmdTable.put(CmdType.START_PBOC,      new Cmd((byte) 0x7E, (byte) 0x43));
        cmdTable.put(CmdType.PBOC_ONLINE_PROCESS, new Cmd((byte) 0x7E, (byte) 0x44));
        cmdTable.put(CmdType.PBOC_END,        new Cmd((byte) 0x7E, (byte) 0x45));
        cmdTable.put(CmdType.PARAM_DOWNLOAD,  new Cmd((byte) 0x7E, (byte) 0x46));
        
        cmdTable.put(CmdType.WRITE_KEY,       new Cmd((byte) 0x7E, (byte) 0x70));
        cmdTable.put(CmdType.CAL_MAC,         new Cmd((byte) 0x7E, (byte) 0x71));
        cmdTable.put(CmdType.GET_RANDOM,      new Cmd((byte) 0x7E, (byte) 0x72));
        cmdTable.put(CmdType.GET_PINBLOCK,    new Cmd((byte) 0x7E, (byte) 0x73));
        
        cmdTable.put(CmdType.CANCEL,          new Cmd((byte) 0x7E, (byte) 0x12));
        cmdTable.put(CmdType.SETCTLSSLIMITAMT,new Cmd((byte) 0x7E, (byte) 0x47));
    }
}
