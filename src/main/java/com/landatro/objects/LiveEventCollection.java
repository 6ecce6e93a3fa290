/*
 * Parses a JSON array of live events into a Vector subclass holding LiveEvent objects, all or
 * nothing.
 */
package com.landatro.objects;

import com.landatro.ApiBase;

import java.util.Vector;

import org.json.me.JSONArray;

public class LiveEventCollection extends Vector{
	public static LiveEventCollection unloadJSON(JSONArray jevents){
		try{
			LiveEventCollection events = ApiBase.getApiFactory().newLiveEventCollection();
			for(int i=0;i<jevents.length();i++){
				events.addElement(LiveEvent.unloadJSON(jevents.getJSONObject(i)));
			}
			return events;
		}catch(Throwable t){
			ApiBase.getDebugHelper().logError("LiveEventCollection::unloadJSON failed",t);
		}
		
		return ApiBase.getApiFactory().newLiveEventCollection();
	}
}
