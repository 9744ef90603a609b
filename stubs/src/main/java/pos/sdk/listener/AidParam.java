package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's AidParam (renamed package, not served): the result of one
 * call (the SDK calls none of its members).
 */
public interface AidParam {
}
