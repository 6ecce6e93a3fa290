/*
 * Holds one day of a reading plan, parsed from a single JSON object. It keeps the plan itself,
 * navigation to the neighbouring days, the reading count, the subscription flag, extra text and
 * the adjusted days. unloadJSON fills everything except current, which keeps its default of 1
 * until setCurrent is called. next and prev use 0 to mean there is no such day.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import org.json.me.JSONObject;

public class ReadingPlanDay  {

	protected ReadingPlan plan;
	
	/**
	 * Starts at 1 and is never read from JSON; callers set it.
	 */
	protected int current = 1;
	protected int next;
	protected int prev;
	protected int totalReadings;
	
	protected String shortUrl;
	protected boolean subscribed;
	protected String additionalContent;
	protected ReadingPlanAdjustedDayCollection adjustedDays;
	
	/**
	 * Wraps any failure, including a missing "adjusted_days" array, in LandaTroApiException with
	 * the cause kept.
	 */
	public static ReadingPlanDay unloadJSON(JSONObject json) throws LandaTroApiException
	{
		Throwable innerEx = null;
		
		try {
			ReadingPlanDay obj = ApiBase.getApiFactory().newReadingPlanDay();

			// ReadingPlan.unloadJSON reads the same object, so plan fields and day fields sit at
			// one JSON level.
			obj.setPlan(ReadingPlan.unloadJSON(json));

			obj.setShortUrl(JsonHelper.getString(json, "short_url"));
			obj.setNext(JsonHelper.getInt(json, "next"));
			obj.setPrev(JsonHelper.getInt(json, "prev"));			
			obj.setTotalReadings(JsonHelper.getInt(json, "total_readings"));						
			obj.setSubscribed(JsonHelper.getBoolean(json, "subscribed"));			
			obj.setAdditionalContent(JsonHelper.getLocaleString(json, "additional_content"));			
			obj.setAdjustedDays(ReadingPlanAdjustedDayCollection.unloadJSON(json.getJSONArray("adjusted_days")));
						
			return obj;
			
		} catch (Throwable t) {
			innerEx = t;
			throw new LandaTroApiException("ReadingPlan.unloadJSON failed: " + innerEx.getMessage(), innerEx);
		}
	}

	public ReadingPlan getPlan() {
		return plan;
	}

	public void setPlan(ReadingPlan plan) {
		this.plan = plan;
	}

	/**
	 * Zero marks no following day; for example, next 5 gives true and next 0 gives false.
	 */
	public boolean hasNext()
	{
		return next != 0;
	}

	public boolean hasPrev() {
		return prev != 0;
	}
	
	public int getNext() {
		return next;
	}

	public void setNext(int next) {
		this.next = next;
	}

	public int getPrev() {
		return prev;
	}

	public void setPrev(int prev) {
		this.prev = prev;
	}

	public ReadingPlanAdjustedDayCollection getAdjustedDays() {
		return adjustedDays;
	}

	public void setAdjustedDays(ReadingPlanAdjustedDayCollection adjustedDays) {
		this.adjustedDays = adjustedDays;
	}
	
	public void setTotalReadings(int totalReadings) {
		this.totalReadings = totalReadings;
	}

	public int getTotalReadings() {
		return totalReadings;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getCurrent() {
		return current;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
	
	public boolean isSubscribed() {
		return subscribed;
	}
	
	public void setAdditionalContent(String additionalContent) {
		// Trimming here turns content made only of whitespace into "", which hasAdditionalContent
		// then reports as absent.
		this.additionalContent = additionalContent == null ? null : additionalContent.trim();
	}

	public String getAdditionalContent() {
		return additionalContent;
	}
	
	public boolean hasAdditionalContent() {
		return this.additionalContent != null && !this.additionalContent.equals("");
	}
	
}
