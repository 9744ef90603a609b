package pos.sdk.model;

/**
 * Stand-in for the MF (Mofang) POS SDK's CardInfo (renamed package, not served) (the SDK reads none of its members).
 */
public class CardInfo {
}
