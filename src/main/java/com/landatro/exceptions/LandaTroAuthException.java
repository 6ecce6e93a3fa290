package com.landatro.exceptions;

/**
 * Throw this exception when authentication issues occur.
 */
public class LandaTroAuthException extends LandaTroApiException {
	private static final long serialVersionUID = 1L;

	/**
	 * data is parsed for an "errors" array, like the base class.
	 */
	public LandaTroAuthException(int statusCode, String data) {
		super(statusCode, data);
	}
}
