/*
 * Keeps one shared list of notifications, gives each a rising uid and a per-category count, and,
 * when a listener is set, sends an eight-byte record for each add and each matched remove. Both
 * paths cast the listener to BleServer.WriteCallback before sending, so any other listener type
 * fails there.
 */
package ble.notification;

import android.util.Log;

import app.util.AppUtils;

import ble.BleServer;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager {
	public static NotificationManager instance = null;
	public List<Notification> notifications = null;
	public List<AppInfo> appInfos = null;
	public int nextUid = 0;
	public Listener listener = null;
	public byte[] data = null;
	public List<String> appIdentifiers = new ArrayList<String>();
	
	public NotificationManager() {
		notifications = new ArrayList<Notification>();
		appInfos = new ArrayList<AppInfo>();
	}

	public static NotificationManager getInstance() {
		// Lazily created on the first call and reused afterwards.
		if (instance == null) {
			instance = new NotificationManager();
		}
		return instance;
	}

	/**
	 * Returns the first AppInfo whose identifier equals the argument, or null when none matches.
	 */
	public AppInfo findAppInfo( String appIdentifier ){
		if (appInfos == null) {
			return null;
		}
		for (AppInfo appInfo : appInfos) {
			if (appInfo.appIdentifier.equals(appIdentifier)) {
				return appInfo;
			}
		}
		return null;
	}
	
	public interface Listener {
	}

	public void addNotification(Notification notification) {
		// Counts same-category entries, then adds one: with two already in category 4,
		// categoryCount becomes 3.
		byte ct = 0;
		for (Notification not : notifications) {
			if (notification.categoryId == not.categoryId) {
				ct++;
			}
		}

		notification.categoryCount = ++ct;
		// Uids start at 0 and rise by one per add; removals never reuse them.
		notification.uid = nextUid++;
		notifications.add(notification);
		Log.i("addNotification", "notification:" + notification.toString());
		Log.i("addNotification", "size = " + notifications.size());
		byte eventid = notification.eventId;
		byte flagid = notification.flags;
		byte catid = notification.categoryId;
		byte catct = notification.categoryCount;
		int uidint = notification.uid;

		if (listener != null) {
			// Event ID, flags, category ID, category count, then the UID in bytes 4-7
			byte format[] = new byte[8];
			format[0] = eventid;
			format[1] = flagid;
			format[2] = catid;
			format[3] = catct;
			AppUtils.writeIntLE(uidint, format, 4, 4);
			Log.i("build", "format:" + AppUtils.bytesToSpacedHex(format));
			((BleServer.WriteCallback) listener).onSend(format);
		}
	}

	public void removeNotification(int uid) {
		for (Notification notification : notifications) {
			if (notification.uid == uid) {
				notifications.remove(notification);
				byte flagid = notification.flags;
				byte catid = notification.categoryId;
				byte catct = notification.categoryCount;
				int uidint = notification.uid;

				if (listener != null) {
					byte format[] = new byte[8];
					// The event byte is fixed at 2 for removal instead of the notification's own
					// event id.
					format[0] = (byte) 2;
					format[1] = flagid;
					format[2] = catid;
					format[3] = catct;
					AppUtils.writeIntLE(uidint, format, 4, 4);
					Log.i("build", "format:" + AppUtils.bytesToSpacedHex(format));
					((BleServer.WriteCallback) listener).onSend(format);
				}

				// Breaking right after the removal stops the loop before its iterator sees the
				// changed list.
				break;
			}
		}
	}
}
