/*
 * Holds server configuration values (highlight colors, a short URL and reading-plan language tags)
 * read from a JSON object by unloadJSON.
 */
package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class Configuration
{	
	protected String[] highlightColors;
	protected String[] readingPlansAvailableLanguageTags;
	protected String shortUrl;

	public String[] getHighlightColors() {
		return highlightColors;
	}

  public String[] getReadingPlansAvailableLanguageTags() {
    return readingPlansAvailableLanguageTags;
  }

  public String getShortUrl() {
    return shortUrl;
  }

	public static Configuration unloadJSON(JSONObject obj) throws JSONException
	{
		Configuration config = ApiBase.getApiFactory().newConfiguration();

		config.highlightColors = JsonHelper.getStringArray(obj, "highlight_colors");
    config.shortUrl = JsonHelper.getString(obj, "short_url");

    // The language tags sit inside a nested reading_plans object; when the helper returns null for
    // it, the tags field stays null and does not become an empty array.
    JSONObject readingPlans = JsonHelper.getJSONObject(obj, "reading_plans");
    if (readingPlans != null) {
      config.readingPlansAvailableLanguageTags = JsonHelper.getStringArray(readingPlans, "available_language_tags");
    }

		return config;
	}
}
