/*
 * Reads, creates and deletes a user's highlights and fetches the highlight colours, passing the
 * given username and password on every request. Each method sends one request, checks HTTP
 * success, reads the integer code in the JSON "response" object and either converts the data into
 * a HighlightCollection or Vector, or throws LandaTroApiException. chapter and distinctColors
 * treat code 404 as an empty result instead of an error. The batch create and delete build their
 * POST body by hand as repeated data[] entries, while the single create reuses buildQueryString.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.Highlight;
import com.landatro.objects.HighlightCollection;
import com.landatro.objects.Reference;
import com.landatro.util.JsonHelper;
import com.landatro.util.StringHelper;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

public class HighlightsApi extends ApiBase {
	/**
	 * Asks for one chapter's highlights by its book-chapter OSIS reference; a null reference or
	 * version is simply not sent.
	 */
	public static HighlightCollection chapter(final ApiConnection conn, final String username, final String password, final Reference reference, final String version) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			private static final long serialVersionUID = -4124111474411834372L;

			{
				if (reference != null)
					put("reference", reference.getBookChapterOsis());
				if (version != null)
					put("version", version);
			}
		};
		
		final String url = URL_BASE
			+ "/highlights/chapter.json"
			+ buildQueryString(map);
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				final JSONObject data = parsed.getJSONObject("data");
				return HighlightCollection.unloadJSON(data);
			}
			else if (code == 404)
				return ApiBase.getApiFactory().newHighlightCollection();
			else
				innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		throw innerEx;
	}

	public static HighlightCollection create(final ApiConnection conn, final String username, final String password, final HighlightCollection highlights) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final String url = URL_BASE
			+ "/highlights/create.json";
		try {
			final StringBuffer data = new StringBuffer();
			
			// Each highlight becomes one data[] entry whose value is itself a URL-encoded
			// reference, version and colour query, so two highlights give data[]=X&data[]=Y with X
			// and Y encoded.
			for (int i=0; i<highlights.size(); ++i) {
				final Highlight h = highlights.elementAt(i);

				if (i>0)
					data.append("&");
				data.append("data[]=");
				data.append(StringHelper.urlEncode("reference=" + h.getReference().getOsis()));
				data.append(StringHelper.urlEncode("&version=" + h.getVersion()));
				data.append(StringHelper.urlEncode("&color=" + h.getColor()));					
			}
			final String dataStr = data.toString();
			getDebugHelper().logDebug(dataStr);
			// Encoded as UTF-8, unlike the default-charset bodies in the event item calls.
			final ApiConnection.ApiResponse response = conn.makePostRequest(url, dataStr.getBytes("UTF-8"), username, password);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
	
			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				boolean success = true;
				final JSONArray datas = parsed.getJSONArray("data");
				// The response data is an array of per-entry results; any non-success item code
				// stops the scan and leads to buildReadException on the top-level response.
				for (int i=0; i<datas.length(); ++i) {
					final int dcode = datas.getJSONObject(i).getInt("code");
					if (!isSuccess(dcode)) {
						success = false;
						break;
					}
				}
				if (success) {
					// Only the last entry's data is converted and returned; if the data array is
					// empty the lookup at index -1 fails and surfaces as a wrapped
					// LandaTroApiException.
					final JSONObject json = datas.getJSONObject(datas.length()-1).getJSONObject("data");
					return HighlightCollection.unloadJSON(json);
				}
			}
			// Reached both for a non-success top-level code and for a failing item code.
			innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		throw innerEx;
	}

	public static HighlightCollection create(final ApiConnection conn, final String username, final String password, final Highlight highlight) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			{
				// Each field is sent only when non-null, since Hashtable rejects null values.
				if (highlight.getReference() != null)
					put("reference", highlight.getReference().getOsis());
				if (highlight.getVersion() != null)
					put("version", highlight.getVersion());
				if (highlight.getColor() != null)
					put("color", highlight.getColor());
			}
		};
		
		final String url = URL_BASE
			+ "/highlights/create.json";
		try {
			// Drops the first character of the built query string so the rest can serve as the
			// form body.
			final byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			final ApiConnection.ApiResponse response = conn.makePostRequest(url, data, username, password);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
	
			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				final JSONObject json = parsed.getJSONObject("data");
				return HighlightCollection.unloadJSON(json);
			}
			innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		throw innerEx;
	}

	public static boolean delete(final ApiConnection conn, final String username, final String password, final HighlightCollection highlights) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final String url = URL_BASE
			+ "/highlights/delete.json";
		try {
			final StringBuffer data = new StringBuffer();
			
			for (int i=0; i<highlights.size(); ++i) {
				final Highlight h = highlights.elementAt(i);
				if (i>0)
					data.append("&");
				data.append("data[]=");
				// Deletion sends only each highlight's id, as one URL-encoded id query per data[]
				// entry.
				data.append(StringHelper.urlEncode("id=" + h.getId()));
			}
			final String dataStr = data.toString();
			getDebugHelper().logDebug(dataStr);
			final ApiConnection.ApiResponse response = conn.makePostRequest(url, dataStr.getBytes("UTF-8"), username, password);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
	
			final int code = parsed.getInt("code");
			// Only the top-level code decides the result; per-item codes in the response are not
			// read, and a non-success code returns false.
			return isSuccess(code);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		throw innerEx;
	}
	
	public static Vector distinctColors(final ApiConnection conn, final String username, final String password, final Integer userId) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		final Hashtable map = new Hashtable() {
			{
				// With a null userId no user_id parameter is sent.
				if (userId != null)
					put("user_id", userId.toString());
			}
		};
		
		final String url = URL_BASE
			+ "/configuration/items.json"
			+ buildQueryString(map);
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
			response.assertSuccess();
			final JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");

			final int code = parsed.getInt("code");
			if (isSuccess(code)) {
				final JSONObject data = parsed.getJSONObject("data");
				// The colours come from the highlight_colors array inside data, converted by
				// JsonHelper.toVector; a 404 code gives an empty Vector instead.
				return JsonHelper.toVector(data.getJSONArray("highlight_colors"));
			}
			else if (code == 404)
				return new Vector();
			else
				innerEx = buildReadException(parsed);
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		throw innerEx;		
	}
}
