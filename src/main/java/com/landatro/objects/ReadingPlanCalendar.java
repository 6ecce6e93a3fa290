package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.DateParser;

import java.util.Date;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/** 
 * Represents a calendar of information for a given reading plan.  Contains ReadingPlanCalendarDay objects for each day in the corresponding reading plan.
 */
public class ReadingPlanCalendar 
{
	
	protected int mPlanId;
	protected Vector mDays;
	
		
	/** Default constructor */
	public ReadingPlanCalendar()
	{
		mDays = new Vector();
	}
	
	
	/**
	 * Unloads a JSON element that was returned from the LandaTro API and generates a ReadingPlanCalendar object.
	 * 
	 * @param items The JSON element to unload.
	 * @return A ReadingPlanCalendar object.
	 */
	public static ReadingPlanCalendar unloadJSON(JSONArray items)
	{
		ReadingPlanCalendar emptyCollection = ApiBase.getApiFactory().newReadingPlanCalendar();
		
		if (items == null)
			return emptyCollection;
		
		// pull the data out of the JSON structure
		ReadingPlanCalendar collection = ApiBase.getApiFactory().newReadingPlanCalendar();
		
		for (int ii = 0; ii < items.length(); ii++)
		{
			// pull the current day's data out of the JSON structure
			JSONObject item = null;
			
			try 
			{
				item = items.getJSONObject(ii);
			}
			catch (JSONException e)
			{
				ApiBase.getDebugHelper().logError("ReadingPlanCalendar::unloadJSON failed", e);
				
				return emptyCollection;
			}
			
			// unload the day
			try {
				collection.mDays.addElement(ReadingPlanCalendarDay.unloadJSON(item));
			} 
			catch (LandaTroApiException e) 
			{
				ApiBase.getDebugHelper().logError("ReadingPlanCalendar::unloadJSON failed", e);
				
				return emptyCollection;
			}
		}
		
	
		return collection;
	}
	
	
	
	/** 
	 * Gets a particular day in the reading plan
	 * 
	 * @param location The index of the object to retrieve.
	 * @return A ReadingPlanCalendarDay object.
	 */
	public ReadingPlanCalendarDay elementAt(int location)
	{
		return (ReadingPlanCalendarDay) mDays.elementAt(location);
	}
	
	/**
	 * Returns the number of days in the reading plan.
	 * 
	 * @return The number of days in the reading plan.
	 */
	public int size()
	{
		return mDays.size();
	}
	
	
	/**
	 * Gets the ID of the reading plan.
	 * 
	 * @return The ID of the reading plan.
	 */
	public int getPlanId()
	{
		return mPlanId;
	}
	
	/**
	 * Sets the ID of the reading plan.
	 * 
	 * @param value The ID of the reading plan.
	 */
	public void setPlanId(int value)
	{
		mPlanId = value;
	}
	
	



	/**
	 * Represents a particular day in the reading plan.
	 */
	public static class ReadingPlanCalendarDay
	{
		
		protected int mDay;
		protected Date mDate;
		protected boolean mCompletedDay;
		protected ReferenceCollection mReferences;
		protected ReferenceCollection mCompleted;
		protected ReferenceCollection mRemaining;
				
		
		/** Default constructor */
		public ReadingPlanCalendarDay()
		{
			// Each list starts empty so a day built without JSON still has non-null collections.
			mReferences = ApiBase.getApiFactory().newReferenceCollection();
            mCompleted = ApiBase.getApiFactory().newReferenceCollection();
            mRemaining = ApiBase.getApiFactory().newReferenceCollection();
		}

		
		
