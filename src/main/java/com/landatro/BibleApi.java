package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.BibleSearchResult;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.objects.VersionCollection;

import java.io.IOException;
import java.util.Hashtable;

import org.json.me.JSONObject;

/**
 * Access points for the bible api
 */
public class BibleApi extends ApiBase {	
	/**
	 * Get a list of books for a given version 
	 * 
	 * @param version {@link String} short_name of version
	 * @return {@link BookCollection} of books from the api
	 * @throws LandaTroApiException Thrown with relevant information if something goes wrong during the api call
	 */
	public static BookCollection getBooks(ApiConnection conn, final String version) throws LandaTroApiException {
		// Null arguments are left out of the map, so they never appear in the query string.
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L; {
			if(version != null) { put("version", version); }
		}};
		
		String url = URL_BASE + "/bible/books.json" + buildQueryString(map);

		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			// Only failures from the transport or the HTTP layer are checked here; reading the
			// inner code is left to BookCollection.unloadResponse.
			response.assertSuccess();
			return BookCollection.unloadResponse(response.toString());
		} catch(LandaTroApiException e) {
			throw e;
		} catch(Throwable ex) {
			throw new LandaTroApiException(ex);
		}
	}
	
	/**
	 * Get an verse or verses
	 * 
	 * @param version {@link String} short_name of version
	 * @param reference {@link String} usfm string representation of reference
	 * @return {@link VerseCollection} of verse(s)
	 * @throws LandaTroApiException Thrown with relevant information if something goes wrong during the api call
	 */	
	public static VerseCollection getVerse(ApiConnection conn, final String version, final String reference) throws LandaTroApiException {
		// Every path that does not return sets innerEx, so the final throw always has an exception
		// to throw.
		LandaTroApiException innerEx = null;
		
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L; {
			if(version != null) { put("version", version); }
			if(reference != null) { put("reference", reference); }
		}};
		
		String url = URL_BASE + "/bible/verse.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			// A 200 HTTP status can still carry a failure code inside the JSON body. Any code
			// outside 200-299 is turned into an API exception.
			if(!isSuccess(code)) {
				innerEx = buildReadException(parsed);
			} else {
				JSONObject data = parsed.getJSONObject("data");
				return VerseCollection.unloadJSON(data.getJSONArray("items"));
			}
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}
		
	/**
	 * Get the verse of the day for the given day
	 * 
	 * @param version {@link String} short_name of version
	 * @param day int day to look up
	 * @return {@link Verse} of the day
	 * @throws LandaTroApiException Thrown with relevant information if something goes wrong during the api call
	 */	
	public static Verse getVerseOfTheDay(ApiConnection conn, final String version, final int day) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L; {
			if(version != null) { put("version", version); }
			// day is always sent, even when it is 0.
			put("day", new Integer(day));
		}};
		
		String url = URL_BASE + "/bible/verse_of_the_day.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			if(!isSuccess(code)) {
				innerEx = buildReadException(parsed);
			} else {
				// Only the first entry of the references array is used; an empty array throws, and
				// the throw is wrapped below.
				JSONObject data = parsed.getJSONObject("data").getJSONArray("references").getJSONObject(0);
				Verse v = getApiFactory().newVerse();
				v.unloadJSON(data);
				return v;
			}
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}
	
	/**
	 * Get a list of versions
	 * 
	 * @return {@link VersionCollection} of versions from the api
	 * @throws LandaTroApiException Thrown with relevant information if something goes wrong during the api call
	 */	
	public static VersionCollection getVersions(ApiConnection conn) throws LandaTroApiException {		
		LandaTroApiException innerEx = null;
		
		String url = URL_BASE + "/bible/versions.json";

		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			if(!isSuccess(code)) {
				innerEx = buildReadException(parsed);
			} else {
				JSONObject data = parsed.getJSONObject("data");
				return VersionCollection.unloadJSON(data);
			} 
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable ex) {			
			innerEx = new LandaTroApiException(ex);
		}

		throw innerEx;
	}
	
	/**
	 * Search without language, canon, book or sort filters; see {@link com.landatro.BibleApi#search(ApiConnection, String, String, String, String, String, String, int) }
	 */
	public static BibleSearchResult search(ApiConnection conn, final String search, final String version, int page) throws LandaTroApiException {		
		return BibleApi.search(conn, search, version, null, null, null, null, page);
	}

	/**
	 * Search 
	 * 
	 * @param search {@link String} term to be searched
	 * @param version {@link String} short_name of version
	 * @param page int
	 * @return {@link BibleSearchResult} of items from the api
	 * @throws LandaTroApiException Thrown with relevant information if something goes wrong during the api call
	 */
	public static BibleSearchResult search(ApiConnection conn, final String search, final String version, final String language, final String canonFacet, final String bookFacet, final String sort, final int page) throws LandaTroApiException {
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L; {
			if(search != null) { put("query", search); }
			if(version != null) { put("version", version); }
			if(language != null) { put("language_tag", language.toLowerCase()); }
			if(canonFacet != null) { put("canon", canonFacet.toLowerCase()); }
			if(bookFacet != null) { put("book", bookFacet); }
			if(sort != null) { put("sort", sort); }
			// page is always sent as a string, even when it is 0 or negative.
			put("page", String.valueOf(page));
		}};
		
		String url = URL_BASE + "/bible/search.json" + buildQueryString(map);

		// Only IOException is caught here. API exceptions from assertSuccess and from
		// itemsUnloadMany pass through unchanged, and any other runtime error escapes without
		// being wrapped.
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			return itemsUnloadMany(response.toString());
		} catch(IOException e) {
			throw new LandaTroApiException(e);
		}
	}
	
	protected static BibleSearchResult itemsUnloadMany(String response) throws LandaTroApiException {		
		LandaTroApiException innerEx = null;
		
		try {
			JSONObject parsed = new JSONObject(response).getJSONObject("response");
			int code = parsed.getInt("code");			
			if(!isSuccess(code)) {
				innerEx = buildReadException(parsed);
			} else {
				BibleSearchResult collection = getApiFactory().newBibleSearchResult();
				JSONObject data = parsed.getJSONObject("data");
				collection.unloadJSON(data);
				return collection;
			}
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		throw innerEx;
	}
	
	/**
	 * Retrieve the copyright message
	 * 
	 * @param version
	 * 		Version identifier
	 * @param format
	 * 		Optional format string
	 * @return Copyright string
	 */
	public static String getCopyright(ApiConnection conn, final String version, final String format) throws LandaTroApiException {
		LandaTroApiException ex = null;
		
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L; {
			if(version != null) { put("version", version); }
			if(format != null) { put("format", format); }
		}};
		
		String url = URL_BASE + "/bible/copyright.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			// Only code 200 counts as success here, not the whole 2xx range that isSuccess
			// accepts.
			if(code == 200) {
				JSONObject data = parsed.getJSONObject("data");
				return data.getString("copyright");
			} else {
				// This exception is thrown inside the try, so the first catch below passes it
				// through unchanged.
				throw new LandaTroApiException(code, parsed.getString("data"));
			}			
		} catch (LandaTroApiException e) {
			ex = e;
		} catch(Throwable e) {
			ex = new LandaTroApiException(e);
		}
		throw ex;
	}
}
