/*
 * Reads typed values from org.json.me objects, giving a default instead of failing when a key is
 * absent or JSON null. Each one-argument-short overload delegates with a fixed default: "", 0,
 * false or null. Scalar readers also treat an empty string as absent. Beyond those readers, the
 * class resolves a localized string against the locale from ApiBase and converts between
 * JSONObject and Hashtable, and from JSONArray to Vector.
 */
package com.landatro.util;

import com.landatro.ApiBase;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class JsonHelper {
	
    public static String getString(JSONObject json, String key) throws JSONException {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) throws JSONException
    {
        // A key that is missing and a key holding JSON null both yield the default; an empty
        // string is returned as is.
        if (!json.has(key) || json.isNull(key)) return defaultValue;
        return json.getString(key);
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        return getInt(json, key, 0);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) throws JSONException
    {
        // An empty string counts as absent here, so "" gives the default rather than a parse error
        // from getInt.
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;
        return json.getInt(key);
    }

    public static long getLong(JSONObject json, String key) throws JSONException {
        return getLong(json, key, 0);
    }

    public static long getLong(JSONObject json, String key, long defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;
        return json.getLong(key);
    }

    public static float getFloat(JSONObject json, String key) throws JSONException {
        return getFloat(json, key, 0);
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;
        // The value is read as text and parsed, so "2.5" gives 2.5f.
        return Float.parseFloat(json.getString(key));
    }

    public static Date getIsoDateTime(JSONObject json, String key) throws JSONException {
        return getIsoDateTime(json, key, null);
    }

    public static Date getIsoDateTime(JSONObject json, String key, Date defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;
        // The result of DateParser.parseISO goes to the Date(long) constructor, so it is taken as
        // milliseconds since the epoch.
        return new Date(DateParser.parseISO(json.getString(key)));
    }

    public static Date getDate(JSONObject json, String key) throws JSONException
    {
        return getDate(json, key, null);
    }

    public static Date getDate(JSONObject json, String key, Date defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;

        String date = json.getString(key);
        // Fixed positions are used: characters 0 to 3 hold the year, 5 to 6 the month and 8 to 9
        // the day, and the separators at 4 and 7 are not checked. A string shorter than ten
        // characters throws from substring.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));


        // Calendar.getInstance starts from the current time in the default zone, which is why
        // every field down to the millisecond is overwritten below.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so a text month of "03" is stored as 2.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        // HOUR_OF_DAY, so the date is local midnight whatever the time now.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException
    {
        return getBoolean(json, key, false);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key) || json.getString(key).equals(""))
            return defaultValue;

        // After lowercasing, only "t", "true" and "1" are true, so "TRUE" is true while "yes" or
        // "0" is false.
        String val = json.getString(key).toLowerCase();
        return (val.equals("t") || val.equals("true") || val.equals("1")) ? true : false;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException
    {
        return getJSONObject(json, key, null);
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) throws JSONException
    {
        // Unlike the scalar readers, there is no empty-string check here; a non-object value makes
        // getJSONObject throw.
        if (!json.has(key) || json.isNull(key))
            return defaultValue;

        return json.getJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) throws JSONException
    {
        return getJSONArray(json, key, null);
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key))
            return defaultValue;

        return json.getJSONArray(key);
    }

    public static String[] getStringArray(JSONObject json, String key) throws JSONException
    {
        return getStringArray(json, key, null);
    }

    public static String[] getStringArray(JSONObject json, String key, String[] defaultValue) throws JSONException
    {
        if (!json.has(key) || json.isNull(key))
            return defaultValue;

        JSONArray jsonArray = json.getJSONArray(key);

        // Each element is read through getString, so the result has the same length as the JSON
        // array.
        String[] stringArray = new String[jsonArray.length()];
        for (int i=0; i < stringArray.length; i++)
        {
            stringArray[i] = jsonArray.getString(i);
        }

        return stringArray;
    }

    public static String getLocaleString(JSONObject json, String key) throws JSONException
    {
        // isNull is also true for a missing key, so both cases return null; otherwise the value
        // must be an object keyed by locale.
        if (json.isNull(key))
            return null;

        JSONObject values = json.getJSONObject(key);
        String locale = ApiBase.getLocale();

        String selection = "default";

        // Lookup goes from the exact locale to its first two characters to "default": for "en_US",
        // the keys tried are "en_US", then "en", then "default". getString throws if the chosen
        // key is absent.
        if (locale != null)
        {
            if (values.has(locale))
                selection = locale;
            else if (locale.length() > 2)
            {
                String lang = locale.substring(0, 2);
                if (values.has(lang))
                    selection = lang;
            }
        }

        return values.getString(selection);
    }

    public static Hashtable toHashtable(JSONObject json) throws JSONException
    {
        Hashtable map = new Hashtable();

        // A null object gives an empty table rather than null.
        if (json != null)
        {
            for(Enumeration e=json.keys(); e.hasMoreElements();){
                String key = (String)e.nextElement();
                Object value = json.get(key);
                map.put(key, value);
            }
        }

        return map;
    }

    public static JSONObject fromHashtable(Hashtable map) throws JSONException
    {
        JSONObject json = new JSONObject();

        if (map != null && map.size() > 0)
        {
            for(Enumeration e=map.keys(); e.hasMoreElements();){
                // Each key is cast to String, so a non-String key throws ClassCastException.
                String key = (String)e.nextElement();
                Object value = map.get(key);
                json.put(key, value);
            }
        }

        return json;
    }

	public static Vector toVector(JSONArray data) throws JSONException {
		Vector result = new Vector();
		for (int i = 0; i < data.length(); i++) {
			// Null entries are skipped and the rest are stored as their toString text, so [5,
			// null, "a"] becomes a two-element vector of "5" and "a".
			if (!data.isNull(i)) result.addElement(data.get(i).toString());
		}
		
		return result;
	}
}
