/*
 * Keeps highlights in a Vector behind typed accessors, and builds such a list from a JSON object
 * whose highlights key holds an array of highlight objects, each one parsed by
 * Highlight.unloadJSON.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class HighlightCollection{
	protected Vector _data;

	public HighlightCollection() {
		_data = new Vector();
	}
	
	public Highlight elementAt(int location) {
		// The cast relies on addElement accepting only Highlight values.
		return (Highlight)_data.elementAt(location);
	}

	public int size() {
		return _data.size();
	}

	public void addElement(Highlight v) {
		_data.addElement(v);
	}

	public void clear() {
		_data.removeAllElements();
	}

	public void addAll(HighlightCollection v) {
		for (int i = 0; i < v.size(); i++) {
			this.addElement(v.elementAt(i));
		}
	}

	public void removeElement(Highlight h) {
		_data.removeElement(h);
	}

	public void removeElementAt(int index) {
		_data.removeElementAt(index);
	}

	public static HighlightCollection unloadJSON(JSONObject jhlc) throws JSONException{
		HighlightCollection emptyCollection = ApiBase.getApiFactory().newHighlightCollection();
		// A null input yields an empty collection, but a non-null object without a highlights key
		// throws JSONException from getJSONArray.
		if (jhlc == null)
			return emptyCollection;
		
		HighlightCollection collection = ApiBase.getApiFactory().newHighlightCollection();
		JSONArray items = jhlc.getJSONArray("highlights");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item;
			try {
				item = items.getJSONObject(i);
			} catch (JSONException x) {
				// An array entry that is not an object discards everything parsed so far and
				// returns the separate empty collection made at the start; errors inside
				// Highlight.unloadJSON propagate instead.
				return emptyCollection;
			}
			collection.addElement(Highlight.unloadJSON(item));
		}
		return collection;
	}
}
