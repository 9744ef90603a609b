package sdk.pos.message;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's request message (renamed package, not served): a command
 * and its payload; the sequence number of the last frame sent is shared by all requests.
 */
public class RequestMessage {

    /** The last sequence number sent, -1 before the first. */
    public static int sequence = -1;

    public int cmd;
    public byte[] payload = new byte[0];

    public RequestMessage(int cmd) {
        this.cmd = cmd;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload == null ? new byte[0] : payload;
    }

    /** Appends to the payload. */
    public void addData(byte[] data) {
        if (data == null) {
            return;
        }
        byte[] joined = java.util.Arrays.copyOf(payload, payload.length + data.length);
        System.arraycopy(data, 0, joined, payload.length, data.length);
        payload = joined;
    }
}
