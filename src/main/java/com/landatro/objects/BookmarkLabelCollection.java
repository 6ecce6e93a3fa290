/*
 * A typed list of BookmarkLabel objects with a total from the reply. It is built from a JSON
 * object holding total and a labels array. A null argument, or any entry that is not an object,
 * yields an empty collection whose total is 0.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BookmarkLabelCollection {
	protected Vector mData = new Vector();
	protected int mTotal = 0;
	
	static public BookmarkLabelCollection fromJson(JSONObject data)
		throws JSONException {
		final BookmarkLabelCollection emptyCollection
			= ApiBase.getApiFactory().newBookmarkLabelCollection();
		if (data == null)
			return emptyCollection;
		BookmarkLabelCollection collection
			= ApiBase.getApiFactory().newBookmarkLabelCollection();
		// total is stored as reported and not checked against the labels parsed, so getTotal and
		// size can differ.
		collection.setTotal(data.getInt("total"));
		JSONArray items = data.getJSONArray("labels");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item;
			try {
				item = items.getJSONObject(i);
			} catch (JSONException e) {
				return emptyCollection;
			}
			collection.addElement(BookmarkLabel.fromJson(item));
		}
		return collection;
	}
	
	public void setTotal(int total) {
		this.mTotal = total;
	}
	
	public int getTotal() {
		return this.mTotal;
	}
	
	public BookmarkLabel elementAt(int location) {
		return (BookmarkLabel)mData.elementAt(location);
	}
	
	public int size() {
		return mData.size();
	}
	
	public void addElement(BookmarkLabel v) {
		mData.addElement(v);
	}
	
	public void addAll(BookmarkLabelCollection v) {
		for (int i = 0, s = v.size(); i < s; i++) {
			addElement(v.elementAt(i));
		}
	}
	
	public void removeElementAt(int index) {
		// Later labels shift down by one, and mTotal is left unchanged.
		mData.removeElementAt(index);
	}
	
	public void clear() {
		this.mData.removeAllElements();
	}
}
