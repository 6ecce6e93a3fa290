/*
 * Pairs a Bible passage Reference with a completed flag, parsed from the JSON shape shown above;
 * unloadJSON wraps any failure in LandaTroApiException.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import org.json.me.JSONObject;

/**
 * 
<code>
      "completed"   : false,
      "reference" : {
        "human" : "Proverbs 20:1",
        "osis"  : "Prov.20.1"
      }
</code>
 * 
 *
 */
public class ReadingPlanReference {

	protected Reference reference;
	protected boolean completed;
	
	public static ReadingPlanReference unloadJSON(JSONObject json) throws LandaTroApiException
	{
		Throwable innerEx = null;
		
		try {
			ReadingPlanReference obj = ApiBase.getApiFactory().newReadingPlanReference();
			
			// reference
			obj.setReference(Reference.unloadJSON(json.getJSONObject("reference")));
						
			// completed
			obj.setCompleted(JsonHelper.getBoolean(json, "completed"));
						
			// The reference can be null here, because Reference.unloadJSON logs a JSONException
			// and returns null instead of throwing.
			return obj;
			
		} catch (Throwable t) {
			innerEx = t;
			throw new LandaTroApiException("ReadingPlanReference.unloadJSON failed: " + innerEx.getMessage(), innerEx);
		}
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setReference(Reference reference) {
		this.reference = reference;
	}

	public Reference getReference() {
		return reference;
	}

	
}
