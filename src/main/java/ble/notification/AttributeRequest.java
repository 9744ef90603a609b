/*
 * Names one attribute by id and the maximum length asked for it.
 */
package ble.notification;

public class AttributeRequest {
	public byte id;
	public int maxLength;

	@Override
	public String toString() {
		String info = "";
		info = info.concat("id=" + id + ";");
		info = info.concat("maxLength=" + maxLength);
		return info;
	}
}
