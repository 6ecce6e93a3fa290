package com.landatro.objects;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * One entry of the "errors" array of an API error body, e.g. {"key": "...", "error": "text"}.
 */
public class ApiError {
	protected String error;

	public ApiError(JSONObject json) throws JSONException {
		// Only "error" is read and "key" is ignored. A missing "error" throws JSONException.
		this.error = json.getString("error");
	}

	/**
	 * @return the text shown to the user
	 */
	public String getError() {
		return error;
	}
}
