/*
 * Models one live event published by a group: its text, four timestamps, timezone, display
 * strings, short URL, an optional location and an optional list of items. unloadJSON reads the
 * event from a JSON object in one pass. Required keys go straight into fields, the four date
 * strings pass through DateParser.parseISO into Date values, and the group_location and items
 * children go to their own unloadJSON methods. The accessors do no validation.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.DateParser;

import java.util.Date;

import org.json.me.JSONObject;

public class LiveEvent {
	protected int id;
	protected int groupId;
	protected String groupName;
	protected String title;
	protected String subtitle;
	protected String description;
	/**
	 * published, hold, start and end are Date objects built from DateParser.parseISO results.
	 */
	protected Date published;
	protected Date hold;
	protected Date start;
	protected Date end;
	protected String timezone;
	/**
	 * Stays null unless the JSON carries group_location.
	 */
	protected GroupLocation groupLocation;
	protected String startFormatted;
	protected String liveDatetimeRange;
	protected String shortUrl;
	/**
	 * Stays null unless the JSON carries items. LiveEventItemCollection.unloadJSON logs item
	 * failures and returns an empty collection, so a bad item leaves this list empty instead of
	 * failing the event.
	 */
	protected LiveEventItemCollection items;

	/**
	 * Every required field must be present; any failure, including a bad date string or null
	 * input, is wrapped in LandaTroApiException with the cause attached.
	 */
	public static LiveEvent unloadJSON(JSONObject json)
			throws LandaTroApiException {
		Throwable innerEx = null;
		try {
			// Plain fields are assigned directly, while the four dates go through their setters.
			LiveEvent obj = ApiBase.getApiFactory().newLiveEvent();
			obj.id = json.getInt("id");
			obj.groupId = json.getInt("group_id");
			obj.groupName = json.getString("group_name");
			obj.title = json.getString("title");
			obj.subtitle = json.getString("subtitle");
			obj.description = json.getString("description");
			// The timestamps are parsed in the order published, hold, start, end, and all four
			// keys are required, so an event missing hold fails even when the other three parse.
			obj.setPublished(new Date(DateParser.parseISO(json
					.getString("published"))));
			obj.setHold(new Date(DateParser.parseISO(json.getString("hold"))));
			obj.setStart(new Date(DateParser.parseISO(json.getString("start"))));
			obj.setEnd(new Date(DateParser.parseISO(json.getString("end"))));
			obj.timezone = json.getString("timezone");
			obj.startFormatted = json.getString("start_formatted");
			obj.liveDatetimeRange = json.getString("live_datetime_range");
			obj.shortUrl = json.getString("short_url");

			// The has checks keep these two children optional; when either is absent its field
			// stays null, so callers must test getGroupLocation and getItems before use.
			if (json.has("group_location"))
				obj.groupLocation = GroupLocation.unloadJSON(json
						.getJSONObject("group_location"));
			if (json.has("items"))
				obj.items = LiveEventItemCollection.unloadJSON(json
						.getJSONArray("items"));

			return obj;
		} catch (Throwable t) {
			innerEx = t;
			throw new LandaTroApiException("LiveEvent.unloadJSON failed: "
					+ innerEx.getMessage(), innerEx);
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getPublished() {
		return published;
	}

	public void setPublished(Date published) {
		this.published = published;
	}

	public Date getHold() {
		return hold;
	}

	public void setHold(Date hold) {
		this.hold = hold;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public GroupLocation getGroupLocation() {
		return groupLocation;
	}

	public void setGroupLocation(GroupLocation groupLocation) {
		this.groupLocation = groupLocation;
	}

	public LiveEventItemCollection getItems() {
		return items;
	}

	public void setItems(LiveEventItemCollection items) {
		this.items = items;
	}

	public String getStartFormatted() {
		return startFormatted;
	}

	public void setStartFormatted(String startFormatted) {
		this.startFormatted = startFormatted;
	}

	public String getLiveDatetimeRange() {
		return liveDatetimeRange;
	}

	public void setLiveDatetimeRange(String liveDatetimeRange) {
		this.liveDatetimeRange = liveDatetimeRange;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	public String getShortUrl() {
		return this.shortUrl;
	}
}
