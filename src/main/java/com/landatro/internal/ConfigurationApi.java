/*
 * Fetches the configuration with an authenticated GET, checks both the HTTP result and the code
 * inside the JSON response envelope, and turns the data object into a Configuration.
 */
package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.ApiConnection;
import com.landatro.exceptions.LandaTroApiException;

import java.util.Hashtable;

import org.json.me.JSONObject;

public class ConfigurationApi extends ApiBase
{
	public static Configuration items(final ApiConnection conn, String username, String password, final Integer userId) throws LandaTroApiException
	{
		LandaTroApiException innerEx = null;
		
		// user_id is put into the query only when it is non-null.
		Hashtable map = new Hashtable() {private static final long serialVersionUID = 1L;{
			if (userId != null)
				put("user_id", userId);
		}};

		String url = new StringBuffer()
			.append(URL_BASE)
			.append("/configuration/items.json")
			.append(buildQueryString(map))
			.toString();
		
		try
		{			
			ApiConnection.ApiResponse response = conn.makeGetRequest(url, username, password);

			response.assertSuccess();
			
			// Every failure path ends at the single throw below: a non-success code, a
			// LandaTroApiException from the request, or any other throwable wrapped into one.
			JSONObject parsed = new JSONObject(response.toString()).getJSONObject("response");
			
			int code = parsed.getInt("code");
			
			if (isSuccess(code))
			{
				JSONObject obj = parsed.getJSONObject("data");
				
				return Configuration.unloadJSON(obj);
			}
			
			innerEx = buildReadException(parsed);
		}
		catch (LandaTroApiException e)
		{
			innerEx = e;
		}
		catch (Throwable t)
		{
			innerEx = new LandaTroApiException(t);
		}
		
		throw innerEx;
	}
}
