package com.landatro.exceptions;

import com.landatro.ApiBase;
import com.landatro.objects.ApiError;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Base LandaTro Exception - This will usually be thrown from an API request.
 * It encapsulates both the HTTP status code and any error messages passed from
 * the LandaTro API.
 */
public class LandaTroApiException extends Exception {
	private static final long serialVersionUID = 1L;
	private Throwable internal = null;
	private int statusCode = 0;
	/**
	 * Filled only by the status-code constructor; it stays empty otherwise.
	 */
	private Vector errorMessages = new Vector();

	public LandaTroApiException(int statusCode, String data) {
		super(data);
		this.statusCode = statusCode;
		// A body that is not JSON or has no "errors" array is logged, and the exception is still
		// built with no error entries.
		parseData(data);
	}

	public LandaTroApiException(String message) {
		super(message);
	}

	public LandaTroApiException(Throwable t) {
		// t must not be null, or this line throws NullPointerException.
		super(t.getMessage());
		if (t instanceof LandaTroApiException) {
			LandaTroApiException e = (LandaTroApiException) t;
			// Status and cause are taken from the wrapped API exception so the status code is not
			// lost; its error list is not copied.
			this.statusCode = e.getStatusCode();
			this.internal = e.getInternalException();
		} else {
			this.internal = t;
		}

	}

	public LandaTroApiException(String message, Throwable t) {
		// The message argument is not used; the message comes from t.
		this(t);
	}

	private void parseData(String data) {
		try {
			// Clears the list so a second parse call replaces the entries instead of adding to
			// them.
			errorMessages.removeAllElements();
			JSONObject obj = new JSONObject(data);
			JSONArray errors = obj.getJSONArray("errors");
			for (int i = 0; i < errors.length(); i++) {
				errorMessages.addElement(new ApiError(errors.getJSONObject(i)));
			}
		} catch (JSONException jsonEx) {
			// if this exception was thrown and not caught, something is off...
			// this needs to be addressed.
			ApiBase.getDebugHelper().logError("LandaTroApiException failed to parse errors.", jsonEx);
		}
	}

	public Throwable getInternalException() {
		return internal;
	}

	/**
	 * @return the HTTP status code of the request
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode
	 *            the HTTP status code of the request
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the errors from the request
	 */
	public Vector getErrors() {
		return errorMessages;
	}
}
