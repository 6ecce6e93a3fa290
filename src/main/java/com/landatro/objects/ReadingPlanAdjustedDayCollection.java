/*
 * Keeps the adjusted days in order and lets callers address all their references through one flat
 * index that runs across the days. getReference, getCompletedReferences and getActualDay share the
 * same walk: they subtract each day's size until the index falls inside a day.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import java.util.Vector;

import org.json.me.JSONArray;

public class ReadingPlanAdjustedDayCollection {
	
	protected Vector adjustedDays;
	
	public static ReadingPlanAdjustedDayCollection unloadJSON(JSONArray json) throws LandaTroApiException {
		Throwable innerEx = null;
		
		try {
			
			ReadingPlanAdjustedDayCollection obj = ApiBase.getApiFactory().newReadingPlanAdjustedDayCollection();
			obj.adjustedDays = new Vector();
			
			for (int i = 0; i < json.length(); i++) {
				obj.adjustedDays.addElement(ReadingPlanAdjustedDay.unloadJSON(json.getJSONObject(i)));
			}
			
			return obj;
			
		}
		catch (Throwable t) {
			innerEx = t;
		}
		
		throw new LandaTroApiException("ReadingPlanAdjustedDayCollection.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

	public int size() {
		return this.adjustedDays.size();
	}
	
	public ReadingPlanAdjustedDay elementAt(int index) {
		return (ReadingPlanAdjustedDay)this.adjustedDays.elementAt(index);
	}
	
	/**
	 * Example: with days of sizes 2 and 3 and index 3, day 0 is skipped because 3 - 0 >= 2,
	 * leaving count at 2. Day 1 then holds position 3 - 2 = 1, its second reference. An index past
	 * the last day gives null.
	 */
	public ReadingPlanReference getReference(int index) {
		
		// number of references in the days already passed
		int count = 0;
		
		for (int i = 0; i < size(); i++) {
			if ((index - count) < elementAt(i).size()) {
				return elementAt(i).elementAt(index - count);
			}
			else {
				count += elementAt(i).size();
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the OSIS strings of the completed references in the whole day that contains the
	 * index, not just those up to it. An out-of-range index gives an empty Vector.
	 */
	public Vector getCompletedReferences(int index) {
		
		int count = 0;
		
		for (int i = 0; i < size(); i++) {
			if ((index - count) < elementAt(i).size()) {
				ReadingPlanAdjustedDay day = elementAt(i);
				Vector completed = new Vector();
				for (int j = 0; j < day.size(); j++) {
					if (day.elementAt(j).isCompleted())
						completed.addElement(day.elementAt(j).getReference().getOsis());
				}
				return completed;
			}
			else {
				count += elementAt(i).size();
			}
		}
		
		return new Vector();
	}
	
	public int getActualDay(int index) {
		int count = 0;
		for (int i = 0; i < size(); i++) {
			if ((index - count) < elementAt(i).size()) {
				return elementAt(i).getActualDay();
			}
			else {
				count += elementAt(i).size();
			}
		}
		
		return 0;
	}
	
}
