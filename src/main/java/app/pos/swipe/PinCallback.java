package app.pos.swipe;

/**
 * Empty interface, so implementers need provide no methods.
 */
public interface PinCallback {
}
