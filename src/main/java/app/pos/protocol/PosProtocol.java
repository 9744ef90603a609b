package app.pos.protocol;

/**
 * The LingGang reader's framing as PosBlueManager speaks it: STX and ETX around each frame and the
 * reply status "00" for success.
 */
public class PosProtocol {
    public final char frameStart = '\u0002';
    public final char frameEnd = '\u0003';
    public final String successStatus = "00";
}
