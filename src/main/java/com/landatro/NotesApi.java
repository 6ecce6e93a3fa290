/*
 * Wraps the notes, likes and report endpoints as static calls. Each call builds a request, sends
 * it through the given ApiConnection and decodes a JSON envelope whose "response" object carries a
 * numeric code and a data payload. Reads put their parameters in a Hashtable that buildQueryString
 * turns into the URL query. Writes send the same string, minus its first character, as a UTF-8
 * POST body. Each call checks the transport with assertSuccess, then the envelope code with
 * isSuccess, and turns a failing code into an exception through buildReadException. No state is
 * kept between calls, so each request depends only on the connection and credentials passed in.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;

import java.util.Hashtable;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * Static wrappers over the notes, likes and report endpoints. Every call either returns the parsed
 * result or throws LandaTroApiException; failures of any other kind are wrapped in one.
 */
public class NotesApi extends ApiBase {
	// list notes, optionally filtered by user, references and status
	public static NoteCollection items(ApiConnection conn, final String username, final String password, final Integer userId, final String refs,
			final int page, final String userStatus) throws LandaTroApiException {
		// The anonymous subclass runs this block in its constructor, which is why the captured
		// parameters are final. Optional filters are added only when non-null, because Hashtable
		// rejects null values. Page is always sent as a decimal string, so page 2 gives page=2.
		Hashtable map = new Hashtable() {
			// Hashtable is Serializable, so the anonymous subclass declares its own version id.
			private static final long serialVersionUID = 1L;
			{
				if(userId != null) put("user_id", userId);
				if(refs != null) put("reference", refs);
				if(userStatus != null) put("user_status", userStatus);
				put("page", String.valueOf(page));
			}
		};
		
		return itemsByMap(conn, username, password, map);
	}
	
	public static NoteCollection items(ApiConnection conn, final String username, final String password, final Integer userId, final Reference ref,
			final int page, final String userStatus) throws LandaTroApiException {
		// A null Reference sends no reference filter instead of failing; otherwise its OSIS form
		// is sent as the reference parameter.
		return items(conn, username, password, userId, ref == null ? null : ref.getOsis(), page, userStatus);
	}
	
	public static NoteCollection items(ApiConnection conn, final String username, final String password, final Integer userId, final ReferenceCollection refs,
			final int page, final String userStatus) throws LandaTroApiException {
		// The collection is flattened to one OSIS string by toOsis, so several passages go out in
		// a single reference parameter.
		return items(conn, username, password, userId, refs == null ? null : refs.toOsis(), page, userStatus);
	}
	
	public static NoteCollection items(ApiConnection conn, final Integer userId, final String refs,
			final int page) throws LandaTroApiException {
		// Sends null credentials and no user_status filter, so only userId, refs and page can
		// narrow the list.
		return items(conn, null, null, userId, refs, page, null);
	}
	
	public static NoteCollection items(ApiConnection conn, final Integer userId, final ReferenceCollection refs,
			final int page) throws LandaTroApiException {
		return items(conn, null, null, userId, refs, page, null);
	}
	
	public static NoteCollection items(ApiConnection conn, final Integer userId, final Reference reference,
			final int page) throws LandaTroApiException {
		return items(conn, null, null, userId, reference, page, null);
	}
	
