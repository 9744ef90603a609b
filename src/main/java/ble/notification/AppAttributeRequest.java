/*
 * Pairs an app identifier with requested attributes, each an id and maximum length, and renders
 * them as one semicolon-separated text line.
 */
package ble.notification;

import java.util.ArrayList;
import java.util.List;

public class AppAttributeRequest {
	public String appIdentifier = null;
	public List<AttributeRequest> attributeIds = null;

	
	public AppAttributeRequest() {
		attributeIds = new ArrayList<AttributeRequest>();
	}
	@Override
	public String toString() {
		String info = "";
		info = info.concat("appIdentifier=" + appIdentifier + ";");
		info = info.concat("attributeIDs=");
		// Each request appears wrapped in angle brackets.
		for (AttributeRequest attrReq : attributeIds) {
			info = info.concat("<" + attrReq.toString() + ">");
		}
		return info;
	}
}
