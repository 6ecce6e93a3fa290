/*
 * Holds descriptive metadata for one audio Bible and fills it from a JSON API reply. The static
 * unloadResponse parses the raw string and reads the code inside the top-level response object. On
 * success it copies seven fields from that object's data member into a factory-built instance;
 * otherwise it throws. The setters let other code change the fields afterwards.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class AudioBibleInfo {
	//
	//
	//	Member Variables
	protected String copyright;
	protected String descriptionHtml;
	protected String descriptionText;
	protected int id;
	protected String publisherLink;
	protected String title;
	protected String version;

	//
	//
	//	Getters/Setters
	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getDescriptionHtml() {
		return descriptionHtml;
	}

	public void setDescriptionHtml(String descriptionHtml) {
		this.descriptionHtml = descriptionHtml;
	}

	public String getDescriptionText() {
		return descriptionText;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public String getPublisherLink() {
		return publisherLink;
	}

	public void setPublisherLink(String publisherLink) {
		this.publisherLink = publisherLink;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	//
	//	Business Logic
	public static AudioBibleInfo unloadResponse(String response) throws JSONException, LandaTroApiException
	{
		// Built through the API factory rather than with new so a platform-specific subclass can
		// be returned.
		AudioBibleInfo obj = ApiBase.getApiFactory().newAudioBibleInfo();
		
		JSONObject result = new JSONObject(response);
		JSONObject jresponse = result.getJSONObject("response");

		// A missing response or code member, or text that is not valid JSON, makes this method
		// throw JSONException before the status is checked.
		int code = jresponse.getInt("code");
		
		// Only exactly 200 counts as success here, so a code such as 201 throws a
		// LandaTroApiException carrying the code and the text of the data member.
		if (code == 200) {
			JSONObject data = jresponse.getJSONObject("data");
			// Each getter throws JSONException when its key is missing, so a success reply lacking
			// any one of these seven keys fails the whole call rather than leaving that field
			// null.
			obj.id = data.getInt("id");
			obj.title = data.getString("title");
			obj.descriptionHtml = data.getString("description_html");
			obj.descriptionText = data.getString("description_text");
			obj.version = data.getString("version");
			obj.copyright = data.getString("copyright");
			obj.publisherLink = data.getString("publisher_link");
		}
		else
			throw new LandaTroApiException(code, jresponse.getString("data"));
		return obj;
	}
	
	
}
