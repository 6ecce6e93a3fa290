/*
 * Holds one day of a reading plan: its actual day number and an ordered list of
 * ReadingPlanReference objects parsed from the JSON "references" array. size and elementAt index
 * into that list. Any failure while unloading is rethrown as a LandaTroApiException.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

public class ReadingPlanAdjustedDay {
	
	protected int actualDay;
	protected Vector references;
	
	public static ReadingPlanAdjustedDay unloadJSON(JSONObject json) throws LandaTroApiException {
		Throwable innerEx = null;
		
		try {
			
			ReadingPlanAdjustedDay obj = ApiBase.getApiFactory().newReadingPlanAdjustedDay();
			obj.setActualDay(JsonHelper.getInt(json, "actual_day"));
			
			obj.references = new Vector();
			
			// A missing "references" key fails the whole day, whereas an empty array gives a day
			// whose size is 0.
			JSONArray references = json.getJSONArray("references");
			for (int i = 0; i < references.length(); i++) {
				obj.references.addElement(ReadingPlanReference.unloadJSON(references.getJSONObject(i)));
			}

			return obj;
			
		}
		catch (Throwable t) {
			innerEx = t;
		}
		
		throw new LandaTroApiException("ReadingPlanAdjustedDayCollection.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

	public void setActualDay(int value) { 
		actualDay = value;
	}
	
	public int getActualDay() { 
		return actualDay;
	}
	
	public int size() {
		return this.references.size();
	}
	
	public ReadingPlanReference elementAt(int index) {
		return (ReadingPlanReference)this.references.elementAt(index);
	}
	
}
