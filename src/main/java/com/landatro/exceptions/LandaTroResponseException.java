package com.landatro.exceptions;

/**
 * This is thrown if there are issues reading the response from the HttpConnection
 * transport.
 */
public class LandaTroResponseException extends LandaTroApiException {
	/**
	 * Reports problems reading the response.
	 */
	private static final long serialVersionUID = 1L;

	public LandaTroResponseException(String message) {
		super(message);
	}
	
	/**
	 * The message argument is dropped by the base constructor; t's message is used.
	 */
	public LandaTroResponseException (String message, Throwable t) {
		super(message,t);
	}
}
