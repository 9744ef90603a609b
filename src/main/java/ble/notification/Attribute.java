/*
 * One attribute: a byte id plus its own copy of the value bytes, with length taken from that copy.
 */
package ble.notification;

public class Attribute {
	public byte id;
	public byte[] value;
	public int length;

	public Attribute(byte id, byte[] value) {
		this.id = id;
		this.length = value.length;
		this.value = new byte[this.length];
		System.arraycopy(value, 0, this.value, 0, this.length);
	}

	@Override
	public String toString() {
		String info = "";
		info = info.concat("id=" + id + ";");
		info = info.concat("length=" + length + ";");
		// The bytes are decoded with the platform default charset.
		info = info.concat("attribute=" + new String(value));
		return info;
	}
}