	// search messages in your notes
	public static NoteCollection search(ApiConnection conn, final String username, final String password, final String search,
			final int page) throws LandaTroApiException {
		// Only a non-null search term is sent; with a null term the request carries just the page
		// number.
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				if(search != null) put("search", search);
				put("page", String.valueOf(page));
			}
		};
		
		return itemsByMap(conn, username, password, map);
	}

	// view a single note
	public static Note view(ApiConnection conn, final String username, final String password, final Long id) throws LandaTroApiException {
		// Holds the failure so every error path reaches the single throw at the end; that throw is
		// required because the try block returns only on success.
		LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				// The id is stored as a Long object, and Hashtable rejects null values, so id must
				// be non-null.
				put("id", id);
			}
		};
		
		String url = new StringBuffer().append(URL_BASE).append("/notes/view.json").append(buildQueryString(map)).toString();
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
			// Stops on a failed transport-level response before any JSON parsing is attempted.
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			// The envelope code, not the transport status, decides whether data holds a note or
			// the response describes an error.
			if(isSuccess(code)) {
				JSONObject data = responseObject.getJSONObject("data");
				return Note.unloadJSON(data);
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException e) {
			// This is already the API's own exception type, so it is rethrown as is rather than
			// wrapped a second time.
			innerEx = e;
		} catch(Throwable e) {
			// Anything else, such as a JSONException from a missing key or a malformed body, is
			// wrapped so callers handle one exception type.
			innerEx = new LandaTroApiException(e);
		}
		
		throw innerEx;
	}
	
	public static Note view(ApiConnection conn, final Long id) throws LandaTroApiException {
		return view(conn, null, null, id);
	}
	
	/**
	 * Shared by items and search: both call the same endpoint and differ only in the parameters
	 * they put in the map.
	 */
	private static NoteCollection itemsByMap(ApiConnection conn, final String username, final String password, final Hashtable map) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		String url = new StringBuffer().append(URL_BASE).append("/notes/items.json").append(buildQueryString(map)).toString();
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			if(isSuccess(code)) {
				JSONObject data = responseObject.getJSONObject("data");
				return NoteCollection.unloadJSON(data);
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		
		throw innerEx;
	}
	
	// create a new note
	public static Note create(ApiConnection conn, final String username, final String password, final Note note, final String connections) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				// Title and content are put unconditionally, so both must be non-null, because
				// Hashtable rejects null values.
				put("title", note.getTitle());
				put("content", note.getContentYvml());
				// Reference and version are sent as a pair, only when the note has at least one
				// reference; a note with no references sends neither.
				if(note.getReferences().size() > 0) {
					put("reference", note.getReferences().toOsis());
					put("version", note.getVersion());
				}
				if(note.getLanguageIso() != null)
					put("language_iso", note.getLanguageIso());
				if(note.getPublished() != null)
					put("published", note.getPublished());
				if(connections != null)
					put("share_connections", connections);
				if(note.getHighlightColor() != null)
					put("highlight_color", note.getHighlightColor());
				
				// user_status is always sent, so getUserStatus must return a non-null value here.
				put("user_status", note.getUserStatus());
			}
		};
		
		String url = new StringBuffer().append(URL_BASE).append("/notes/create.json").toString();
		try {
			// The GET calls append buildQueryString output straight after the path, so its first
			// character is dropped here and only the key=value pairs form the POST body, encoded
			// as UTF-8.
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url, data, username, password);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			if(isSuccess(code)) {
				JSONObject json = responseObject.getJSONObject("data");
				return Note.unloadJSON(json);
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException t) {
			innerEx = t;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
	
	// update an existing note by id
	public static Note update(ApiConnection conn, final String username, final String password, final Note note, final String connections) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				// Unlike create, the id is included so the server can tell which note to change;
				// it is converted to a string first.
				put("id", Long.toString(note.getId()));
				put("title", note.getTitle());
				put("content", note.getContentYvml());
				if(note.getReferences().size() > 0) {
					put("reference", note.getReferences().toOsis());
					put("version", note.getVersion());
				}
				
				if(note.getLanguageIso() != null)
					put("language_iso", note.getLanguageIso());
				if(note.getPublished() != null)
					put("published", note.getPublished());
				if(connections != null)
					put("share_connections", connections);
				if(note.getHighlightColor() != null)
					put("highlight_color", note.getHighlightColor());
				
				put("user_status", note.getUserStatus());
			}
		};
		
		String url = new StringBuffer().append(URL_BASE).append("/notes/update.json").toString();
		try {
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url, data, username, password);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			if(isSuccess(code)) {
				JSONObject json = responseObject.getJSONObject("data");
				return Note.unloadJSON(json);
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException t) {
			innerEx = t;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
	
	// delete a note
	public static boolean delete(ApiConnection conn, final String username, final String password, final long id) throws LandaTroApiException {
		// The body is built by hand as id=<id>, for example id=42, since there is only one numeric
		// field.
		String data = new StringBuffer().append("id=").append(id).toString();
		return post(conn, username, password, "/notes/delete.json", data);
	}
	
	/**
	 * Shared by delete, like, unlike and report. Unlike the other calls, it returns false for a
	 * failing envelope code instead of throwing; only transport or parsing failures raise an
	 * exception.
	 */
	private static boolean post(ApiConnection conn, final String username, final String password, String path, String data) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		String url = new StringBuffer().append(URL_BASE).append(path).toString();
		try {
			// getBytes uses the platform default charset; the bodies passed here hold only an
			// ASCII key and a decimal number.
			ApiConnection.ApiResponse response = conn.makePostRequest(url, data.getBytes(), username, password);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			return isSuccess(code);
		} catch(LandaTroApiException t) {
			innerEx = t;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
	
	// like a note
	public static boolean createLike(ApiConnection conn, final String username, final String password, final long id) throws LandaTroApiException {
		// Likes are keyed by note_id, while delete and report send the note as id.
		String data = new StringBuffer().append("note_id=").append(id).toString();
		return post(conn, username, password, "/likes/create.json", data);
	}
	
	// unlike a note
	public static boolean deleteLike(ApiConnection conn, final String username, final String password, final long id) throws LandaTroApiException {
		String data = new StringBuffer().append("note_id=").append(id).toString();
		return post(conn, username, password, "/likes/delete.json", data);
	}
	
	// report a note
	public static boolean report(ApiConnection conn, final String username, final String password, final long id) throws LandaTroApiException {
		String data = new StringBuffer().append("id=").append(id).toString();
		return post(conn, username, password, "/notes/report.json", data);
	}
	
	// find all likes for a user
	public static long[] allLikes(ApiConnection conn, final int userId) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		// The user id is joined directly into the URL, and this request is sent without
		// credentials.
		String url = new StringBuffer().append(URL_BASE).append("/users/all_likes.json?user_id=").append(userId).toString();
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			if(isSuccess(code)) {
				JSONArray data = responseObject.getJSONArray("data");
				long[] likes = new long[data.length()];
				// Each array element is read as a long, so a data array [12, 40] yields {12, 40}.
				for(int i = 0; i < data.length(); i++) {
					likes[i] = data.getLong(i);
				}
				return likes;
			} else if(code == 404) {
				return new long[] {};
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException t) {
			innerEx = t;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
	
	// append to a note
	public static Note append(ApiConnection conn, final String username, final String password, final Note note, final String textToAppend, final String connections) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				// Appending the id to an empty buffer gives the same text as Long.toString.
				put("id", new StringBuffer().append("").append(note.getId()).toString());
				put("title", note.getTitle());
				// Only the text to add is sent as content, not the note's existing content;
				// highlight_color is not sent here, unlike create and update.
				put("content", textToAppend);
				
				if(note.getLanguageIso() != null)
					put("language_iso", note.getLanguageIso());
				if(note.getReferences().size() > 0) {
					put("reference", note.getReferences().toOsis());
					put("version", note.getVersion());
				}
					
				if(note.getPublished() != null)
					put("published", note.getPublished());
				
				put("user_status", note.getUserStatus());
				
				if(connections != null)
					put("share_connections", connections);
			}
		};
		
		String url = new StringBuffer().append(URL_BASE).append("/notes/append.json").toString();
		try {
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url, data, username, password);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			if(isSuccess(code)) {
				JSONObject json = responseObject.getJSONObject("data");
				return Note.unloadJSON(json);
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException t) {
			innerEx = t;
		} catch(Throwable t) {
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
}
