package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.objects.BookmarkLabelCollection;
import com.landatro.objects.Reference;
import com.landatro.util.StringHelper;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * Static wrappers over the bookmarks endpoints. Every method turns any failure, including JSON
 * parse errors and runtime exceptions, into a LandaTroApiException, so callers only ever see
 * that one checked type.
 */
public class BookmarksApi extends ApiBase {

	/**
	 * Gets a collection of bookmark items.
	 * @param conn
	 * @param userId
	 * @param label
	 * @param page
	 * @return
	 * @throws LandaTroApiException
	 */
	public static BookmarkCollection items(final ApiConnection conn, final Integer userId, final String label, final int page) throws LandaTroApiException {
		// Failures are held here and thrown once after the try block, so both the catch paths and
		// the error-code path leave through the same throw.
		LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {

			private static final long serialVersionUID = -4124111474411834372L;

			{
				// Null parameters are left out of the query. The page is always sent, so page 0 or
				// a negative page goes to the server as given.
				if (userId != null)
					put("user_id", userId.toString());
				if (label != null)
					put("label", label);
				put("page", String.valueOf(page));
			}
		};

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/items.json")
				.append(buildQueryString(map));

		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url.toString());
			response.assertSuccess();
			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			int code = j.getInt("code");
			// A 404 is treated as an empty result rather than an error. Any other non-success code
			// becomes a read exception below.
			if (isSuccess(code)) {
				JSONObject data = j.getJSONObject("data");
				return BookmarkCollection.unloadJSON(data);
			}
			else if (code == 404) {
				//If there isn't a user or they have no results, return an empty collection.
				return getApiFactory().newBookmarkCollection();
			}

