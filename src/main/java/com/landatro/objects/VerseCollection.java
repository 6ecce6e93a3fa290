/*
 * Wraps a Vector of Verse objects behind typed accessors. elementAt casts each entry to Verse, so
 * entries are expected to arrive through addElement or unloadJSON. read and write persist the
 * whole Vector through the Serializer as a single value, replacing _data wholesale on read.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * An auto expanding array of verse objects
 */
public class VerseCollection implements Externalizable {
  protected Vector _data;
  
  public VerseCollection() {
    _data = new Vector();
  }
  
  public Verse elementAt(int location) {
    return (Verse)_data.elementAt(location);
  }
  
  public int size() {
    return _data.size();
  }
  
  public void addElement(Verse verse) {
    _data.addElement(verse);
  }
  
  public void removeElementAt(int index) {
    _data.removeElementAt(index);
  }
  
  public void clear() {
    _data.removeAllElements();
  }
  
  /**
   * Appends the other collection's verses in order. The same Verse references are stored, not
   * copies.
   */
  public void addAll(VerseCollection other) {
    for(int i = 0; i < other.size(); i++) {
      addElement(other.elementAt(i));
    }
  }

	public static VerseCollection unloadJSON(final JSONArray items) throws LandaTroApiException {
		Throwable innerEx = null;

		try {
      final VerseCollection collection = ApiBase.getApiFactory().newVerseCollection();

			for(int i = 0; i < items.length(); i++) {
        final JSONObject item = items.getJSONObject(i);
        // Each item is either a bare verse object or an envelope with "code" and "data". A bare
        // item is given code 200 and goes through the same isSuccess check. An envelope such as
        // {"code":404,"data":{...}} is parsed only if isSuccess accepts its code and is otherwise
        // skipped.
        final boolean nested = item.has("code");
        int code = nested? item.getInt("code") : 200;
        if(ApiBase.isSuccess(code)) {
          final Verse verse = ApiBase.getApiFactory().newVerse();
          verse.unloadJSON(nested? item.getJSONObject("data") : item);
          collection.addElement(verse);
        }
			}

      return collection;
		} catch(Throwable ex) {
			innerEx = ex;
		}
		
		// Any failure aborts the whole collection, whether a null array, a non-object element or a
		// bad verse, and no partial result is returned.
		throw new LandaTroApiException("VerseCollection.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

  public void read(DataInputStream stream) throws IOException {
      this._data = (Vector)Serializer.deserialize(stream);
  }

  public void write(DataOutputStream stream) throws IOException {
      Serializer.serialize(this._data, stream);
  }
}
