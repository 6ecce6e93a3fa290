/*
 * Static calls to the user endpoints: sign-in, sharing, device records, offline versions,
 * reading-plan ids, confirmation resend and password reset. Each method appends a path to URL_BASE
 * and turns its optional arguments into parameters with buildQueryString. It sends them through
 * the caller's ApiConnection, as a URL query for GET or a UTF-8 body for POST. It then reads the
 * reply with isSuccess and buildReadException from ApiBase. The class keeps no state of its own,
 * so calls can be made in any order.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.User;
import com.landatro.objects.UserDevice;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * Static wrappers for the user endpoints. Every call follows the same shape: build the request,
 * check the HTTP result, then read the JSON "response" object and its "code". A success code
 * returns the data; any other code, and any failure along the way, ends in one
 * LandaTroApiException thrown at the end of the method.
 */
public class UsersApi extends ApiBase {
	public static final String CONNECTION_TWITTER="twitter";
	public static final String CONNECTION_FACEBOOK="facebook";
	
	/**
	 * Sends the credentials on a plain GET with no parameters, and builds a User from the "data"
	 * object of a successful reply.
	 */
	public static User authenticate (ApiConnection conn, String username, String password) throws LandaTroApiException {
        // Holds whichever failure came up in the try block, so the method has one throw at its
        // end; every successful path returns before reaching it.
        LandaTroApiException innerEx = null;
        String url = new StringBuffer().append(URL_BASE).append("/users/authenticate.json").toString();
        
        try {
            ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
            // A failed HTTP result stops the method here, before any JSON is read.
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code)) {
                parsed = parsed.getJSONObject("data");
                return User.unloadJSON(parsed);
            } else {
            	// An HTTP success can still carry an error code in the JSON; buildReadException
            	// turns that response object into the exception thrown below.
            	innerEx = buildReadException(parsed);
            }           
        } catch (LandaTroApiException e) {
            // Exceptions that are already the API type are kept as they are rather than wrapped a
            // second time.
            innerEx = e;
        } catch (Throwable e) {
            // Any other failure, including JSON errors and unsupported encodings, is wrapped so
            // callers only ever see LandaTroApiException.
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;		
	}
	
	/**
	 * Each of message, link and connections is optional; a null argument is left out of the
	 * request, not sent as an empty value.
	 */
	public static void share (ApiConnection conn, String username, String password, final String message, final String link, final Vector connections) throws LandaTroApiException
	{
        LandaTroApiException innerEx = null;
		// Anonymous Hashtable subclass filled in its instance initializer, which is why the
		// arguments it reads are final. The null checks matter because Hashtable.put throws
		// NullPointerException on a null value.
		Hashtable map = new Hashtable() {{
			if(message != null)
				put ("message", message);
			if(link != null)
				put ("link", link);
			// The Vector becomes one string value through makePlusSeparatedString before the whole
			// map is encoded.
			if(connections != null)
				put ("connections", makePlusSeparatedString(connections));			
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/share.json").toString();

        try {
        	// The GET methods append buildQueryString's output straight to a URL, so its first
        	// character is the separator before the parameters. substring(1) removes that
        	// character for a POST body. The UTF-8 encoding error, if ever raised, ends up wrapped
        	// like any other failure.
        	byte[] postBytes = buildQueryString(map).substring(1).getBytes("UTF-8");
        	// Unlike resendConfirmation and forgotPassword, this POST carries the user's
        	// credentials.
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code))
            	return;
            else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;		
	}	
	
	/**
	 * Same request as updateDevice with no row id, so the body has no "id" parameter.
	 */
	public static UserDevice addDevice (ApiConnection conn, String username, String password, String vendor, String model, String os, String deviceId, String notes, String carrier) throws LandaTroApiException {
		return updateDevice (conn, username, password, null, vendor, model, os, deviceId, notes, carrier);
	}
	
	/**
	 * Only the non-null fields are posted, so a call can change some fields of a device and leave
	 * the rest out of the request. Returns the UserDevice built from the reply's "data" object.
	 */
	public static UserDevice updateDevice (ApiConnection conn, String username, String password, final Integer deviceRowId, final String vendor, final String model, final String os, final String deviceId, final String notes, final String carrier) throws LandaTroApiException {
        LandaTroApiException innerEx = null;
		Hashtable postParms = new Hashtable() {{
			// deviceRowId is stored as an Integer, not a String, so buildQueryString receives
			// mixed value types in this map.
			if(deviceRowId != null)
				put("id", deviceRowId);
			if(vendor != null)
				put("vendor", vendor);
			if(model != null)
				put("model", model);
			if(os != null)
				put ("os", os);
			if(deviceId != null)
				put ("device_id", deviceId);
			if(notes != null)
				put ("notes", notes);
			if(carrier != null)
				put ("carrier", carrier);			
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/set_device.json").toString();

        try {
        	byte[] postBytes = buildQueryString(postParms).substring(1).getBytes("UTF-8");
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code)) {
            	parsed = parsed.getJSONObject("data");
            	return UserDevice.unloadJSON(parsed);
            } else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;		
	}
	
	/**
	 * The deviceId argument is sent under the key "id". That is the key updateDevice uses for
	 * deviceRowId; "device_id" is not used here.
	 */
	public static void deleteDevice (ApiConnection conn, String username, String password, final String deviceId) throws LandaTroApiException {
        LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {{
			if(deviceId != null)
				put ("id", deviceId);
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/delete_device.json").toString();

        try {
        	byte[] postBytes = buildQueryString(map).substring(1).getBytes("UTF-8");
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code))
            	return;
            else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;			
	}
	
	/**
	 * Posts a single optional "version" parameter; a null version sends an empty parameter map.
	 */
	public static void addVersionOffline (ApiConnection conn, String username, String password, final String version) throws LandaTroApiException {
        LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {{
			if(version != null)
				put ("version", version);
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/add_version_offline.json").toString();

        try {
        	byte[] postBytes = buildQueryString(map).substring(1).getBytes("UTF-8");
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code))
            	return;
            else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;			
	}
	
	/**
	 * GET request whose optional user_id goes into the URL query rather than a body. With a null
	 * userId the parameter is left out.
	 */
	public static Vector getVersionsOffline(ApiConnection conn, String username, String password, final Integer userId) throws LandaTroApiException {
        LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {{
			if(userId != null)
				put ("user_id", userId);
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/versions_offline.json").toString();
        // The query string is appended whole, leading separator included, unlike the POST methods,
        // which strip it.
        url = new StringBuffer().append(url).append(buildQueryString(map)).toString();

        try {
            ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            if(isSuccess(code)) {
            	Vector versions = new Vector();
                JSONArray array = parsed.getJSONArray("data");
                int i=0; 
                while (i<array.length()) {
                	JSONObject obj = array.getJSONObject(i++);
                	// Each element must be an object with a "version" string, which is lower-cased
                	// before being stored. For example "ABC" is stored as "abc". The Vector keeps
                	// the order of the JSON array.
                	versions.addElement(obj.getString("version").toLowerCase());
                }            	
                return versions;
            } else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;			
	}
	
	/**
	 * Returns the ids in the order of the "data" array; the array must hold plain integers, not
	 * objects.
	 */
	public static int[] allReadingPlans (ApiConnection conn, String username, String password, final Integer userId) throws LandaTroApiException {
        LandaTroApiException innerEx = null;
		Hashtable map = new Hashtable() {{
			if(userId != null)
				put ("user_id", userId);
		}};
	        
        String url = new StringBuffer().append(URL_BASE).append("/users/all_reading_plans.json").toString();
        url = new StringBuffer().append(url).append(buildQueryString(map)).toString();

        try {
            ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);
            response.assertSuccess();
            JSONObject parsed = new JSONObject(response.toString());
            parsed = parsed.getJSONObject("response");
            final int code = parsed.getInt("code");
            // isSuccess is checked first, and then a 404 code in the reply body is treated as "no
            // plans": the method returns an empty array instead of throwing.
            if(isSuccess(code)) {
                JSONArray array = parsed.getJSONArray("data");
                // The result is sized from the JSON array, so an empty "data" array gives int[0]
                // just as the 404 case does.
                int[] rpIds = new int[array.length()];
                final int n = rpIds.length;
                for (int i = 0; i < n; i++)
                	rpIds[i] = array.getInt(i);
                return rpIds;
            } else if (code == 404)
            	return new int[0];
            else
            	innerEx = buildReadException(parsed);
        } catch (LandaTroApiException e) {
            innerEx = e;
        } catch (Throwable e) {
            innerEx = new LandaTroApiException(e);
        }
        throw innerEx;					
	}		

	/**
	 * Needs no credentials: the two-argument makePostRequest sends only the email parameter.
	 */
	public static void resendConfirmation(ApiConnection conn, final String email) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		String url = new StringBuffer().append(URL_BASE).append("/users/resend_confirmation.json").toString();
		
		Hashtable map = new Hashtable() {{
			if(email != null)
				put ("email", email);
		}};    

        try {
        	byte[] postBytes = buildQueryString(map).substring(1).getBytes("UTF-8");
        	// The same unauthenticated POST form that forgotPassword uses.
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes);
	        response.assertSuccess();
	      
	        JSONObject parsed = new JSONObject(response.toString());		        
	        parsed = parsed.getJSONObject("response");
	        final int code = parsed.getInt ("code");
	        if(isSuccess(code))
	        	return;
	        else
	            innerEx = buildReadException(parsed);
	    } catch(LandaTroApiException ex) {
	    	innerEx = ex;
	    } catch(Throwable e) { 
	    	innerEx = new LandaTroApiException(e);
	    }
	    throw innerEx;
	}
	
	/**
	 * Same flow as resendConfirmation against the forgot-password endpoint: one optional email
	 * parameter, no credentials, and no data read from a successful reply.
	 */
	public static void forgotPassword(ApiConnection conn, final String email) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		String url = new StringBuffer().append(URL_BASE).append("/users/forgot_password.json").toString();
		
		Hashtable map = new Hashtable() {{
			if(email != null)
				put ("email", email);
		}};    

        try {
        	byte[] postBytes = buildQueryString(map).substring(1).getBytes("UTF-8");
        	ApiConnection.ApiResponse response = conn.makePostRequest(url, postBytes);
	        response.assertSuccess();
	      
	        JSONObject parsed = new JSONObject(response.toString());		        
	        parsed = parsed.getJSONObject("response");
	        final int code = parsed.getInt ("code");
	        if(isSuccess(code))
	        	return;
	        else
	            innerEx = buildReadException(parsed);
	    } catch(LandaTroApiException ex) {
	    	innerEx = ex;
	    } catch(Throwable e) { 
	    	innerEx = new LandaTroApiException(e);
	    }
	    // Reached only when the reply code was not a success or an exception was caught.
	    throw innerEx;
	}	
}
