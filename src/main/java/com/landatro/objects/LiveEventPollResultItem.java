package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * The results of a poll item (data.event_item of /event_items/view_poll_results.json): one
 * PollResponse per answer. Not a LiveEventItem, whose unloadJSON is an instance method.
 */
public class LiveEventPollResultItem {
	protected Vector responses = new Vector();

	public LiveEventPollResultItem() {}

	/**
	 * Reads "poll_results": [{"response": "Yes", "percentage": 75.0}, ...].
	 */
	public static LiveEventPollResultItem unloadJSON(JSONObject json) throws JSONException {
		// The factory supplies both the item and each PollResponse, so a factory subclass can
		// replace either one.
		LiveEventPollResultItem item = ApiBase.getApiFactory().newLiveEventPollResultItem();
		JSONArray results = json.getJSONArray("poll_results");
		// An empty poll_results gives an item with no responses. A missing poll_results throws
		// JSONException.
		for (int i = 0; i < results.length(); i++) {
			JSONObject result = results.getJSONObject(i);
			PollResponse response = ApiBase.getApiFactory().newPollResponse();
			// "response" is required, and the whole parse fails if any answer lacks it.
			response.setResponse(result.getString("response"));
			// The percentage is in percent, not a fraction: 3 of 4 votes is 75.0, not 0.75.
			response.setPercentage(JsonHelper.getFloat(result, "percentage"));
			item.responses.addElement(response);
		}
		return item;
	}

	/**
	 * @return the PollResponse objects in server order
	 */
	public Vector getResponses() {
		// This is the Vector itself, not a copy, so changes by the caller change the item.
		return responses;
	}

	/**
	 * One answer of the poll and the share of votes it got, in percent.
	 */
	public static class PollResponse {
		protected String response;
		protected float percentage;

		public PollResponse() {}

		public String getResponse() {
			return response;
		}

		public void setResponse(String response) {
			this.response = response;
		}

		public float getPercentage() {
			return percentage;
		}

		public void setPercentage(float percentage) {
			this.percentage = percentage;
		}
	}
}
