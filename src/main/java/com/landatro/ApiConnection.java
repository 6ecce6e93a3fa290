/*
 * Defines the transport that API calls go through and the reply it returns. A caller passes a full
 * URL, plus a body for POST, to an ApiConnection and gets back an ApiResponse that holds the
 * status, the headers and the raw text. The caller then calls assertSuccess before parsing that
 * text, and BibleApi reads the text again through toString.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.exceptions.LandaTroAuthException;
import com.landatro.exceptions.LandaTroMaintenanceException;
import com.landatro.exceptions.LandaTroResponseException;
import com.landatro.exceptions.LandaTroServerException;

import java.io.IOException;
import java.util.Hashtable;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public interface ApiConnection {
	ApiResponse makeGetRequest(String url) throws IOException;
	ApiResponse makePostRequest(String url, byte[] body) throws IOException;
	/**
	 * These overloads add a user name and password for GET, or a single named header for POST. How
	 * these are sent is left to the implementation.
	 */
	ApiResponse makeGetRequest(String url, String authUserName, String authPassword) throws IOException;
	ApiResponse makePostRequest(String url, byte[] body, String headerName, String headerValue) throws IOException;
	
	public static class ApiResponse {
		int statusCode;
		String statusMessage;
		String response;
		Hashtable responseHeaders;
		
		public ApiResponse() { }
		
		public ApiResponse(Hashtable responseHeaders, int statusCode, String statusMessage, String response) {
			this.setResponseHeaders(responseHeaders);
			this.setStatusCode(statusCode);
			this.setStatusMessage(statusMessage);
			this.setResponse(response);
		}

		public int getStatusCode() {
			return statusCode;
		}

		public void setStatusCode(int statusCode) {
			this.statusCode = statusCode;
		}

		public String getStatusMessage() {
			return statusMessage;
		}

		public void setStatusMessage(String statusMessage) {
			this.statusMessage = statusMessage;
		}

		public void setResponse(String response) {
			this.response = response;
		}

		public Hashtable getResponseHeaders() {
			return responseHeaders;
		}

		public void setResponseHeaders(Hashtable responseHeaders) {
			this.responseHeaders = responseHeaders;
		}
		
		/**
		 * Returns the raw body, which callers parse as JSON. It is null on an instance made with
		 * the no-argument constructor until setResponse is called.
		 */
		public String toString() {
			return response;
		}
		
		/**
		 * Checks run in this order: a 503 that carries an X-Planned header, then any other status
		 * of 500 or above, then the code inside the JSON envelope, where only 403 throws. Other
		 * inner codes such as 404 return normally, so callers must still check them with
		 * isSuccess. A body that is not JSON, or that lacks response, code or data, is logged as a
		 * warning and raised as LandaTroResponseException.
		 */
		public void assertSuccess() throws LandaTroApiException {
			if(statusCode == 503 && responseHeaders != null && responseHeaders.containsKey("X-Planned")) {
				// The cast assumes that header values are stored as Strings.
				String until = (String)responseHeaders.get("X-Planned");
				throw new LandaTroMaintenanceException(this.statusMessage, until);
			} else if(statusCode >= 500) {
				throw new LandaTroServerException(statusMessage);
			} else {
			
				try {
					JSONObject json = new JSONObject(response).getJSONObject("response");
					int code = json.getInt("code");
					String data = json.getString("data");
					
					if(code == 403) {
						throw new LandaTroAuthException(code, data);
					}
				} catch(JSONException e) {
					ApiBase.getDebugHelper().logWarn(response);
					throw new LandaTroResponseException(statusMessage, e);
				}
			}
		}
	}
}
