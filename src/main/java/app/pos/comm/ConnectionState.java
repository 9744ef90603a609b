package app.pos.comm;

/**
 * The LingGang reader's serial link as PosBlueManager holds it: the current BlueComm, whether it
 * was connected when last looked at, and the last reply read on it.
 */
public class ConnectionState {
    public BlueComm blueComm = new BlueComm(null);
    public boolean connected;
    public byte[] response;
}
