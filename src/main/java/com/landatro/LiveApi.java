/*
 * Searches for events either by a location string or by latitude and longitude, with both public
 * overloads funnelling into one private search that sends a GET and converts the data.events array
 * through LiveEventCollection.unloadJSON.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.LiveEventCollection;

import java.util.Hashtable;

import org.json.me.JSONObject;

public class LiveApi extends ApiBase {

	public static LiveEventCollection search(final ApiConnection conn, final String location) throws LandaTroApiException {
		return search(conn, location, null, null);
	}
	
	public static LiveEventCollection search(final ApiConnection conn, final double latitude, final double longitude) throws LandaTroApiException {
		return search(conn, null, new Double(latitude), new Double(longitude));
	}
	
	/**
	 * The form of search the caller did not use is passed as null, so only the given parameters
	 * reach the map.
	 */
	private static LiveEventCollection search(final ApiConnection conn, final String location, final Double latitude, final Double longitude) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;

			{
				if (location != null)
					put("location", location);
				// Coordinates are stored as Double objects, not strings, leaving their text form
				// to buildQueryString.
				if (latitude != null)
					put("geo_latitude", latitude);
				if (longitude != null)
					put("geo_longitude", longitude);
				// live and published are sent as true on every search, whichever overload was
				// called.
				put("live", "true");
				put("published", "true");
			}
		};
		
		final String url = URL_BASE
			+ "/live/search.json"
			+ buildQueryString(map);
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				final JSONObject data = parsed.getJSONObject("data");
				return LiveEventCollection.unloadJSON(data.getJSONArray("events"));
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
