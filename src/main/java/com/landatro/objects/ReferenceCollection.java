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

/**
 * An auto expanding array of reference objects
 */
public class ReferenceCollection implements Externalizable {
	/**
	 * The typed methods cast each element to Reference, so any other element fails when it is
	 * read, not when it is added.
	 */
	protected Vector _data;

	public ReferenceCollection() {
		_data = new Vector();
	}

	public Reference elementAt(int location) {
		// A location outside 0..size()-1 throws, as Vector.elementAt does.
		return (Reference)_data.elementAt(location);
	}

	public int size() {
		return _data.size();
	}

	public void addElement(Reference reference) {
		_data.addElement(reference);
	}

	public void removeElementAt(int index) {
		_data.removeElementAt(index);
	}

	/**
	 * Reference does not override equals, so this finds the same instance only.
	 */
	public boolean contains(Reference reference) {
		return _data.contains(reference);
	}

	public void addAll(ReferenceCollection other) {
		for (int i = 0; i < other.size(); i++) {
			addElement(other.elementAt(i));
		}
	}

	/**
	 * Items are {osis, human} objects (or wrapped as {reference: {...}}) or plain osis strings;
	 * objects Reference.unloadJSON cannot read are skipped.
	 */
	public static ReferenceCollection unloadJSON(JSONArray items) throws JSONException {
		ReferenceCollection collection = ApiBase.getApiFactory().newReferenceCollection();
		for (int i = 0; i < items.length(); i++) {
			Object item = items.get(i);
			// A plain string becomes a Reference with the string as its osis and no human text.
			Reference reference = item instanceof JSONObject
					? Reference.unloadJSON((JSONObject) item)
					: ApiBase.getApiFactory().newReference(item.toString(), null);
			// Reference.unloadJSON may return null for an object it cannot read. That item is
			// dropped and the rest are still read.
			if (reference != null) {
				collection.addElement(reference);
			}
		}
		return collection;
	}

	/**
	 * The osis of every reference joined by "+", the API's multi-reference separator, e.g.
	 * "Gen.1.1+Gen.1.3".
	 */
	public String toOsis() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			// No separator goes before the first element, so an empty collection gives "".
			if (i > 0) sb.append('+');
			sb.append(elementAt(i).getOsis());
		}
		return sb.toString();
	}

	/**
	 * The chapters of the references joined by "+", each chapter once, e.g. "Gen.1+Gen.3".
	 */
	public String toBookChapterOsis() {
		Vector chapters = new Vector();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			String chapter = elementAt(i).getBookChapterOsis();
			// Vector.contains uses String.equals, so a chapter is written once, at its first
			// place. For example, Gen.1.1, Gen.3.2, Gen.1.5 gives "Gen.1+Gen.3".
			if (chapters.contains(chapter)) continue;
			// This checks sb.length(), not i: after skipped duplicates, i > 0 does not mean
			// anything was appended yet.
			if (sb.length() > 0) sb.append('+');
			sb.append(chapter);
			chapters.addElement(chapter);
		}
		return sb.toString();
	}

	/**
	 * The human strings joined by ", ", e.g. "Genesis 1:1, Genesis 1:3".
	 */
	public String toHumanString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			if (i > 0) sb.append(", ");
			sb.append(elementAt(i).getHumanString());
		}
		return sb.toString();
	}

	/**
	 * Replaces the whole backing Vector with the deserialized one of Reference objects.
	 */
	public void read(DataInputStream stream) throws IOException {
		// This replaces the data rather than merging it, so references added before read are lost.
		this._data = (Vector)Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(this._data, stream);
	}
}
