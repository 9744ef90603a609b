package app.pos.util;

/**
 * Builds a LingGang reader command frame: [head][length hi][length lo][command][operation][data]
 * [tail][LRC], where length counts command, operation and data, and LRC is the XOR of the bytes
 * from the length through the data (the check PosBlueManager makes on a reply).
 */
public class FrameBuilder {

    public static byte[] build(char head, char command, char operation, byte[] data, char tail) {
        int dataLength = data == null ? 0 : data.length;
        int length = dataLength + 2;
        byte[] frame = new byte[length + 5];
        frame[0] = (byte) head;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        frame[3] = (byte) command;
        frame[4] = (byte) operation;
        if (dataLength > 0) {
            System.arraycopy(data, 0, frame, 5, dataLength);
        }
        frame[frame.length - 2] = (byte) tail;
        byte lrc = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            lrc ^= frame[i];
        }
        frame[frame.length - 1] = lrc;
        return frame;
    }
}
