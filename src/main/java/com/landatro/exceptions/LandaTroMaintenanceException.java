package com.landatro.exceptions;

/**
 * A planned maintenance: HTTP 503 with an X-Planned header, whose value says until when.
 */
public class LandaTroMaintenanceException extends LandaTroServerException {
	private static final long serialVersionUID = 1L;
	protected String until;

	public LandaTroMaintenanceException(String statusMessage, String until) {
		super(statusMessage);
		// The status is always 503 here, whatever statusMessage says.
		setStatusCode(503);
		this.until = until;
	}
}
