package com.landatro.objects;

import com.landatro.exceptions.LandaTroApiException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * An item of a live event. Used as is for the plain text types (2 notes, 3 materials, 7 Q&A,
 * 8 prayer and unknown ids); subclasses parse the JSON text in data for the other types.
 */
public class LiveEventItem {
	protected int id;
	protected int typeId;
	protected String title;
	/**
	 * A string: JSON text for the subclass types, display text for the plain ones.
	 */
	protected String data;

	/**
	 * Reads id, type_id, title and data; subclasses call this first and then parse data.
	 */
	public void unloadJSON(JSONObject jitem) throws LandaTroApiException {
		// All four keys are required. A missing or mistyped one becomes a LandaTroApiException
		// that keeps the JSONException as its cause.
		try {
			this.id = jitem.getInt("id");
			this.typeId = jitem.getInt("type_id");
			this.title = jitem.getString("title");
			// data is read as a string even when it holds JSON, and subclasses parse it
			// afterwards.
			this.data = jitem.getString("data");
		} catch (JSONException t) {
			throw new LandaTroApiException(
					"LiveEventItem.unloadJSON failed: " + t.getMessage(), t);
		}
	}

	public int getId() {
		return id;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getTitle() {
		return title;
	}

	public String getData() {
		return data;
	}
}