		public static ReadingPlanCalendarDay unloadJSON(JSONObject json) throws LandaTroApiException
		{
			Throwable innerEx = null;
			
			try
			{
				// create the object
				ReadingPlanCalendarDay item = ApiBase.getApiFactory().newReadingPlanCalendarDay();
				
				// parse the day, date and completion state
				item.setDay( json.getInt("day") );
				// The date uses parseDate rather than the ISO date-time parser used elsewhere.
				item.setDate( new Date(DateParser.parseDate(json.getString("date"))) );
				item.setCompletedDay( json.getBoolean("completed") );
							
				// unload the references
				JSONArray array = json.getJSONArray("references");
                int count = array.length();
				for (int idx = 0; idx < count; idx++)
				{
					// Each entry is a plain reference string. No version is given, so null is
					// passed.
					Reference newRef = ApiBase.getApiFactory().newReference( array.getString(idx), null);
					item.mReferences.addElement(newRef);
				}
                
                // unload the completed references
                array = json.getJSONArray("references_completed");
                count = array.length();
                for (int idx = 0; idx < count; idx++)
                {
                    Reference newRef = ApiBase.getApiFactory().newReference( array.getString(idx), null);
                    item.mCompleted.addElement(newRef);
                }
                
                // unload the remaining references
                array = json.getJSONArray("references_remaining");
                count = array.length();
                for (int idx = 0; idx < count; idx++)
                {
                    Reference newRef = ApiBase.getApiFactory().newReference( array.getString(idx), null);
                    item.mRemaining.addElement(newRef);
                }
				
				return item;
			}
			catch (Throwable t)
			{
				innerEx = t;
			}
					
			throw new LandaTroApiException("ReadingPlanCalendarDay.unloadJSON failed: " + innerEx.getMessage(), innerEx);
		}
		
		
		
		
		/**
		 * Gets the day of the reading plan this item represents.
		 * 
		 * @return The day of the reading plan this item represents.
		 */
		public int getDay()
		{
			return mDay;
		}
		
		/**
		 * Sets the day of the reading plan this item represents.
		 * 
		 * @param value The day of the reading plan this item represents.
		 */
		public void setDay(int value)
		{
			mDay = value;
		}
		
		
		/**
		 * Gets the date this day represents.
		 * 
		 * @return The date this day represents.
		 */
		public Date getDate()
		{
			return mDate;
		}
		
		/**
		 * Sets the date this day represents.
		 * 
		 * @param value The date this day represents.
		 */
		public void setDate(Date value)
		{
			mDate = value;
		}
		
		
		/**
		 * Gets a value indicating whether or not this day is completed.
		 * 
		 * @return A value indicating whether or not this day is completed.
		 */
		public boolean isCompletedDay()
		{
			return mCompletedDay;
		}
		
		/**
		 * Sets a value indicating whether or not this day is completed.
		 * 
		 * @param value A value indicating whether or not this day is completed.
		 */
		public void setCompletedDay(boolean value)
		{
			mCompletedDay = value;
		}
		
		
		/**
		 * Gets the collection of verses to read on this day.
		 * 
		 * @return The collection of verses to read on this day.
		 */
		public ReferenceCollection getReferences()
		{
			return mReferences;
		}
		
		/**
		 * Sets the collection of verses to read on this day.
		 * 
		 * @param value The collection of verses to read on this day.
		 */
		public void setReferences(ReferenceCollection value)
		{
			mReferences = value;
		}
		
		
        /**
         * Gets the collection of verses that the user has completed.
         * 
         * @return The collection of verses that the user has completed.
         */
        public ReferenceCollection getCompleted()
        {
            return mCompleted;
        }
        
        /**
         * Sets the collection of verses that the user has completed.
         * 
         * @param value The collection of verses that the user has completed.
         */
        public void setCompleted(ReferenceCollection value)
        {
            mCompleted = value;
        }
		
		
        /**
         * Gets the collection of verses that the user has not completed.
         * 
         * @return The collection of verses that the user has not completed.
         */
        public ReferenceCollection getRemaining()
        {
            return mRemaining;
        }
        
        /**
         * Sets the collection of verses that the user has not completed.
         * 
         * @param value The collection of verses that the user has not completed.
         */
        public void setRemaining(ReferenceCollection value)
        {
            mRemaining = value;
        }
		
	}
	
	
	
}
