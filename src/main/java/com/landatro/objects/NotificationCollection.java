/*
 * Stores Notification objects in a Vector and builds the collection from the JSON object's
 * "notifications" array, unloading each item in order. A JSONException at any point is logged and
 * produces a new empty collection rather than a partial one.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class NotificationCollection {
	
	protected Vector mNotifications;
	
	public NotificationCollection() {
		mNotifications = new Vector();
	}
	
	public void addElement(Notification obj) {
		mNotifications.addElement(obj);
	}
	
	public Notification elementAt(int index) {
		return (Notification)mNotifications.elementAt(index);
	}
	
	public int size() {
		return mNotifications.size();
	}
	
	public static NotificationCollection unloadJSON(JSONObject data) {
		
		try {
			// create the new collection
			NotificationCollection collection = ApiBase.getApiFactory().newNotificationCollection();
			
			// loop through the notifications and add each one to the collection
			JSONArray array = data.getJSONArray("notifications");		
			for (int ii = 0; ii < array.length(); ii++) {
				
				JSONObject obj = array.getJSONObject(ii);
				collection.addElement(Notification.unloadJSON(obj));
							
			}
			
			return collection;
		}
		catch (JSONException e) {
			ApiBase.getDebugHelper().logError("NotificationCollection.unloadJSON failed", e);
		}
		
		// Reached only after a logged JSONException, so any items added before the failure are
		// dropped along with the partly filled collection.
		return ApiBase.getApiFactory().newNotificationCollection();
	}

	public void removeElement(Notification obj) {
		mNotifications.removeElement(obj);
	}
	
}
