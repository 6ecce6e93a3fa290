package com.landatro.apiextension.objects;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * The upgrade message for one language: a teaser for the alert, the body text and the download
 * link.
 */
public class J2MEUpgradeMessage {
	protected String teaser;
	protected String text;
	protected String link;

	/**
	 * All three keys are required. getString throws JSONException when one is missing, so a
	 * partial message is never returned.
	 */
	public static J2MEUpgradeMessage unloadJSON(JSONObject json) throws JSONException {
		J2MEUpgradeMessage message = new J2MEUpgradeMessage();
		message.teaser = json.getString("teaser");
		message.text = json.getString("text");
		message.link = json.getString("link");
		return message;
	}

	public String getTeaser() {
		return teaser;
	}

	public String getText() {
		return text;
	}

	public String getLink() {
		return link;
	}
}
