/*
 * Parses a poll item (type id 6) by reading the inherited data string as JSON for the question, a
 * poll type code and the list of answer strings.
 */
package com.landatro.objects;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.StringHelper;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemPoll extends LiveEventItem{
	public final static int POLL_TYPE_UNKNOWN = 0;
	/**
	 * Only the text multi maps to this code; every other value becomes POLL_TYPE_UNKNOWN.
	 */
	public final static int POLL_TYPE_MULTI = 1;
	
	protected String question;
	protected int pollType;
	protected Vector responses;
	
	
	@Override
	public  void unloadJSON(JSONObject jitem) throws LandaTroApiException
	{
		super.unloadJSON(jitem);
		try
		{
			
			JSONObject jdata = new JSONObject(this.data);			
			
			this.question = jdata.getString("poll_question");
			this.pollType = LiveEventItemPoll.parsePollType(jdata.getString("poll_type"));
			
			JSONArray jresponses = jdata.getJSONArray("poll_responses");
			// A new Vector is made on each call, so parsing again replaces the earlier responses
			// rather than appending to them.
			this.responses = new Vector();
			
			// Each response is read with getString; an empty poll_responses array yields an empty
			// Vector, not null.
			for(int i=0;i<jresponses.length();i++)
				this.responses.addElement(jresponses.getString(i));
		}
		catch(JSONException t)
		{
			throw new LandaTroApiException("LiveEventItem.unloadJSON failed: "+t.getMessage(),t);
		}
	}
	
	/**
	 * Example: "Multi " trims to a case-insensitive match and returns 1, while null returns 0
	 * without touching the string.
	 */
	public static int parsePollType(String pollType)
	{
		if(pollType==null) return LiveEventItemPoll.POLL_TYPE_UNKNOWN;
		
		if(StringHelper.equalsIgnoreCase("multi",pollType.trim()))
			 return LiveEventItemPoll.POLL_TYPE_MULTI;
		
		return LiveEventItemPoll.POLL_TYPE_UNKNOWN;
	}
	
	
	public String getQuestion() { return question; }
	public void setQuestion(String question) { this.question = question; }
	
	public int getPollType()  { return this.pollType; }
	public void setPollType(int pollType) { this.pollType = pollType; }
	
	public Vector getResponses() { return this.responses; }
	public void setResponses(Vector responses) { this.responses = responses; }
}
