/*
 * Models a reading plan read from the API. unloadJSON fills the fields through JsonHelper and
 * attaches a subscription when the JSON carries progress data. getCurrentDay then works out
 * today's plan day from the subscription start, or from the plan's default start when there is no
 * subscription. Any failure while unloading is rethrown as a LandaTroApiException that carries the
 * original cause.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.DateHelper;
import com.landatro.util.JsonHelper;

import java.util.Calendar;
import java.util.Date;

import org.json.me.JSONObject;

public class ReadingPlan {
	
	protected int id;
	protected String name;
	protected int totalDays;
	protected String type;
	protected boolean lockedTimeline;
	protected String copyright;
	protected String about;
	protected String version;
	protected Date created;
	protected String slug;
	protected String formattedLength;
	protected Date defaultStart;
	protected ReadingPlanSubscription subscription;
	protected String publisherUrl;
	protected String shortUrl;
	
	public static ReadingPlan unloadJSON(JSONObject json) throws LandaTroApiException { 
		// Declared outside the try so that the single throw after it can wrap whatever failed,
		// including runtime errors from missing keys or bad dates.
		Throwable innerEx = null;
		
		try {
			
			ReadingPlan obj = ApiBase.getApiFactory().newReadingPlan();
			obj.id = JsonHelper.getInt(json, "id");
			obj.name = JsonHelper.getLocaleString(json, "name");
			obj.publisherUrl = JsonHelper.getString(json, "publisher_url");
			obj.shortUrl = JsonHelper.getString(json, "short_url");
			obj.totalDays = JsonHelper.getInt(json, "total_days");
			obj.type = JsonHelper.getString(json, "type");
			obj.lockedTimeline = JsonHelper.getBoolean(json, "locked_timeline");
			obj.copyright = JsonHelper.getLocaleString(json, "copyright");
			obj.about = JsonHelper.getLocaleString(json, "about");
			obj.version = JsonHelper.getString(json, "version");
			obj.created = JsonHelper.getIsoDateTime(json, "created");
			obj.slug = JsonHelper.getString(json, "slug");
			obj.formattedLength = JsonHelper.getLocaleString(json, "formatted_length");
			obj.defaultStart = JsonHelper.getDate(json, "default_start");
			// The presence of "completion_percentage" marks a subscribed plan. The same JSON
			// object, not a nested one, is passed to ReadingPlanSubscription, and leaving
			// subscription null makes isSubscribed return false.
			if (json.has("completion_percentage")) {
				obj.subscription = ReadingPlanSubscription.unloadJSON(json);
			}
			
			return obj;
			
		}
		catch (Throwable t) {
			innerEx = t;
		}
		
		throw new LandaTroApiException("ReadingPlan.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

	public int getId() {
		return id;
	}

	public void setId(int value) {
		this.id = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setShortUrl(String shortUrl) { 
		this.shortUrl = shortUrl;
	}
	
	public String getShortUrl() { 
		return this.shortUrl;
	}
	
	public void setPublisherUrl(String value) { 
		this.publisherUrl = value;
	}
	
	public String getPublisherUrl() { 
		return this.publisherUrl;
	}
	
	public int getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(int value) {
		this.totalDays = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		this.type = value;
	}

	public boolean isLockedTimeline() {
		return lockedTimeline;
	}

	public void setLockedTimeline(boolean value) {
		this.lockedTimeline = value;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String value) {
		this.copyright = value;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String value) {
		this.about = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date value) {
		this.created = value;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String value) {
		this.slug = value;
	}

	public String getFormattedLength() {
		return formattedLength;
	}

	public void setFormattedLength(String value) {
		this.formattedLength = value;
	}
	
	public ReadingPlanSubscription getSubscription() { 
		return subscription;
	}
	
	public void setSubscription(ReadingPlanSubscription subscription) { 
		this.subscription = subscription;
	}
	
	public boolean isSubscribed() {
		return this.subscription != null;
	}
    
    public void setDefaultStart(Date defaultStart) { 
        this.defaultStart = defaultStart;
    }
    
    public Date getDefaultStart() { 
        return this.defaultStart;
    }
	    
    /**
     * Returns a 1-based day number that is never below 1. A subscription takes priority over
     * defaultStart, and with neither the result stays 1.
     */
    public int getCurrentDay() {
        int day = 1;
        
        if (subscription != null) { 
            int dayDiff = DateHelper.getNumberOfDays(subscription.getStart(), Calendar.getInstance().getTime());
            // Elapsed days plus one, capped at the subscription's own total: if getNumberOfDays
            // yields 4 on a 30-day subscription, the day is min(5, 30) = 5.
            day = Math.min(dayDiff + 1, subscription.getTotalDays());
        }
        else if (defaultStart != null) { 
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(defaultStart);
            // Moves the default start into the current year, so only its month and day affect the
            // result.
            calStart.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            
            // Day-of-year difference plus one, capped at totalDays: a start on day 10 viewed on
            // day 40 gives 31. When today falls before the start within the year, the value is
            // zero or negative and the floor below raises it to 1.
            day = DateHelper.getDayOfYear(Calendar.getInstance()) - DateHelper.getDayOfYear(calStart) + 1;
            day = Math.min(day, this.getTotalDays());
        }
        
        if (day < 1)
            day = 1;
        
        return day;
    }
}
