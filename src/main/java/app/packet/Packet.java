package app.packet;

import app.bluetooth.codec.HexUtil;

/**
 * One frame of the card reader protocol: [0x02][flag][length (2)][command][sub-command]
 * [status, replies only][data length (2)][data][LRC][0x40]. The length counts the bytes from the
 * command through the data; the LRC is the XOR of the bytes from the length through the data.
 */
public class Packet {
    public byte header = 0x02;
    public byte flag;
    public byte[] lengthBytes = new byte[2];
    public byte cmd;
    public byte sub;
    public byte status;
    public byte[] dataLength = new byte[2];
    public byte[] data = new byte[1024];

    private int dataSize() {
        return (dataLength[0] & 0xff) << 8 | (dataLength[1] & 0xff);
    }

    /** The request frame (no status byte). */
    public byte[] toBytes() {
        int size = Math.min(dataSize(), data.length);
        byte[] frame = new byte[size + 10];
        frame[0] = header;
        frame[1] = flag;
        frame[2] = lengthBytes[0];
        frame[3] = lengthBytes[1];
        frame[4] = cmd;
        frame[5] = sub;
        frame[6] = dataLength[0];
        frame[7] = dataLength[1];
        System.arraycopy(data, 0, frame, 8, size);
        byte lrc = 0;
        for (int i = 2; i < size + 8; i++) {
            lrc ^= frame[i];
        }
        frame[size + 8] = lrc;
        frame[size + 9] = 0x40;
        return frame;
    }

    @Override
    public String toString() {
        int size = Math.min(dataSize(), data.length);
        return "cmd=" + HexUtil.bytesToHex(new byte[]{cmd, sub}) + " status=" + status + " data="
                + HexUtil.bytesToHex(data, 0, size);
    }
}
