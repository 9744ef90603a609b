/*
 * Empty interface: it declares no members, so implementing it costs nothing.
 */
package app.pay.password;

public interface PayMarker {

}
