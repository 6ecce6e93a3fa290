package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.ApiConnection;
import com.landatro.BibleApi;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.VersionCollection;

import java.util.Hashtable;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

public class BibleApiPrivate extends BibleApi {
	/**
	 * Any format except text puts the content in Chapter html instead of in verses.
	 */
	public static String FORMAT_HTML = "html";
	public static String FORMAT_TEXT = "text";
	public static String FORMAT_HTML_BASIC = "html_basic";
	
	/**
	 * Use this method to get an entire chapter. If format parameter is used and not {@link #FORMAT_TEXT} you will
	 * only receive information in the Chapter.html property.  
	 * If the format parameter is set to {@link #FORMAT_TEXT} or not set the chapter will be broken up by verse in 
	 * Chapter.verses and you will receive an array of {@link Verse} objects in Chapter.verses.
	 * @param conn an ApiConnection instance
	 * @param version the version code
	 * @param reference the reference
	 * @param format type of content to receive { html | text @see {@link #FORMAT_HTML} | @see {@link #FORMAT_TEXT} | html_basic } default is text
	 * @return Chapter a chapter object.  If the format is {@link #FORMAT_TEXT} you will recieve an array of {@link Verse} objects in Chapter.verses
	 * @throws LandaTroApiException
	 */
	public static Chapter getChapter (ApiConnection conn, final String version, final String reference, final String format) throws LandaTroApiException {
		LandaTroApiException ex = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				if (version != null) {
					put("version", version);
				}
				if (reference != null) {
					put("reference", reference);
				}
				if (format != null) {
					put("format", format);
				}
			}
		};
		String url = URL_BASE + "/bible/chapter.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			Chapter c = Chapter.unloadResponse(response.toString());
			// The version code is set from the request argument, not from the response, and may be
			// null.
			c.setVersionCode(version);
			return c;
		} catch (LandaTroApiException e) {
			ex = e;
		} catch (Throwable e) {
			ex = new LandaTroApiException(e);
		}
		throw ex;
	}

	/**
	 * Use this method to get entire chapter(s). If format parameter is used and not {@link #FORMAT_TEXT} you will
	 * only receive information in the Chapter.html property.  
	 * If the format parameter is set to {@link #FORMAT_TEXT} or not set the chapter will be broken up by verse in 
	 * Chapter.verses and you will receive an array of {@link Verse} objects in Chapter.verses.
	 * @param conn an ApiConnection instance
	 * @param version the version code
	 * @param references the references
	 * @param format type of content to receive { html | text @see {@link #FORMAT_HTML} | @see {@link #FORMAT_TEXT} | html_basic } default is text
	 * @return ChapterCollection a collection of chapters.
	 * @throws LandaTroApiException
	 */
	public static ChapterCollection getChapters (ApiConnection conn, final String version, final ReferenceCollection references, final String format) throws LandaTroApiException {
		LandaTroApiException ex = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				if (version != null) {
					put("version", version);
				}
				if (references != null) {
					// All references are sent in one "reference" parameter as book and chapter
					// OSIS.
					put("reference", references.toBookChapterOsis());
				}
				if (format != null) {
					put("format", format);
				}
			}
		};
		String url = URL_BASE + "/bible/chapter.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			// The envelope code is checked on top of the HTTP status; a code other than 200 throws
			// with the "data" body as error JSON.
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			if (code != 200) {
				throw new LandaTroApiException(code, parsed.getString("data"));
			}
			JSONArray items = parsed.getJSONArray("data");
			ChapterCollection c = ChapterCollection.unloadJSON(items);
			c.setVersionCode(version);
			return c;
		} catch (LandaTroApiException e) {
			ex = e;
		} catch (Throwable e) {
			ex = new LandaTroApiException(e);
		}
		throw ex;
	}	
	
	public static String getCopyright (ApiConnection conn, final String version, final String format) throws LandaTroApiException {
		LandaTroApiException ex = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				if (version != null) {
					put("version", version);
				}
				if (format != null) {
					put("format", format);
				}
			}
		};
		String url = URL_BASE + "/bible/copyright.json" + buildQueryString(map);
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			int code = parsed.getInt("code");
			if (code != 200) {
				throw new LandaTroApiException(code, parsed.getString("data"));
			}
			return parsed.getJSONObject("data").getString("copyright");
		} catch (LandaTroApiException e) {
			ex = e;
		} catch (Throwable e) {
			ex = new LandaTroApiException(e);
		}
		throw ex;
	}
	
	/**
	 * Get all the versions used in the app from the current server.
	 *
	 * @param conn
	 *            Instance of {@link ApiConnection} to be used to make the
	 *            request
	 * @return {@link VersionCollection} parsed from the response
	 * @throws LandaTroApiException
	 */
	public static VersionCollection getVersions(ApiConnection conn) throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		// Fixed URL; type=all asks for every version, not a filtered list.
		String url = URL_BASE + "/bible/versions.json?type=all";
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();

			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			int code = parsed.getInt("code");
			// Unlike the methods above, success here is judged by isSuccess, not by code 200 only.
			if (isSuccess(code)) {
				JSONObject obj = parsed.getJSONObject("data");
				return VersionCollection.unloadJSON(obj);
			}

			// if we got here, error
			innerEx = buildReadException(parsed);
		} catch (LandaTroApiException e) {
			innerEx = e;
		} catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}
}
