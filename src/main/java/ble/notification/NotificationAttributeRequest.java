/*
 * Lists attribute requests, each an id and maximum length, for one notification uid, and formats
 * them as a semicolon-separated line that starts with the command id.
 */
package ble.notification;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationAttributeRequest {
	public int notificationUid;
	public List<AttributeRequest> attributeIds = null;

	public NotificationAttributeRequest() {
		attributeIds = new ArrayList<AttributeRequest>();
	}

	@Override
	public String toString() {
		String string = "";
		// The command id passed is the constant 0.
		string = string.concat("CommandID=" + AppUtils.describeCommandId((byte) 0)
				+ ";");
		string = string.concat("notificationUID=" + notificationUid + ";");
		string = string.concat("attributeIDs=");
		for (AttributeRequest attrReq : attributeIds) {
			string = string.concat("<" + attrReq.toString() + ">");
		}

		return string;
	}
}
