/*
 * Fetches one live event by id with a GET request and converts the response's data object through
 * LiveEvent.unloadJSON, throwing LandaTroApiException on a failed request, a parse error or a
 * non-success code.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.LiveEvent;

import java.util.Hashtable;

import org.json.me.JSONObject;

public class EventsApi extends ApiBase {

	public static LiveEvent view(final ApiConnection conn, final int id) throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				// An id of zero or below leaves the map empty, so no id parameter is sent.
				if (id > 0)
					put("id", Integer.toString(id));
			}
		};
		
		final String url = URL_BASE
			+ "/events/view.json"
			+ buildQueryString(map);
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				final JSONObject data = parsed.getJSONObject("data");
				// The whole data object, not a nested key, is handed to LiveEvent.unloadJSON.
				return LiveEvent.unloadJSON(data);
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
