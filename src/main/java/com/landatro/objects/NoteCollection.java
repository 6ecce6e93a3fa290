package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * A collection of Bible notes by a LandaTro user.
 */
public class NoteCollection extends Vector {

	protected int total;
	
	
	/**
	 * Never throws and never returns null. A null input or any parse failure yields an empty
	 * collection, which is logged except for the null case.
	 */
	public static NoteCollection unloadJSON(JSONObject json)
	{
		NoteCollection emptyCollection = ApiBase.getApiFactory().newNoteCollection();
		
		if (json == null)
			return emptyCollection;
		
		// pull the data out of the JSON structure
		NoteCollection collection = ApiBase.getApiFactory().newNoteCollection();
		JSONArray notes = null;
		try
		{
			// total is the count reported by the server, which can differ from how many notes are
			// in this page.
			collection.total = json.getInt("total");
			notes = json.getJSONArray("notes");
		}
		catch (JSONException e)
		{
			ApiBase.getDebugHelper().logError("NoteCollection::unloadJSON failed", e);
			
			// A new empty instance is returned, so the partly filled collection is discarded.
			return emptyCollection;
		}
		
		for (int idx = 0; idx < notes.length(); idx++)
		{
			// pull the current note's data out of the JSON structure
			JSONObject note = null;
			
			try
			{
				note = notes.getJSONObject(idx);
			}
			catch (JSONException e)
			{
				ApiBase.getDebugHelper().logError("NoteCollection::unloadJSON failed", e);
				
				return emptyCollection;
			}
			
			// unload the note JSON
			try
			{
				collection.addElement( Note.unloadJSON(note) );
			}
			catch (LandaTroApiException e)
			{
				ApiBase.getDebugHelper().logError("NoteCollection::unloadJSON failed", e);
				
				// One bad note discards all notes. There is no partial result.
				return emptyCollection;
			}
		}
		
	
		return collection;
	}
	
	
	
	public void setTotal(int total)
	{
		this.total = total;
	}
	
	public int getTotal()
	{
		return total;
	}
	
}
