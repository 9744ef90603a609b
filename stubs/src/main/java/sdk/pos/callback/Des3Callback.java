package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's Des3Callback (renamed package, not served): the result of one call (the SDK calls none of its members).
 */
public interface Des3Callback {

}
