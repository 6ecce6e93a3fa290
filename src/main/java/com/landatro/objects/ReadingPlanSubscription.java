/*
 * Carries one user's subscription to a reading plan: ids, privacy, start, end and subscription
 * dates, length in days, group and completion state. unloadJSON reads each value from a flat JSON
 * object through JsonHelper. It turns any failure into a LandaTroApiException that keeps the
 * cause.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import java.util.Date;

import org.json.me.JSONObject;

public class ReadingPlanSubscription {

	/**
	 * Filled from the JSON key "id" rather than a separately named plan-id key.
	 */
	protected int readingPlanId;	
	protected int userId;
	protected boolean isPrivate;
	
	protected Date start;
	protected Date end;
	protected Date subscribed;
		
	protected int totalDays;
	protected int groupId;
	protected float completionPercentage;
	protected boolean systemAccountability;
			
	public static ReadingPlanSubscription unloadJSON(JSONObject json) throws LandaTroApiException
	{
		Throwable innerEx = null;
		
		try {
			ReadingPlanSubscription obj = ApiBase.getApiFactory().newReadingPlanSubscription();

			obj.setReadingPlanId(JsonHelper.getInt(json, "id"));			
			obj.setUserId(JsonHelper.getInt(json, "user_id"));
						
			obj.setPrivate(JsonHelper.getBoolean(json, "private"));
			obj.setStart(JsonHelper.getDate(json, "start"));
			obj.setEnd(JsonHelper.getDate(json, "end"));
			// Unlike start and end, which go through getDate, the subscribed moment is read as an
			// ISO date-time.
			obj.setSubscribed(JsonHelper.getIsoDateTime(json, "subscribed"));
			obj.setTotalDays(JsonHelper.getInt(json, "subscription_total_days"));
			obj.setGroupId(JsonHelper.getInt(json, "group_id"));
			// Assigned directly because setCompletionPercentage takes an int, which would drop a
			// fractional part such as the .5 in 42.5.
			obj.completionPercentage = JsonHelper.getFloat(json, "completion_percentage");
			obj.setSystemAccountability(JsonHelper.getBoolean(json, "system_accountability"));
						
						
			return obj;
			
		} catch (Throwable t) {
			innerEx = t;
			throw new LandaTroApiException("ReadingPlanSubscription.unloadJSON failed: " + innerEx.getMessage(), innerEx);
		}
	}

	public int getReadingPlanId() {
		return readingPlanId;
	}

	public void setReadingPlanId(int readingPlanId) {
		this.readingPlanId = readingPlanId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public boolean isPrivate() {
		return isPrivate;
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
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

	public Date getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(Date subscribed) {
		this.subscribed = subscribed;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public float getCompletionPercentage() {
		return completionPercentage;
	}

	/**
	 * The int parameter is widened to float, so values set here are always whole percentages.
	 */
	public void setCompletionPercentage(int completionPercentage) {
		this.completionPercentage = completionPercentage;
	}

	public boolean isSystemAccountability() {
		return systemAccountability;
	}

	public void setSystemAccountability(boolean systemAccountability) {
		this.systemAccountability = systemAccountability;
	}

	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}

	public int getTotalDays() {
		return totalDays;
	}

	
	
}
