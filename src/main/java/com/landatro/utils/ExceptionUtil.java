/*
 * Helpers for LandaTroApiException: one copies an exception under a longer message, keeping its
 * error list and status code, and one tests an exception's message for a substring.
 */
package com.landatro.utils;

import com.landatro.exceptions.LandaTroApiException;

public class ExceptionUtil {
	
	public static final LandaTroApiException addErrorMessage(
			LandaTroApiException ex, String message) {
		// The new message is the prefix, a space and the old message, e.g. "Load failed" with
		// "timeout" gives "Load failed timeout"; an empty or null old message leaves only the
		// prefix.
		String messageResult = message;
		if (ex.getMessage() != null && !ex.getMessage().equals("")
				&& messageResult != null)
			messageResult += " " + ex.getMessage();

		LandaTroApiException result = new LandaTroApiException(
				messageResult);
		for (int i=0;i<ex.getErrors().size();i++) {
			Object error = ex.getErrors().elementAt(i);
			result.getErrors().addElement(error);
		}
		result.setStatusCode(ex.getStatusCode());

		return result;
	}

	public static final boolean hasError(Exception ex, String error) {
		return ex.getMessage().indexOf(error) != -1;
	}

}
