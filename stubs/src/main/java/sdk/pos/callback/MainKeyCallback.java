package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's MainKeyCallback (renamed package, not served): the result of one call (the SDK calls none of its members).
 */
public interface MainKeyCallback {

}
