/*
 * Keeps a set of Version objects indexed several ways at once. It indexes them by normalized
 * abbreviation and by normalized language ISO code, keeps one list sorted by title, and keeps a
 * language list sorted by ISO code. add() and remove() update every index together and drop the
 * cached flat list, which getVersionsByLang() rebuilds on demand. unloadJSON() fills a collection
 * from a JSON object, and read() and write() persist all indexes through the Serializer in one
 * fixed order.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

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

public class VersionCollection implements Externalizable {
	/**
	 * Keys are lowercased, trimmed abbreviations; a later version with the same key replaces the
	 * earlier entry, so versionCount() counts distinct abbreviations.
	 */
	protected Hashtable _byAbbrev = new Hashtable();
	/**
	 * Maps a lowercased, trimmed ISO code to that language's title-sorted versions; an entry stays
	 * only while its Vector is non-empty.
	 */
	protected Hashtable _byLang = new Hashtable();
	/**
	 * Same keys as _byLang, each mapped to the Language object first added for that code.
	 */
	protected Hashtable _langsHash = new Hashtable();
	protected Hashtable _defaults = new Hashtable();
	protected Vector _langs = new Vector();
	protected Vector _versions = new Vector();
	/**
	 * Built lazily by getVersionsByLang(); add() and remove() reset it, so it is built again.
	 */
	protected Vector _versionsByLang = null;

	public VersionCollection() {}
	
	public void add(Version v) {
		// Normalizing here and in every lookup makes "EN " and "en" share one entry.
		String iso = v.getLanguage().getIso().toLowerCase().trim();
		if (!_byLang.containsKey(iso)) {
			_byLang.put(iso, new Vector());
			addSorted(_langs, v.getLanguage());
			_langsHash.put(iso, v.getLanguage());
		}
		addSorted(_versions, v);
		addSorted((Vector)_byLang.get(iso), v);
		_byAbbrev.put(v.getAbbreviation().toLowerCase().trim(), v);
		_versionsByLang = null;
	}
	
	/**
	 * Inserts before the first element with a greater title, so equal titles keep insertion order.
	 * For example, inserting Beta into Alpha, Gamma skips Alpha, stops at Gamma and lands at index
	 * 1; String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
	 */
	private void addSorted(Vector vector, Version newVersion) {
		for (int i = 0; i < vector.size(); i++) {
			Version version = (Version)vector.elementAt(i);
			if (version.getTitle().compareTo(newVersion.getTitle()) > 0) {
				vector.insertElementAt(newVersion, i);
				return;
			}
		}
		vector.addElement(newVersion);
	}
	
	/**
	 * Same insertion, ordered by each Language's ISO code as given, not lowercased.
	 */
	private void addSorted(Vector vector, Language newLang) {
		for (int i = 0; i < vector.size(); i++) {
			Language lang = (Language)vector.elementAt(i);
			if (lang.getIso().compareTo(newLang.getIso()) > 0) {
				vector.insertElementAt(newLang, i);
				return;
			}
		}
		vector.addElement(newLang);
	}
	
	/**
	 * Returns null when no version has this abbreviation.
	 */
	public Version get(String abbreviation) {
		return (Version)_byAbbrev.get(abbreviation.toLowerCase().trim());
	}
	
	public Vector getByLang(Language lang) {
		return getByLang(lang.getIso());
	}
	
	/**
	 * Returns the live sorted Vector, or null for an unknown language.
	 */
	public Vector getByLang(String iso) {
		return (Vector)_byLang.get(iso.toLowerCase().trim());
	}
	
	public Vector getLangs() {
		return _langs;
	}
	
	public Hashtable getLangsHash() {
		return _langsHash;
	}
	
	public Vector getVersions() {
		return _versions;
	}
	
	/**
	 * Flattens the buckets in _langs order, so versions are grouped by ISO code and title-sorted
	 * within each group; the result is cached until the next add() or remove().
	 */
	public Vector getVersionsByLang() {
		if (_versionsByLang == null) {
			_versionsByLang = new Vector();
			for (int i = 0; i < _langs.size(); i++) {
				Language lang = (Language)_langs.elementAt(i);
				Vector langVersions = getByLang(lang.getIso());
				for (int j = 0; j < langVersions.size(); j++) {
					_versionsByLang.addElement(langVersions.elementAt(j));
				}
			}
		}
		return _versionsByLang;
	}
	
	public int versionCount() {
		return _byAbbrev.size();
	}
	
	public int languageCount() {
		return _langs.size();
	}
	
	/**
	 * Versions are added in the order given by "order"; an abbreviation missing from "versions"
	 * throws JSONException, and an entry Version.unloadJSON cannot read is left out.
	 */
	public static VersionCollection unloadJSON(JSONObject data) throws JSONException {
		VersionCollection collection = ApiBase.getApiFactory().newVersionCollection();
		JSONObject versions = data.getJSONObject("versions");
		JSONArray order = data.getJSONArray("order");
		JSONObject defaults = data.optJSONObject("defaults");
		// Only abbreviations listed in "order" are loaded, in that order; other entries of
		// "versions" are ignored.
		for (int i = 0; i < order.length(); i++) {
			String abbrev = order.getString(i);
			Version version = Version.unloadJSON(versions.getJSONObject(abbrev));
			if (version == null)
				continue;
			version.setAbbreviation(abbrev);
			collection.add(version);
		}
		collection.setDefaults(JsonHelper.toHashtable(defaults));
		return collection;
	}
	
	/**
	 * A null argument empties the current table; otherwise the given table itself is stored, so
	 * later changes to it show through getDefaults().
	 */
	public void setDefaults(Hashtable hashtable) {
		if (hashtable == null) {
			_defaults.clear();
		} else {
			_defaults = hashtable;
		}
	}
	
	public Hashtable getDefaults() {
		return _defaults;
	}

	/**
	 * Mirrors add(): when a language's last version goes, the language leaves _byLang, _langs and
	 * _langsHash together.
	 */
	public void remove(Version v) {
		String iso = v.getLanguage().getIso().toLowerCase().trim();
		Vector langVector = (Vector)_byLang.get(iso);
		langVector.removeElement(v);
		if (langVector.size() == 0) {
			_byLang.remove(iso);
			_langs.removeElement(v.getLanguage());
			_langsHash.remove(iso);
		}
		_versions.removeElement(v);
		_byAbbrev.remove(v.getAbbreviation().toLowerCase().trim());
		_versionsByLang = null;
	}
	
	public void removeByLang(String iso) {
		iso = iso.toLowerCase().trim();
		Vector byLang = getByLang(iso);
		// remove() shrinks this same vector, so walk it from the end
		for (int i = byLang.size() - 1; i >= 0; i--) {
			remove((Version)byLang.elementAt(i));
		}
	}

	/**
	 * Fields must be read in exactly the order write() emits them, or every later field is
	 * misread.
	 */
	public void read(DataInputStream stream) throws IOException {
		_byAbbrev = (Hashtable)Serializer.deserialize(stream);
		_byLang = (Hashtable)Serializer.deserialize(stream);
		_defaults = (Hashtable)Serializer.deserialize(stream);
		_langs = (Vector)Serializer.deserialize(stream);
		_langsHash = (Hashtable)Serializer.deserialize(stream);
		_versions = (Vector)Serializer.deserialize(stream);
		_versionsByLang = (Vector)Serializer.deserialize(stream);
	}

	public void write(DataOutputStream stream) throws IOException {
		Serializer.serialize(_byAbbrev, stream);
		Serializer.serialize(_byLang, stream);
		Serializer.serialize(_defaults, stream);
		Serializer.serialize(_langs, stream);
		Serializer.serialize(_langsHash, stream);
		Serializer.serialize(_versions, stream);
		Serializer.serialize(_versionsByLang, stream);
	}
	
}
