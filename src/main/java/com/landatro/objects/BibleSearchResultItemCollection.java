/*
 * A typed list of BibleSearchResultItem objects backed by a Vector. A static builder reads a JSON
 * array whose entries may be bare items or {code, data} wrappers.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

public class BibleSearchResultItemCollection {

	protected Vector _data;
	
	public BibleSearchResultItemCollection() {
		_data = new Vector();
	}
	
	public BibleSearchResultItem elementAt(int location) {
		return (BibleSearchResultItem)_data.elementAt(location);
	}
	
	public int size() {
		return _data.size();
	}
	
	public void addElement(BibleSearchResultItem v) {
		_data.addElement(v);
	}
	
	public void clear() {
		_data.removeAllElements();
	}
	
	public void addAll(BibleSearchResultItemCollection v) {
		for (int i = 0, count = v.size(); i < count; i++) {
			addElement(v.elementAt(i));
		}
	}
	
	static public BibleSearchResultItemCollection unloadJSON(
		JSONArray items) throws LandaTroApiException {
		Throwable innerEx = null;
		try {
			BibleSearchResultItemCollection collection
				= ApiBase.getApiFactory().newBibleSearchResultItemCollection();
			for (int i = 0, count = items.length(); i < count; i++) {
				JSONObject item = items.getJSONObject(i);
				// An entry with a code member is a wrapper whose item sits in data; an entry
				// without one is the item itself, given an assumed code of 200. Entries that
				// ApiBase.isSuccess rejects are skipped silently.
				boolean nested = item.has("code");
				int code = 200;
				if (nested) {
					code = item.getInt("code");
				}
				if (ApiBase.isSuccess(code)) {
					BibleSearchResultItem resultItem
					= ApiBase.getApiFactory().newBibleSearchResultItem();
					resultItem.unloadJSON((nested ? item.getJSONObject("data") : item));
					collection.addElement(resultItem);
				}
			}
			return collection;
		} catch (Throwable t) {
			innerEx = t;
			throw new LandaTroApiException(
				"BibleSearchResultItemCollection.unloadJSON failed: "
				+ innerEx.getMessage(), innerEx);
		}
	}

}
