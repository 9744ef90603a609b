package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's CardInfo (renamed package, not served): a card read (its fields are filled by the reader managers that have them); the callers use
 * no member of it.
 */
public class CardInfo {
}
