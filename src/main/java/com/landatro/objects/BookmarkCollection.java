/*
 * A Vector of Bookmark objects that also carries a total from the reply. It is built from a JSON
 * object holding total and a bookmarks array, and it has its own stream format.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BookmarkCollection
	extends Vector
	implements Externalizable {
	
	protected int total = 0;
	
	static public BookmarkCollection unloadJSON(JSONObject data)
		throws JSONException {
		// This separate empty instance is returned by both early exits below, leaving the partly
		// filled one unused.
		final BookmarkCollection emptyCollection
			= ApiBase.getApiFactory().newBookmarkCollection();
		if (data == null)
			return emptyCollection;
		BookmarkCollection collection = ApiBase.getApiFactory().newBookmarkCollection();
		collection.total = data.getInt("total");
		JSONArray items = data.getJSONArray("bookmarks");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item;
			try {
				item = items.getJSONObject(i);
			} catch (JSONException e) {
				// If any entry is not a JSON object, the call returns the empty collection with
				// total 0 and drops bookmarks already parsed; a null data argument gives the same
				// result.
				return emptyCollection;
			}
			collection.addElement(Bookmark.unloadJSON(item));
		}
		return collection;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public int getTotal() {
		return this.total;
	}

	@SuppressWarnings("unchecked")
	public void write(DataOutputStream out)
		throws IOException {
		int size = size();
		// The layout is element count, total, then each bookmark. read consumes them in that order
		// and appends, so reading into a non-empty instance keeps its old elements.
		out.writeInt(size);
        out.writeInt(this.total);
    	for (int i = 0; i < size; i++) {
    		Serializer.serialize(elementAt(i), out);
    	}
	}

	@SuppressWarnings("unchecked")
	public void read(DataInputStream in)
		throws IOException {
		 int size = in.readInt();
         total = in.readInt();
         for (int i = 0; i < size; i++) {
             Object value = Serializer.deserialize(in);
             addElement(value);
         }
    }
}
