/*
 * Posts poll, Q&A and prayer responses for an event item and fetches poll results, each by the
 * same steps: build a Hashtable of parameters, send it over the caller's ApiConnection, check HTTP
 * success with assertSuccess, then read the integer code in the JSON "response" object. A
 * LandaTroApiException passes through unchanged and any other Throwable is wrapped in one. A
 * non-success code becomes buildReadException(parsed), except in createPollResponse, which returns
 * false instead.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.LiveEventPollResultItem;

import java.util.Hashtable;

import org.json.me.JSONObject;

public class EventItemsApi extends ApiBase {

	public static boolean createPollResponse(final ApiConnection conn, final int id, final String uniqueId, final String pollResponse) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		// Built outside the try, so a null uniqueId or pollResponse makes Hashtable.put throw a
		// NullPointerException that is not wrapped in LandaTroApiException.
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				put("event_item_id", Integer.toString(id));
				put("user_identifier", uniqueId);
				put("response", pollResponse);
			}
		};
		
		final String url = URL_BASE
			+ "/event_items/create_poll_response.json";
				
		try {
			// The first character of the built query string is dropped and the rest is sent as the
			// POST body, encoded with the platform default charset.
			final String data = buildQueryString(map).substring(1);

			final ApiConnection.ApiResponse response = conn.makePostRequest(url, data.getBytes());
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			// A non-success code returns false here rather than throwing, unlike the other create
			// methods.
			return isSuccess(code);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		// Reached only from the catch blocks, since every path through the try either returns or
		// throws.
		throw innerEx;
	}
	
	public static boolean createQAResponse(final ApiConnection conn, final int id, final String uniqueId, final String response) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				put("event_item_id", Integer.toString(id));
				put("user_identifier", uniqueId);
				put("response", response);
			}
		};
		
		final String url = URL_BASE
			+ "/event_items/create_qa_response.json";
				
		try {
			final String data = buildQueryString(map).substring(1);

			final ApiConnection.ApiResponse httpResponse = conn.makePostRequest(url, data.getBytes());
			httpResponse.assertSuccess();
			final JSONObject parsed = new JSONObject(httpResponse.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			// A non-success code builds an exception from the parsed response, which then falls
			// through to the throw below.
			if (isSuccess(code))
				return true;
			else
				innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}
		
	public static boolean createPrayerResponse(final ApiConnection conn, final int id, final String name, final String contactInfo, final String prayer) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				put("event_item_id", Integer.toString(id));
				// Name and contact info are optional and are left out of the request when null,
				// because Hashtable rejects null values; prayer has no such guard.
				if (name != null)
					put("name", name);
				if (contactInfo != null)
					put("contact_info", contactInfo);
				put("prayer", prayer);
			}
		};
		
		final String url = URL_BASE
			+ "/event_items/create_prayer_response.json";
				
		try {
			final String data = buildQueryString(map).substring(1);

			final ApiConnection.ApiResponse httpResponse = conn.makePostRequest(url, data.getBytes());
			httpResponse.assertSuccess();
			final JSONObject parsed = new JSONObject(httpResponse.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code))
				return true;
			else
				innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}

	public static LiveEventPollResultItem viewPollResults(final ApiConnection conn, final int id) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			
			{
				put("event_item_id", Integer.toString(id));
			}
		};
		
		// For this GET the query string is appended whole, without the substring(1) used for the
		// POST bodies.
		final String url = URL_BASE
			+ "/event_items/view_poll_results.json"
			+ buildQueryString(map);
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				// The poll result sits under data.event_item, and
				// LiveEventPollResultItem.unloadJSON turns it into the returned object.
				final JSONObject obj = parsed.getJSONObject("data").getJSONObject("event_item");
				return LiveEventPollResultItem.unloadJSON(obj);
			}
			else
				innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}
}
