/*
 * Updates user profile fields, creates accounts and uploads avatars against the remote users
 * endpoints. The social connection and language methods each build a parameter map and pass it to
 * setPartialProfile, which posts it form-encoded with the caller's credentials and parses the
 * returned user. The overloads without a platform argument delegate with "java-library". Each
 * request method funnels its errors into one LandaTroApiException thrown at its end.
 */
package com.landatro.internal;

import com.twmacinta.util.MD5;
import com.landatro.ApiBase;
import com.landatro.ApiConnection;
import com.landatro.BibleApi;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.User;

import java.util.Calendar;
import java.util.Hashtable;

import org.json.me.JSONObject;

public class UsersApiPrivate extends BibleApi
{	
	public static User updateTwitterConnection(final ApiConnection conn,
		String username, String password, final String oauthToken, final String oauthTokenSecret, final Integer userId, 
		final String screenName, final String consumerKey, final String consumerKeySecret) 
		throws LandaTroApiException
	{		
		return updateTwitterConnection(conn, username, password, oauthToken, oauthTokenSecret, userId, screenName, consumerKey, consumerKeySecret, "java-library");
	}
	
	public static User updateTwitterConnection(final ApiConnection conn,
		String username, String password, final String oauthToken, final String oauthTokenSecret, final Integer userId, 
		final String screenName, final String consumerKey, final String consumerKeySecret, final String platform) 
		throws LandaTroApiException
	{		
		// Only non-null values are put, since a Hashtable rejects null values; created_dt is
		// always set to the current time.
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L;{
			if (oauthToken != null)
				put("oauth_token", oauthToken);
			if (oauthTokenSecret != null)
				put("oauth_token_secret", oauthTokenSecret);
			if (userId != null)
				put("user_id", userId);
			if (screenName != null)
				put("screen_name", screenName);
			if (consumerKey != null)
				put("key", consumerKey);
			if (consumerKeySecret != null)
				put("secret", consumerKeySecret);
			if (platform != null)
				put("platform", platform);
			put("created_dt", Calendar.getInstance().getTime());
		}};

		// The collected fields are serialized to a JSON string, then the map is reused so the
		// request carries a single twitter parameter holding that string.
		JSONObject twitter = new JSONObject(map);		
		map.clear();
		map.put("twitter", twitter.toString());
		
