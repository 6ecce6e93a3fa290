/*
 * Stand-in for org.json.me.JSONArray of the Java ME JSON library, written for this project.
 * Wraps an org.json.JSONArray with the J2ME semantics described in JSONObject.
 */
package org.json.me;

public class JSONArray {

	final org.json.JSONArray a;

	/**
	 * Package-private: unlike the library's JSONArray, this stub has no public constructor.
	 */
	JSONArray(org.json.JSONArray a) {
		this.a = a;
	}

	public Object get(int index) throws JSONException {
		try {
			return JSONObject.toMe(a.get(index));
		} catch (RuntimeException e) {
			throw JSONObject.wrap(e);
		}
	}

	public String getString(int index) throws JSONException {
		return get(index).toString();
	}

	public int getInt(int index) throws JSONException {
		try {
			return a.getInt(index);
		} catch (RuntimeException e) {
			throw JSONObject.wrap(e);
		}
	}

	public long getLong(int index) throws JSONException {
		try {
			return a.getLong(index);
		} catch (RuntimeException e) {
			throw JSONObject.wrap(e);
		}
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(a.getJSONObject(index));
		} catch (RuntimeException e) {
			throw JSONObject.wrap(e);
		}
	}

	public boolean isNull(int index) {
		return a.isNull(index);
	}

	public int length() {
		return a.length();
	}

	public String toString() {
		return a.toString();
	}
}
