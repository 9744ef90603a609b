/*
 * Pairs a notification uid with an action id and prints them as text.
 */
package ble.notification;

public class NotificationAction {
	public int notificationUid;
	public byte actionId;

	@Override
	public String toString() {
		String string = "";
		string = string.concat("notificationUID=" + notificationUid + ";");
		string = string.concat("actionID=");
		// Id 0 prints Positive and 1 prints Negative; any other id leaves actionID= empty.
		switch (actionId) {
		case 0:
			string = string.concat("Positive");
			break;
		case 1:
			string = string.concat("Negative");
			break;
		default:
			break;
		}
		return string;
	}
}
