package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's CardReadRequest (renamed package, not served): a card read request; the callers use
 * no member of it.
 */
public class CardReadRequest {
}
