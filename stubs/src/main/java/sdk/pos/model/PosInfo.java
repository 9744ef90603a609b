package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's PosInfo (renamed package, not served): the reader's information as the MPOS manager reports it; the callers use
 * no member of it.
 */
public class PosInfo {
}
