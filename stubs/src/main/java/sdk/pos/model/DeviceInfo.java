package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's DeviceInfo (renamed package, not served): the reader's information; the callers use
 * no member of it.
 */
public class DeviceInfo {
}
