/*
 * Holds the static state and helpers shared by the API classes: the server base URLs, a
 * replaceable debug logger, the object factory, a locale setting, and routines that turn a
 * Hashtable of parameters into a query string or a UTF-8 POST body. Subclasses such as BibleApi
 * build a URL from URL_BASE plus buildQueryString, send it, and then use isSuccess and
 * buildReadException on the parsed reply. All of this state is static, so any setter call affects
 * every later request in the process.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.DebugHelper;
import com.landatro.util.StringHelper;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONObject;

public abstract class ApiBase {
	
	private static ApiFactory FACTORY = new DefaultApiFactory();
	/**
	 * No-op logger that getDebugHelper returns while DEBUG is null, so callers can log without
	 * checking for null.
	 */
	private static DebugHelper DEFAULT_DEBUG_HELPER = new DebugHelper() {
		public void logError(String text, Throwable ex) { }
		public void logDebug(String text) { }
		public void logWarn(String text) { }
	};
	private static DebugHelper DEBUG = null;
	protected static final String DEFAULT_API = "2.4";

	/**
	 * setServer rewrites both URLs but keeps the DEFAULT_API version path.
	 */
	protected static String URL_BASE = "http://api.landatro.com/" + DEFAULT_API;
	protected static String URL_BASE_SSL = "https://api.landatro.com/" + DEFAULT_API;
	
	public static void setServer(String server) {
		URL_BASE = "http://" + server + "/" + DEFAULT_API;
		URL_BASE_SSL = "https://" + server + "/" + DEFAULT_API;
	}
	
	public static void setDebugHelper(DebugHelper helper) {
		DEBUG = helper;
	}
	
	public static boolean isDebugHelperSet() {
		return DEBUG != null;
	}
	
	public static DebugHelper getDebugHelper() {
		if(DEBUG == null) {
			return DEFAULT_DEBUG_HELPER;
		}
		return DEBUG;
	}

	public static boolean isSuccess(int code) {
		return code >= 200 && code < 300;
	}
	
	/**
	 * Keys come out in Hashtable enumeration order, which is not fixed. A Vector value becomes
	 * repeated key[]= pairs, so {ids: [1, 2], q: "a"} may give "?ids[]=1&ids[]=2&q=a". An empty
	 * map gives "" rather than "?".
	 */
	public static String buildQueryString(Hashtable parts) {
		String qs = "?";
		
		boolean first = true;
		for (Enumeration keys = parts.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			Object part = parts.get(key);
			
			if(part instanceof Vector) {
				Vector strParts = (Vector)part;
				for(int i = 0; i < strParts.size(); i++) {
					if(!first || i > 0) {
						qs += "&";
					}
					qs += StringHelper.urlEncode(key) + "[]=" + StringHelper.urlEncode(strParts.elementAt(i).toString());
				}
			} else {
				if(!first) {
					qs += "&";
				}
				qs += StringHelper.urlEncode(key) + "=" + StringHelper.urlEncode(parts.get(key).toString());
			}
			first = false;
		}
		return qs.equals("?") ? "" : qs;
	}
	
	/**
	 * A missing or mistyped code or data field is wrapped into the exception, so the method
	 * returns an exception instead of throwing one.
	 */
	public static LandaTroApiException buildReadException(JSONObject response) {
		LandaTroApiException ex;
		try {
			int code = response.getInt("code");
			String data = response.getString("data");
			ex = new LandaTroApiException(code, data);
		} catch(Throwable t) {
			ex = new LandaTroApiException(t);
		}
		return ex;
	}
	
	protected static byte[] mapToPostData(Hashtable map) throws UnsupportedEncodingException {
    	if(map.size() == 0) { return new byte[0]; }
    	// substring(1) drops the leading "?" so the body reads "a=1&b=2". A map of empty Vectors
    	// gives the query string "", which is the body as it is.
    	String qs = buildQueryString(map);
    	return (qs.length() == 0 ? qs : qs.substring(1)).getBytes("UTF-8");
    }
	
	protected static String makePlusSeparatedString(Vector vector) {
		if(vector == null || vector.size() == 0) { return ""; }
		
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < vector.size(); i++) {
			sb.append((vector.elementAt(i)).toString() + "+");
		}
		// Removes the trailing "+": ["a", "b"] builds "a+b+" and returns "a+b".
		sb.setLength(sb.length() - 1);
		return sb.toString();
	}
	
	private static String locale = null;
	
	public static void setLocale(String country) {
		locale = country;
	}
	
	public static String getLocale() {
		return locale;
	}
	
	public static ApiFactory getApiFactory() {
		return FACTORY;
	}
	
	public static void setApiFactory(ApiFactory factory) {
		// Passing null installs a new default factory, so getApiFactory never returns null.
		if(factory == null) {
			factory = new DefaultApiFactory();
		}
		FACTORY = factory;
	}
}
