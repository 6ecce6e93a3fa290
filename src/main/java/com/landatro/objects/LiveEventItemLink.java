/*
 * Parses a link item, which LiveEventItemCollection creates for type ids 4, 5 and 9. Once the base
 * fields are loaded, it reads url and description from the JSON text in the inherited data field.
 */
package com.landatro.objects;

import com.landatro.exceptions.LandaTroApiException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemLink extends LiveEventItem {

	protected String url;
	protected String description;

	@Override
	public void unloadJSON(JSONObject jitem) throws LandaTroApiException {
		super.unloadJSON(jitem);
		try {

			JSONObject jdata = new JSONObject(this.data);
			this.url = jdata.getString("url");
			this.description = jdata.getString("description");
		} catch (JSONException t) {
			throw new LandaTroApiException(
					"LiveEventItem.unloadJSON failed: " + t.getMessage(), t);
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
