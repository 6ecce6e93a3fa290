package com.landatro.apiextension.networking;

import com.landatro.ApiConnection;

import de.belrovo.polish.util.StreamUtil;
import de.belrovo.polish.util.base64.Base64;
import de.belrovo.polish.util.zip.GZipInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * A wrapper for J2ME using it's {@link HttpConnection} Sub-API for handling
 * connections to LandaTro's REST API.
 *
 * A separate {@link HttpConnection} will be established for each request.
 *
 * @see {@link HttpConnection}
 */
public class YVConnection implements ApiConnection {

	/**
	 * This referer is included as a request header when making requests to the
	 * API.
	 *
	 * @see {@link HttpConnection#setRequestProperty(String, String)}
	 */
	public static final String REFERER = "http://api.landatro.com";

	/**
	 * Used to convert seconds into milliseconds for computation.
	 */
	public static final int SECOND_IN_MILLIS = 1000;

	/**
	 * The connection timeout in milliseconds. This is set to 20 seconds.
	 */
	public static final int CONNECT_TIMEOUT = 20 * SECOND_IN_MILLIS;

	/**
	 * The read timeout, 20 seconds. This is defined as the timeout when trying
	 * to read data from the open connection.
	 */
	public static final int READ_TIMEOUT = 20 * SECOND_IN_MILLIS;

	/**
	 * The mime type associated with a url encoded form.
	 */
	public static final String CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded";

	/**
	 * Created lazily on first getInstance call; there is no synchronization, so two threads
	 * calling at once could each build an instance.
	 */
	private static YVConnection _instance = null;

	public static final YVConnection getInstance() {
		if (_instance == null) {
			_instance = new YVConnection();
		}

		return _instance;
	}

	public ApiResponse makeGetRequest(String url) throws IOException {
		return makeGetRequest(url, null, null);
	}

	public ApiResponse makePostRequest(String url, byte[] postData) throws IOException {
		return makePostRequest(url, postData, null, null);
	}

	/**
	 * Makes a GET request to the {@link String} URL given.
	 *
	 * @param url
	 *            - The complete url of the {@link HttpConnection} to connect to
	 */
	public ApiResponse makeGetRequest(String url, String username, String password) throws IOException {

		verifyConnection();

		HttpConnection conn = (HttpConnection) Connector.open(url);
		// set the request method to GET since that is what this command is
		// performing.
		conn.setRequestMethod(HttpConnection.GET);

		addAuthHeader(conn, username, password);

		// always set the referer.
		conn.setRequestProperty("Referer", REFERER);
		conn.setRequestProperty("Accept-Encoding", "gzip");

		// A copy of the request headers sent above, handed to ApiResponse; keep it in step with
		// the setRequestProperty calls.
		Hashtable headers = new Hashtable();
		headers.put("Referer", REFERER);
		headers.put("Accept-Encoding", "gzip");

		// execute request
		final int code = conn.getResponseCode();
		final String message = conn.getResponseMessage();

		InputStream is = null;
		try {
			is = conn.openInputStream();
		}
		// if the body cannot be opened, answer with an empty response carrying the code
		catch(Exception ex) {
			// A body that cannot be opened is turned into a synthetic JSON envelope carrying the
			// status code and an empty data string, so callers always get a parseable response
			// instead of an exception.
			conn.close();
			return new ApiResponse(headers, code, message, "{\"response\":{\"code\":" + code + ",\"data\":\"\"}}");
		}
		String data;
		try {
			// The body is inflated only when the server reports gzip encoding; any other or
			// missing encoding is read as plain text.
			String content_encoding = conn.getEncoding();
			if(content_encoding != null && content_encoding.equals("gzip")) {
				is = new de.belrovo.polish.util.zip.GZipInputStream(is, 1, false);
			}
			data = StreamUtil.getString(is);
		} finally {
			// cleanup.
			is.close();
			conn.close();
		}

		return new ApiResponse(headers, code, message, data);
	}

	/**
	 * Makes a POST request with the {@link String} URL and {@code byte[]} data
	 * given. Otherwise, functions the same as {@link #makeGetRequest(String)}.
	 */
	public ApiResponse makePostRequest(String url, byte[] postData, String username, String password) throws IOException {

		verifyConnection();

		HttpConnection connection = (HttpConnection) Connector.open(url);
		// set the request method to POST since that is what we're doing.
		connection.setRequestMethod(HttpConnection.POST);

		addAuthHeader(connection, username, password);

		// always set the referer.
		connection.setRequestProperty("Referer", REFERER);
		connection.setRequestProperty("Accept-Encoding", "gzip");
		// indicate that the posts data is url encoded
		connection.setRequestProperty("Content-Type", CONTENT_TYPE_URLENCODED);

		Hashtable headers = new Hashtable();
		headers.put("Referer", REFERER);
		headers.put("Accept-Encoding", "gzip");
		// indicate that the posts data is url encoded
		headers.put("Content-Type", CONTENT_TYPE_URLENCODED);

		// write out the data
		OutputStream ost = connection.openOutputStream();
		// The body must be fully written and the stream closed before getResponseCode, which is
		// what sends the request and waits for the reply.
		ost.write(postData);
		ost.close();

		// execute the request.
		int code = connection.getResponseCode();
		String message = connection.getResponseMessage();

		// Unlike the GET path, a failure to open the body propagates as an IOException to the
		// caller, once the connection is closed.
		InputStream istr = null;
		String content;
		try {
			istr = connection.openInputStream();
			String content_encoding = connection.getEncoding();
			if(content_encoding != null && content_encoding.equals("gzip")) {
				istr = new de.belrovo.polish.util.zip.GZipInputStream(istr, 1, false);
			}
			content = StreamUtil.getString(istr);
		} finally {
			// cleanup.
			if (istr != null) {
				istr.close();
			}
			connection.close();
		}

		return new ApiResponse(headers, code, message, content);
	}

	/**
	 * The header is added only when both username and password are non-null; with either missing
	 * the request goes out without credentials.
	 */
	private void addAuthHeader(HttpConnection conn, String username, String password) throws IOException {
		if (username != null && password != null) {
			// HTTP Basic scheme: "user" and "pw" become Base64 of "user:pw".
			conn.setRequestProperty("Authorization", "Basic " + Base64.encode(username + ":" + password));
		}
	}

	/**
	 * Hook for verifying the connection before a request; currently does
	 * nothing.
	 *
	 * @throws IOException
	 */
	private void verifyConnection() throws IOException {
	}

}
