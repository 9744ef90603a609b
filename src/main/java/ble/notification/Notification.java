package ble.notification;

/**
 * One phone notice as the reader's notification service sends it: event (0 added, 1 modified,
 * 2 removed), flags, category, the number of notices in that category, and its UID.
 */
public class Notification {
	public byte eventId;
	public byte flags;
	public byte categoryId;
	public byte categoryCount;
	public int uid;

	@Override
	public String toString() {
		return "eventId=" + eventId + ";flags=" + flags + ";categoryId=" + categoryId
				+ ";categoryCount=" + categoryCount + ";uid=" + uid;
	}
}
