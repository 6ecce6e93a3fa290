/*
 * Parses a share item (type id 11), reading a prefilled message, a message to append and a user
 * message length limit from the JSON text in the inherited data field.
 */
package com.landatro.objects;

import com.landatro.exceptions.LandaTroApiException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemShare extends LiveEventItem {

	protected String prefilledMessage;
	protected String appendMessage;
	/**
	 * Copied from max_user_message_length; nothing in this class checks a message against it.
	 */
	protected int maxUserMessageLength;

	@Override
	public void unloadJSON(JSONObject jitem) throws LandaTroApiException {
		super.unloadJSON(jitem);
		try {
			JSONObject jdata = new JSONObject(this.data);
			this.prefilledMessage = jdata.getString("prefilled_message");
			this.appendMessage = jdata.getString("append_message");
			// The length limit is required like the two strings; a missing key fails the whole
			// item through the catch below.
			this.maxUserMessageLength = jdata.getInt("max_user_message_length");
		} catch (JSONException t) {
			throw new LandaTroApiException(
					"LiveEventItem.unloadJSON failed: " + t.getMessage(), t);
		}
	}

	public String getPrefilledMessage() {
		return prefilledMessage;
	}

	public void setPrefilledMessage(String prefilledMessage) {
		this.prefilledMessage = prefilledMessage;
	}

	public String getAppendMessage() {
		return appendMessage;
	}

	public void setAppendMessage(String appendMessage) {
		this.appendMessage = appendMessage;
	}

	public int getMaxUserMessageLength() {
		return maxUserMessageLength;
	}

	public void setMaxUserMessageLength(int maxUserMessageLength) {
		this.maxUserMessageLength = maxUserMessageLength;
	}

}
