package com.pax.commonlib.dataformat;

/**
 * Stand-in for PAX commonlib's APDU (com.pax.commonlib, not served). A request packs as CLA INS P1
 * P2, a two-byte big-endian length and the data; a response is its data followed by the two status
 * bytes (0x9000 when the reader did it).
 */
public class Apdu {

    private byte cla;
    private byte ins;
    private byte p1;
    private byte p2;
    private byte[] reqData;
    private byte[] rspData;
    private short status;

    public Apdu() {
    }

    public Apdu(byte cla, byte ins) {
        this(cla, ins, (byte) 0, (byte) 0, null);
    }

    public Apdu(byte cla, byte ins, byte p1, byte p2, byte[] data) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.reqData = data;
    }

    public byte[] packReqBytes() {
        int length = reqData == null ? 0 : reqData.length;
        byte[] out = new byte[6 + length];
        out[0] = cla;
        out[1] = ins;
        out[2] = p1;
        out[3] = p2;
        out[4] = (byte) (length >> 8);
        out[5] = (byte) length;
        if (length > 0) {
            System.arraycopy(reqData, 0, out, 6, length);
        }
        return out;
    }

    /** Reads a response: the data (none when only the status came) and the status word. */
    public void setRspData(byte[] response) {
        if (response == null || response.length < 2) {
            rspData = null;
            status = 0;
            return;
        }
        int n = response.length - 2;
        status = (short) (((response[n] & 0xFF) << 8) | (response[n + 1] & 0xFF));
        if (n == 0) {
            rspData = null;
        } else {
            rspData = new byte[n];
            System.arraycopy(response, 0, rspData, 0, n);
        }
    }

    public byte[] getRspData() {
        return rspData;
    }

    public short getStatus() {
        return status;
    }
}
