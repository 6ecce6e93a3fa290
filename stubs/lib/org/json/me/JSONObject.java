/*
 * Stand-in for org.json.me.JSONObject of the Java ME JSON library, written for this project.
 * Wraps an org.json.JSONObject and keeps the J2ME semantics the callers rely on: getString gives
 * the text of any value, optString gives "null" for a JSON null, keys() is an Enumeration, nested
 * values come back as org.json.me wrappers and errors are the checked JSONException.
 */
package org.json.me;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Has fewer members than the library's JSONObject, which also offers optInt, optBoolean and
 * optString with only a key.
 */
public class JSONObject {

	final org.json.JSONObject o;

	JSONObject(org.json.JSONObject o) {
		this.o = o;
	}

	public JSONObject() {
		this(new org.json.JSONObject());
	}

	public JSONObject(Hashtable map) {
		this(new org.json.JSONObject(map));
	}

	public JSONObject(String source) throws JSONException {
		try {
			this.o = new org.json.JSONObject(source);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	/** org.json's runtime errors (missing key, wrong type, bad text) as the checked J2ME exception. */
	static JSONException wrap(RuntimeException e) {
		return new JSONException(e.getMessage());
	}

	/** A nested org.json value as its J2ME form: wrappers for objects/arrays, Double for decimals. */
	static Object toMe(Object v) {
		if (v instanceof org.json.JSONObject) return new JSONObject((org.json.JSONObject) v);
		if (v instanceof org.json.JSONArray) return new JSONArray((org.json.JSONArray) v);
		if (v instanceof java.math.BigDecimal) return new Double(((Number) v).doubleValue());
		return v;
	}

	public Object get(String key) throws JSONException {
		try {
			return toMe(o.get(key));
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public String getString(String key) throws JSONException {
		return get(key).toString();
	}

	public int getInt(String key) throws JSONException {
		try {
			return o.getInt(key);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public long getLong(String key) throws JSONException {
		try {
			return o.getLong(key);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public boolean getBoolean(String key) throws JSONException {
		try {
			return o.getBoolean(key);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		try {
			return new JSONObject(o.getJSONObject(key));
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public JSONArray getJSONArray(String key) throws JSONException {
		try {
			return new JSONArray(o.getJSONArray(key));
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	public String optString(String key, String defaultValue) {
		Object v = o.opt(key);
		return v == null ? defaultValue : v.toString();
	}

	public JSONObject optJSONObject(String key) {
		org.json.JSONObject v = o.optJSONObject(key);
		return v == null ? null : new JSONObject(v);
	}

	public JSONArray optJSONArray(String key) {
		org.json.JSONArray v = o.optJSONArray(key);
		return v == null ? null : new JSONArray(v);
	}

	public boolean has(String key) {
		return o.has(key);
	}

	public boolean isNull(String key) {
		return o.isNull(key);
	}

	public Enumeration keys() {
		Vector keys = new Vector();
		for (Iterator i = o.keys(); i.hasNext();) keys.addElement(i.next());
		return keys.elements();
	}

	/** Null when the object has no keys. */
	public JSONArray names() {
		org.json.JSONArray v = o.names();
		return v == null ? null : new JSONArray(v);
	}

	public JSONObject put(String key, Object value) throws JSONException {
		if (value instanceof JSONObject) value = ((JSONObject) value).o;
		else if (value instanceof JSONArray) value = ((JSONArray) value).a;
		try {
			o.put(key, value);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
		return this;
	}

	public String toString() {
		return o.toString();
	}
}
