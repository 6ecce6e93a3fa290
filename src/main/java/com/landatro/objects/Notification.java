package com.landatro.objects;

import com.landatro.ApiBase;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * A notification from /notifications/items.json (not the toast views.core.Notification). Its
 * content text is itself JSON, read by NotificationsUtil.
 */
public class Notification {
	protected String contentText;

	public Notification() {}

	public static Notification unloadJSON(JSONObject json) throws JSONException {
		Notification notification = ApiBase.getApiFactory().newNotification();
		// content_text is required and kept as raw text. Parsing its JSON is left to
		// NotificationsUtil.
		notification.contentText = json.getString("content_text");
		return notification;
	}

	public String getContentText() {
		return contentText;
	}
}
