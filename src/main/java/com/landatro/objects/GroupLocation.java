package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Where the group of a live event meets; only the city is shown.
 */
public class GroupLocation {
	protected String city;

	public GroupLocation() {}

	public static GroupLocation unloadJSON(JSONObject json) throws JSONException {
		// The factory decides the concrete class. city is set directly because there is no setter.
		GroupLocation location = ApiBase.getApiFactory().newGroupLocation();
		location.city = JsonHelper.getString(json, "city");
		return location;
	}

	public String getCity() {
		return city;
	}
}
