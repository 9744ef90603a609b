/*
 * Collects the attributes returned for an app and describes them as text; the name field is stored
 * but not printed.
 */
package ble.notification;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AppAttributeResponse {
	public List<Attribute> attributes = null;
	public String name;

	public AppAttributeResponse() {
		attributes = new ArrayList<Attribute>();
	}

	@Override
	public String toString() {
		String info = "";
		// The command id printed is always the constant 1.
		info = info.concat("CommandID=" + AppUtils.describeCommandId((byte) 1)
				+ ";");
		info = info.concat("attributes=");
		for (Attribute attr : attributes) {
			info = info.concat("<" + attr.toString() + ">");
		}
		return info;
	}
}
