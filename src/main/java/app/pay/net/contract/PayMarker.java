package app.pay.net.contract;

/**
 * Declares no methods and extends nothing, unlike the other contracts here.
 */
public interface PayMarker {
}
