/*
 * Wraps a Vector of Chapter objects with typed access, and builds one from a JSON array by parsing
 * each element through Chapter.unloadJSON.
 */
package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.util.DebugHelper;

import java.util.Vector;

import org.json.me.JSONArray;

public class ChapterCollection {

	protected Vector _data = new Vector();
	
	public Chapter elementAt(int location) {
		return (Chapter)_data.elementAt(location);
	}
	
	public int size() {
		return _data.size();
	}
	
	public void addElement(Chapter v) {
		_data.addElement(v);
	}

	public void addAll(ChapterCollection v) {
		for(int i = 0; i < v.size(); i++) {
			addElement(v.elementAt(i));
		}
	}

	/**
	 * Parsing stops at the first element that fails; the error is logged and the chapters read so
	 * far are still returned, so callers get a partial or empty collection instead of an
	 * exception.
	 */
	public static ChapterCollection unloadJSON(JSONArray json) {
		DebugHelper log = ApiBase.getDebugHelper();
		ChapterCollection obj = ApiBase.getApiFactory().newChapterCollection();

		try 
		{
			for(int i = 0; i < json.length(); i++) {
				Chapter c = Chapter.unloadJSON(json.getJSONObject(i));
				obj.addElement(c);
			}
		}
		catch(Exception e) {
			log.logError("couldn't unload chapter", e);
		}
		
		return obj;
	}

	
	/** Set the version code for all chapters in this collection.  This is not a network call and no round trip is made. */
	public void setVersionCode(String version) {		
		for(int i = 0; i < _data.size(); i++) {
			Chapter c = elementAt(i);
			c.setVersionCode(version);
		}

	}
}
