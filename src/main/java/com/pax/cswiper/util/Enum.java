/*
 * Command kinds that Cmd.initCmdTable maps to byte pairs, with every value given an entry, plus
 * the firmware file kinds. The declaration order does not follow the INS codes: START_PBOC maps to
 * 0x43 and INPUT_PIN to 0x42.
 */
package com.pax.cswiper.util;

public class Enum {
    public enum CmdType {
        GET_DEVICE_INFO,
        FIRMWARE_UPDATE,
        WAITING_CARD,
        GET_TRACKINFO,
        START_PBOC,
        INPUT_PIN,
        PBOC_ONLINE_PROCESS,
        PBOC_END,
        PARAM_DOWNLOAD,
        WRITE_KEY,
        CAL_MAC,
        GET_RANDOM,
        GET_PINBLOCK,
        CANCEL,
        SETCTLSSLIMITAMT,
    }
    
    /**
     * The file to update
     */
    public enum FirmwareType {
        BIN,    //: *.bin
        PKG,    //: *.pkg
    }
}