		return setPartialProfile(conn, username, password, map);
	}
	
	public static User removeTwitterConnection(ApiConnection conn, String username, String password) throws LandaTroApiException
	{
		Hashtable map = new Hashtable();
		// The value is the four-letter string "null", since a Hashtable cannot hold a Java null.
		map.put("twitter", "null");
		return setPartialProfile(conn, username, password, map);
	}
	
	public static User updateFacebookConnection(final ApiConnection conn, String username, String password, final String accessToken, 
		final String userId, final String name, final String appId, final String secret) throws LandaTroApiException
	{
		return updateFacebookConnection(conn, username, password, accessToken, userId, name, appId, secret, "java-library");
	}
	
	public static User updateFacebookConnection(final ApiConnection conn, String username, String password, final String accessToken, 
		final String userId, final String name, final String appId, final String secret, final String platform) throws LandaTroApiException
	{
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L;{
			if (accessToken != null)
				put("access_token", accessToken);
			if (userId != null)
				put("user_id", userId);
			if (name != null)
				put("name", name);
			if (appId != null)
				put("appid", appId);
			if (secret != null)
				put("secret", secret);
			if (platform != null)
				put("platform", platform);
			put("created_dt", Calendar.getInstance().getTime());
		}};

		// As in the Twitter case, the fields become one JSON string under the facebook key.
		JSONObject facebook = new JSONObject(map);		
		map.clear();
		map.put("facebook", facebook.toString());
		
		return setPartialProfile(conn, username, password, map);
	}
	
	public static User removeFacebookConnection(ApiConnection conn, String username, String password) throws LandaTroApiException
	{
		Hashtable map = new Hashtable();
		map.put("facebook", "null");
		return setPartialProfile(conn, username, password, map);		
	}
	
	@SuppressWarnings("unchecked")
	public static User setPartialProfile(ApiConnection conn, String username, String password, Hashtable map) throws LandaTroApiException
	{
		LandaTroApiException ex = null;
		
		String url = new StringBuffer()
			.append(ApiBase.URL_BASE)
			.append("/users/update_profile.json")
			.toString();
		
		try
		{			
			// substring(1) drops the first character of buildQueryString's output, which the GET
			// calls append straight to a URL, so only the key=value pairs form the body.
			byte[] postData = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url, postData, username, password);

			response.assertSuccess();
			
			// The response object carries the status code and, on success, the data object holding
			// the updated user.
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			
			int code = parsed.getInt("code");
			
			if (isSuccess(code))
			{
				JSONObject data = parsed.getJSONObject("data");
				
				return User.unloadJSON(data);
			}
			
			ex = buildReadException(parsed);
		}
		catch (LandaTroApiException e)
		{
			ex = e;
		}
		catch (Throwable e)
		{
			ex = new LandaTroApiException(e); 
		}
		
		throw ex;
	}

	@SuppressWarnings("unchecked")
	public static void create(ApiConnection conn, final String username, final String password, final String email, final Boolean agree,
                           final Boolean verified) throws LandaTroApiException
	{
		LandaTroApiException ex = null;
		
		// Null arguments are left out of the map; locale is added from getLocale only when it
		// returns non-null.
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L;{
			if (username != null)
				put("username", username);
			if (password != null)
				put("password", password);
			if (email != null)
				put("email", email);
			if (agree != null)
				put("agree", agree);
			if (verified != null)
				put("verified", verified);
			if (getLocale() != null)
				put("locale", getLocale());
		}};

    // A token is added only when both username and password are present: the MD5 of username, the
    // fixed salt and password concatenated, written as lowercase hex.
    if (username != null && password != null){
      String salt = ".Yv6-";
	    MD5 md5 = new MD5((username + salt + password).getBytes());
	    byte[] hash = md5.doFinal();
	    map.put("token", MD5.toHex(hash).toLowerCase());
    }
		
		// Account creation goes to the SSL base URL and sends no credentials, unlike the profile
		// updates.
		String url = new StringBuffer()
			.append(ApiBase.URL_BASE_SSL)
			.append("/users/create.json")
			.toString();
		
		try
		{			
			byte[] postData = mapToPostData(map);
			ApiConnection.ApiResponse response = conn.makePostRequest(url, postData);

			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			
			int code = parsed.getInt("code");
			
			// Only code 201 counts as success here, not isSuccess; any other code becomes an
			// exception carrying the code and the data string, which the catch below rethrows
			// unchanged.
			if (code == 201)
			{
				return;
			}
			
			throw new LandaTroApiException(code, parsed.getString("data"));
		}
		catch (LandaTroApiException e)
		{
			ex = e;
		}
		catch (Throwable e)
		{
			ex = new LandaTroApiException(e); 
		}
		
		throw ex;
	}
	
	@SuppressWarnings("unchecked")
	public static User updateLanguage(ApiConnection conn, String username, String password, final String language, final String country) throws LandaTroApiException
	{
		Hashtable map = new Hashtable();
		// language is put unconditionally, so a null language makes Hashtable.put throw
		// NullPointerException outside any try; country is optional.
		map.put("language", language);
		
		if (country != null)
			map.put("country", country);

		return setPartialProfile(conn, username, password, map);
	}
	
	public static void updateAvatar(ApiConnection conn, 
									String username, 
									String password,
					 			    final String image) throws LandaTroApiException
	{
		LandaTroApiException ex = null;
		
		// image is sent as a form field only when it is non-null.
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L;{
			if (image != null)
				put("image", image);
		}};
		
		String url = new StringBuffer()
			.append(ApiBase.URL_BASE)
			.append("/users/update_avatar.json")
			.toString();
		
		try
		{			
			byte[] postData = buildQueryString(map).substring(1).getBytes("UTF-8");
			ApiConnection.ApiResponse response = conn.makePostRequest(url, postData, username, password);

			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			
			int code = parsed.getInt("code");
			
			// The data object is fetched only as a check: if it is missing, getJSONObject throws
			// and the catch wraps the error; nothing is returned.
			if (isSuccess(code))
			{
				parsed.getJSONObject("data");
				
				return;
			}
			
			ex = buildReadException(parsed);
		}
		catch (LandaTroApiException e)
		{
			ex = e;
		}
		catch (Throwable e)
		{
			ex = new LandaTroApiException(e); 
		}
		
		throw ex;
	}
}
