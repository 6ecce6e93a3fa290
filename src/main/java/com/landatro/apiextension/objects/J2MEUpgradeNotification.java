/*
 * Parses an upgrade notification from JSON into a table that maps language keys to parsed upgrade
 * messages, plus the version to upgrade to. Each key under "content" becomes a language entry, and
 * lookups that miss fall back to the "default" entry.
 */
package com.landatro.apiextension.objects;

import java.util.Enumeration;
import java.util.Hashtable;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class J2MEUpgradeNotification extends J2MENotification {
	String upgradeToVersion;
	Hashtable upgradeMessage = new Hashtable();
	
	protected J2MEUpgradeNotification() {
		setType("upgrade");
	}
	
	public static J2MEUpgradeNotification unloadJSON(JSONObject object) {
		J2MEUpgradeNotification result = new J2MEUpgradeNotification();
		
		// On a JSONException the stack trace is printed and the partly filled result is still
		// returned: messages added before the failure stay, and if the error happens during the
		// loop the version is never set and remains null.
		try {
			JSONObject content = object.getJSONObject("content");
			Enumeration keys = content.keys();
			while (keys.hasMoreElements()) {
				String keyName = (String) keys.nextElement();
				JSONObject message = content.getJSONObject(keyName);
				result.add(keyName, J2MEUpgradeMessage.unloadJSON(message));
			}
			
			result.setUpgradeToVersion(object.getString("upgradeversion"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public void add(String language, J2MEUpgradeMessage message) {
		upgradeMessage.put(language, message);
	}
	
	public J2MEUpgradeMessage get(String language) {
		J2MEUpgradeMessage message = (J2MEUpgradeMessage) upgradeMessage.get(language);
		
		// Hashtable.get gives null for an unknown key. For example, after add("en", m), get("fr")
		// returns the "default" entry, or null if no "default" was added.
		if (message == null) {
			message = (J2MEUpgradeMessage) upgradeMessage.get("default");
		}
		
		return message;
	}
	
	/**
	 * @return the upgradeToVersion
	 */
	public String getUpgradeToVersion() {
		return upgradeToVersion;
	}
	
	/**
	 * @param upgradeToVersion
	 *            the upgradeToVersion to set
	 */
	public void setUpgradeToVersion(String upgradeToVersion) {
		this.upgradeToVersion = upgradeToVersion;
	}
}
