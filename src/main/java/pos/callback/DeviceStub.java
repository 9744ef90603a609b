/*
 * Empty class that declares no members and holds no state.
 */
package pos.callback;

public class DeviceStub {
}
