package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's IcCardData (renamed package, not served): the host's reply data to write back to a chip card; the callers use
 * no member of it.
 */
public class IcCardData {
}
