package com.landatro.utils;

import com.landatro.apiextension.objects.J2MENotification;
import com.landatro.apiextension.objects.J2MEUpgradeNotification;
import com.landatro.objects.Notification;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class NotificationsUtil {

	/**
	 * Returns null for invalid JSON or any notification that is not an "upgrade" with apiversion
	 * 1.
	 */
	public static J2MENotification notificationToJ2meNotification(
			Notification notification) {
		String content = notification.getContentText();
		J2MENotification result = null;
		try {
			JSONObject obj = new JSONObject(content);
			Object type = obj.get("type");
			// Written as "upgrade".equals(type) so a non-string type value does not throw.
			if ("upgrade".equals(type) && obj.getInt("apiversion") == 1) {
				result = J2MEUpgradeNotification.unloadJSON(obj);
			}
		} catch (JSONException e) {
			// if we get a JSONException here
			// the data we got from the Service is not valid
			e.printStackTrace();
		}

		return result;
	}

}
