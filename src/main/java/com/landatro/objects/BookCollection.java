/*
 * Keeps the books of one version in three views: insertion order, alphabetical order by display
 * name, and a lookup table keyed by lowercase abbreviation. add updates all three at once.
 * unloadResponse fills a factory-built collection from an API reply. read and write persist each
 * view separately.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.CollectionHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BookCollection
implements Externalizable {

	
	protected Vector _books = new Vector();
	protected Vector _booksAlpha = new Vector();
	protected Hashtable _booksByAbbrev = new Hashtable();
	
	public BookCollection() {
		
	}
	
	public void add(Book b) {
		_books.addElement(b);
		// A second book with the same abbreviation, ignoring case, replaces the first in the
		// lookup table but still appears in both lists, so size() counts it twice.
		_booksByAbbrev.put(b.getAbbreviation().toLowerCase(), b);
		addAlpha(b);
	}
	
	private void addAlpha(Book newBook) {
		// Insertion sort places the new book before the first book whose name compares greater.
		// String.compareTo is case-sensitive, so "Z..." sorts before "a...", and equal names keep
		// their arrival order. Adding n books costs up to about n squared comparisons.
		for (int i = 0; i < _booksAlpha.size(); i++) {
			Book book = (Book)_booksAlpha.elementAt(i);
			if (book.getHuman().compareTo(newBook.getHuman()) > 0) {
				_booksAlpha.insertElementAt(newBook, i);
				return;
			}
		}
		_booksAlpha.addElement(newBook);
	}
	
	public boolean containsKey(String abbreviation) {
		// Throws NullPointerException for a null abbreviation, whereas get returns null for one.
		return _booksByAbbrev.containsKey(abbreviation.toLowerCase());
	}
	
	public Vector getOrdered() {
		return CollectionHelper.clone(_books);
	}
	
	public Vector getAlphabetical() {
		return CollectionHelper.clone(_booksAlpha);
	}
	
	public Book get(String abbreviation) {
		if (abbreviation == null)
			return null;
		return (Book)_booksByAbbrev.get(abbreviation.toLowerCase());
	}
	
	public int size() {
		return _books.size();
	}
	
	static public BookCollection unloadResponse(String response) throws JSONException, LandaTroApiException
	{
		LandaTroApiException innerEx = null;

		BookCollection collection = ApiBase.getApiFactory().newBookCollection();
		try {
			JSONObject result = new JSONObject(response);
			JSONObject jresponse = result.getJSONObject("response");
	
			int code = jresponse.getInt("code");
			
			// Any throwable, including one raised inside this try, is rewrapped, so the result is
			// always a LandaTroApiException.
			if (ApiBase.isSuccess(code)) {
				JSONArray data = jresponse.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					collection.add(Book.unloadJson(data.getJSONObject(i)));
				}
				return collection;
			} else
				innerEx = ApiBase.buildReadException(jresponse);
		} catch (Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}

	public void read(DataInputStream stream) throws IOException {
        // Each view is restored as it was written and is not rebuilt from the others.
        this._books = (Vector) Serializer.deserialize(stream);
        this._booksAlpha = (Vector) Serializer.deserialize(stream);
        this._booksByAbbrev = (Hashtable) Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
        Serializer.serialize(this._books, stream);
        Serializer.serialize(this._booksAlpha, stream);
        Serializer.serialize(this._booksByAbbrev, stream);
	}
}
