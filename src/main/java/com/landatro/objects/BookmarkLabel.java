package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * One bookmark label and the number of bookmarks carrying it.
 */
public class BookmarkLabel {
	protected String label;
	protected int total;

	public BookmarkLabel() {}

	/**
	 * Reads an item of data.labels: {"label": "...", "total": n}; a missing total gives 0.
	 */
	static public BookmarkLabel fromJson(JSONObject json) throws JSONException {
		// The factory decides the concrete class, so a factory subclass can return its own label
		// type.
		BookmarkLabel label = ApiBase.getApiFactory().newBookmarkLabel();
		// "label" is required, and getString throws when it is missing. A missing total only gives
		// 0.
		label.setLabel(json.getString("label"));
		label.setTotal(JsonHelper.getInt(json, "total"));
		return label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
