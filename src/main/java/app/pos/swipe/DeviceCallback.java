/*
 * Marker interface in the swipe package that declares no methods.
 */
package app.pos.swipe;

public interface DeviceCallback {
}
