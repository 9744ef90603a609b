/*
 * Carries the attributes returned for one notification uid and formats them as text in the same
 * layout as the matching request class.
 */
package ble.notification;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationAttributeResponse {
	public int notificationUid;
	public List<Attribute> attributes = null;

	public NotificationAttributeResponse() {
		attributes = new ArrayList<Attribute>();
	}

	@Override
	public String toString() {
		String string = "";
		// Command id 0 is printed, the same constant the request class uses.
		string = string.concat("CommandID=" + AppUtils.describeCommandId((byte) 0)
				+ ";");
		string = string.concat("notificationUID=" + notificationUid + ";");
		string = string.concat("attributes=");
		for (Attribute attr : attributes) {
			string = string.concat("<" + attr.toString() + ">");
		}
		return string;
	}
}
