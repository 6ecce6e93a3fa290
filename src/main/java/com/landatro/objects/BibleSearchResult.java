/*
 * Models one page of Bible search results: the request, a suggestion string, a total, the verses
 * on this page and named groups of facet counts. unloadJSON fills an existing instance. It turns
 * each entry of items into a BibleSearchResultItem through that item's own unloadJSON. It turns
 * each member of the optional facets object into a FacetCollection stored under the member's name.
 * Facet pairs a name with a count, and FacetCollection keeps Facets in the order names() returns
 * them.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BibleSearchResult {
	
	static public class Facet {
		protected String name;
		protected int count;
		
		public int getCount() {
			return count;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public void setCount(int count) {
			this.count = count;
		}
	}
	
	static public class FacetCollection {
		protected Vector data = new Vector();
		
		public Facet getItem(int index) {
			return (Facet)data.elementAt(index);
		}
		
		/**
		 * Every member of the facet object must be an integer count; for example {"x":3} yields
		 * one Facet named x with count 3, and a non-numeric value makes getInt throw
		 * JSONException.
		 */
		static public FacetCollection fromJson(JSONObject facet) throws JSONException {
			FacetCollection items = ApiBase.getApiFactory().newFacetCollection();
			// names() gives null for an object with no keys, which makes no facets.
			JSONArray names = facet.names();
			for (int i = 0, count = names == null ? 0 : names.length(); i < count; i++) {
				String name = names.getString(i);
				int c = facet.getInt(name);
				Facet newFacet = ApiBase.getApiFactory().newFacet();
				newFacet.setName(name);
				newFacet.setCount(c);
				items.addElement(newFacet);
			}
			return items;
		}
		
		public void addElement(Facet item) {
			data.addElement(item);
		}
		
		public int size() {
			return data.size();
		}
	}
	
	protected String suggestion;
	protected String request;
	protected int total;
	/**
	 * Created when the object is built, and unloadJSON only appends to it, so a second unloadJSON
	 * on one instance adds its verses after the first page's while total and request are
	 * overwritten.
	 */
	protected BibleSearchResultItemCollection items 
		= ApiBase.getApiFactory().newBibleSearchResultItemCollection();
	protected Hashtable facets = new Hashtable();
	
	public void unloadJSON(JSONObject json) throws JSONException {
		setSuggestion(json.getString("suggestion"));
		setRequest(json.getString("request"));
		setTotal(json.getInt("total"));
		JSONArray jitems = json.getJSONArray("items");
		for (int i = 0, count = jitems.length(); i < count; i++) {
			JSONObject item = jitems.getJSONObject(i);
			BibleSearchResultItem verse = ApiBase.getApiFactory().newBibleSearchResultItem();
			verse.unloadJSON(item);
			items.addElement(verse);
		}
		// optJSONObject yields null when facets is absent or not an object, so facets are
		// optional, while suggestion, request, total and items are required and throw
		// JSONException if missing.
		JSONObject facets = json.optJSONObject("facets");
		if (facets != null) {
			JSONArray names = facets.names();
			for (int i = 0, count = names == null ? 0 : names.length(); i < count; i++) {
				String name = names.getString(i);
				JSONObject facet = facets.getJSONObject(name);
				this.facets.put(name, FacetCollection.fromJson(facet));
			}
		}
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public BibleSearchResultItemCollection getVerses() {
		return items;
	}

	public void setVerses(BibleSearchResultItemCollection items) {
		this.items = items;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	/**
	 * Counts the verses held here, which can differ from total, the figure read from the reply.
	 */
	public int size() {
		return items.size();
	}
	
	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
	
	public String getSuggestion() {
		return this.suggestion;
	}
	
	/**
	 * Returns null for any group name the reply did not contain.
	 */
	public FacetCollection getFacets(String key) {
		return (FacetCollection)facets.get(key);
	}
}