			innerEx = buildReadException(j);
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		// Reached only when no return happened above. innerEx is then always set, either from an
		// error code in the response or from a caught exception.
		throw innerEx;
	}

	/**
	 * Creates several Bookmarks in one request.
	 * @param conn
	 * @param username
	 * @param password
	 * @param bookmarks
	 * @return A BookmarkCollection with the created items.
	 * @throws LandaTroApiException if the request fails or there is some other error.
	 */
	public static BookmarkCollection create(final ApiConnection conn, final String username, final String password, final BookmarkCollection bookmarks)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/create.json");

		try {
			StringBuffer data = new StringBuffer();
			// Each bookmark becomes one data[] entry whose value is itself an encoded query
			// string. For example, reference=X&version=1 is encoded as a whole, so its inner '&'
			// and '=' do not split the outer form body. An empty collection sends an empty body.
			for (int i = 0; i < bookmarks.size(); i++) {
				Bookmark b = (Bookmark) bookmarks.elementAt(i);
				
				// The '&' separator goes before every entry except the first, so the body has no
				// leading or trailing separator.
				if (i > 0)
					data.append("&");
				
				data.append("data[]=");
				data.append(StringHelper.urlEncode("reference=" + b.getOsis()));
				data.append(StringHelper.urlEncode("&version=" + b.getVersion()));
				
				// Optional fields are only appended when non-null. Reference and version are
				// always appended, even when null.
				if (b.getTitle() != null)
					data.append(StringHelper.urlEncode("&title=" + b.getTitle()));

				if (b.getLabels() != null)
					data.append(StringHelper.urlEncode("&labels=" + b.getLabels()));

				if (b.getHighlightColor() != null)
					data.append(StringHelper.urlEncode("&highlight_color=" + b.getHighlightColor()));
			}
			
			String dataStr = data.toString();
			// The logged body includes titles and labels as encoded form data.
			getDebugHelper().logDebug(dataStr);
			
			ApiConnection.ApiResponse response = conn.makePostRequest(url.toString(), dataStr.getBytes("UTF-8"), username, password);
			response.assertSuccess();

			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			JSONArray results = j.getJSONArray("data");

			BookmarkCollection collection = getApiFactory()
					.newBookmarkCollection();

			// Each array element wraps the bookmark under its own "data" key. The order of the
			// returned items follows the response array.
			if (results != null) {

				for (int i = 0; i < results.length(); i++) {
					JSONObject item = results.getJSONObject(i);
					Bookmark bookmark = Bookmark.unloadJSON(item
							.getJSONObject("data"));
					collection.addElement(bookmark);
				}
			}

			return collection;
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param reference
	 * @param version
	 * @param title
	 * @param labels
	 * @param highlightColor
	 * @return The new Bookmark.
	 * @throws LandaTroApiException
	 */
	public static Bookmark create(ApiConnection conn, String username, String password,
			Reference reference, String version, String title, String labels, String highlightColor)
			throws LandaTroApiException {

		// reference must not be null, because its OSIS string is read before delegating.
		return create(conn, username, password, reference.getOsis(), version, title, labels, highlightColor);
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param reference
	 * @param version
	 * @param title
	 * @param labels
	 * @param highlightColor
	 * @return The new Bookmark.
	 * @throws LandaTroApiException
	 */
	public static Bookmark create(final ApiConnection conn, final String username, final String password,
			final String reference, final String version,
			final String title, final String labels, final String highlightColor)
			throws LandaTroApiException {

		LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			
			{
				if (reference != null)
					put("reference", reference);

				if (version != null)
					put("version", version);

				if (title != null)
					put("title", title);

				if (labels != null)
					put("labels", labels);

				if (highlightColor != null)
					put("highlight_color", highlightColor);
			}
		};

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/create.json");

		try {
			// substring(1) drops the leading separator that buildQueryString adds for URLs,
			// leaving a bare form body for the POST. This assumes the query string is never empty,
			// so at least one parameter must be non-null.
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url.toString(), data, username, password);
			response.assertSuccess();

			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			JSONObject item = j.getJSONObject("data");

			return Bookmark.unloadJSON(item);
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param bookmark
	 * @return The new Bookmark
	 * @throws LandaTroApiException
	 */
	public static Bookmark create(ApiConnection conn, String username, String password, Bookmark bookmark) throws LandaTroApiException {
		// bookmark must not be null. Null fields are simply left out of the request.
		return create(conn, username, password, bookmark.getOsis(), bookmark.getVersion(), bookmark.getTitle(), bookmark.getLabels(), bookmark.getHighlightColor());
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param id
	 * @return
	 * @throws LandaTroApiException
	 */
	public static boolean delete(ApiConnection conn, String username, String password, Long id) throws LandaTroApiException {
		// id must not be null, because toString is called on it directly.
		return delete(conn, username, password, id.toString());
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param ids
	 * @return True if all the Bookmarks passed in are deleted.
	 * @throws LandaTroApiException
	 */
	public static boolean delete(ApiConnection conn, String username, String password, Vector ids) throws LandaTroApiException {
		// The ids are joined with '+' to match the string form the overload below expects.
		return delete(conn, username, password, makePlusSeparatedString(ids));
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param ids A plus separated string of bookmark ids.
	 * @return True if all the Bookmarks passed in are deleted.
	 * @throws LandaTroApiException
	 */
	public static boolean delete(final ApiConnection conn, final String username, final String password, final String ids) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {

			private static final long serialVersionUID = 1L;

			{
				// With a null ids the map is empty, and the substring(1) below is then taken on
				// whatever buildQueryString returns for no parameters.
				if (ids != null)
					put("ids", ids);
			}
		};

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/delete.json");

		try {
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url.toString(), data, username, password);
			response.assertSuccess();

			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			int code = j.getInt("code");

			// A non-success code is returned as false instead of throwing. Transport and parse
			// failures still throw.
			return isSuccess(code);
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}

	/**
	 * 
	 * @param conn
	 * @param username
	 * @param password
	 * @param bookmark
	 * @return The updated Bookmark
	 * @throws LandaTroApiException
	 */
	public static Bookmark update(final ApiConnection conn, final String username, final String password, final Bookmark bookmark)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		Hashtable map = new Hashtable() {

			private static final long serialVersionUID = 1L;

			{
				// The id is always sent. Null title, labels and colour are sent as empty strings
				// rather than left out, so every update sends all four fields.
				put("id", new Long(bookmark.getId()));
				put("title", bookmark.getTitle() == null ? "" : bookmark.getTitle());
				put("labels", bookmark.getLabels() == null ? "" : bookmark.getLabels());
				put("highlight_color", bookmark.getHighlightColor() == null ? "" : bookmark.getHighlightColor());
			}
		};

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/update.json");

		try {
			byte[] data = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url.toString(), data, username, password);
			response.assertSuccess();

			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			int code = j.getInt("code");

			// Unlike items and labels, a 404 here is not special-cased. It becomes a read
			// exception.
			if (isSuccess(code)) {
				JSONObject item = j.getJSONObject("data");
				return Bookmark.unloadJSON(item);
			}

			innerEx = buildReadException(j);
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}

	/**
	 * Gets a collection of labels.
	 * @param conn
	 * @param userId
	 * @param page
	 * @return
	 * @throws LandaTroApiException
	 */
	public static BookmarkLabelCollection labels(final ApiConnection conn, final Integer userId, final int page) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {

			private static final long serialVersionUID = 0L;

			{
				// As in items, a null userId is left out and the page is always sent. A 404 yields
				// an empty label collection.
				if (userId != null)
					put("user_id", userId.toString());

				put("page", String.valueOf(page));
			}
		};

		StringBuffer url = new StringBuffer();
		url.append(URL_BASE).append("/bookmarks/labels.json")
				.append(buildQueryString(map));

		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url.toString());
			response.assertSuccess();
			JSONObject json = new JSONObject(response.toString());
			JSONObject j = json.getJSONObject("response");
			int code = j.getInt("code");
			if (isSuccess(code)) {
				JSONObject data = j.getJSONObject("data");
				return BookmarkLabelCollection.fromJson(data);
			}
			else if (code == 404) {
				//If there isn't a user or they have no results, return an empty collection.
				return getApiFactory().newBookmarkLabelCollection();
			}

			innerEx = buildReadException(j);
		}
		catch (LandaTroApiException e) {
			innerEx = e;
		}
		catch (Throwable t) {
			innerEx = new LandaTroApiException(t);
		}

		throw innerEx;
	}
}
