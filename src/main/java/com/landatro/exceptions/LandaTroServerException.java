package com.landatro.exceptions;

/**
 * {@link LandaTroServerException} is used to convey that the problem is on
 * the server side or at least out side the control of what the client can do.
 * This should be thrown when dealing with issues expected from the service
 * calls outbound from the device.
 */
public class LandaTroServerException extends LandaTroApiException {
	/**
	 * For failures on the server side.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Carries no status code; getStatusCode returns 0.
	 */
	public LandaTroServerException(String message) {
		super(message);
	}
}
