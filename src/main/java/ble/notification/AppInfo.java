/*
 * Holds one app's identifier and attribute list; subtitle, message and title are stored too, but
 * toString prints only identifier and attributes.
 */
package ble.notification;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {
	public String appIdentifier = null;
	public String subtitle;
	public String message;
	/**
	 * Created inline, so toString can iterate it without a null check.
	 */
	public List<Attribute> attributes = new ArrayList<Attribute>();
	public String title;

	@Override
	public String toString() {
		String info = "";
		info = info.concat("appIdentifier=" + appIdentifier + ";");
		info = info.concat("attributes=");
		for (Attribute attr : attributes) {
			info = info.concat("<" + attr.toString() + ">");
		}
		return info;
	}
}
