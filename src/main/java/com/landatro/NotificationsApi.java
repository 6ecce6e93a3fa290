/*
 * Fetches active notifications for a client type, device model and app version with one GET
 * request. It decodes the same response envelope as the other ApiBase calls, and wraps any failure
 * in LandaTroApiException.
 */
package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.NotificationCollection;

import java.util.Hashtable;

import org.json.me.JSONObject;

public class NotificationsApi extends ApiBase {
	/**
	 * Values for the type parameter of items, one per client platform.
	 */
	public static final String TYPE_GLOBAL = "global";
	public static final String TYPE_IOS = "ios";
	public static final String TYPE_BLACKBERRY = "blackberry";
	public static final String TYPE_ANDROID = "android";
	public static final String TYPE_J2ME = "j2me";
	public static final String TYPE_WEBOS = "webos";
	
	// retrieve a collection of active notifications for your client/build
	public static NotificationCollection items(ApiConnection conn, final String type, final String model, final Integer appVersion) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		
		// Each filter is sent only when non-null; with all three null, the query string comes from
		// an empty map.
		Hashtable map = new Hashtable() {
			private static final long serialVersionUID = 1L;
			{
				if(type != null)
					put("type", type);
				if(model != null)
					put("model", model);
				if(appVersion != null)
					put("app_version", appVersion);
			}
		};
		
		String url = new StringBuffer().append(URL_BASE).append("/notifications/items.json").toString();
		url = new StringBuffer().append(url).append(buildQueryString(map)).toString();
		try {
			ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			
			JSONObject parsed = new JSONObject(response.toString());
			JSONObject responseObject = parsed.getJSONObject("response");
			
			int code = responseObject.getInt("code");
			// A 404 envelope code is checked before isSuccess and yields an empty collection from
			// the API factory instead of an exception.
			if(code == 404) {
				return getApiFactory().newNotificationCollection();
			}
			if(isSuccess(code)) {
				return NotificationCollection.unloadJSON(responseObject.getJSONObject("data"));
			} else {
				innerEx = buildReadException(responseObject);
			}
		} catch(LandaTroApiException e) {
			innerEx = e;
		} catch(Throwable e) {
			innerEx = new LandaTroApiException(e);
		}
		
		throw innerEx;
	}
}
