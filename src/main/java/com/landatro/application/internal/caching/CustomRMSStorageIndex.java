/*
 * Keeps the content cache's storage index as one serialized ArrayList in record 1 of the
 * "indexStore" record store. load deserializes that record and store serializes the list back into
 * it. Both open the store, creating it if it is absent, and close it in a finally block. Errors
 * are only logged.
 */
package com.landatro.application.internal.caching;

import com.landatro.utils.SerializerHelper;

import de.belrovo.polish.content.storage.StorageIndex;
import de.belrovo.polish.util.ArrayList;
import de.belrovo.polish.util.Debug;

import javax.microedition.rms.RecordStore;

public class CustomRMSStorageIndex extends StorageIndex
{
	public static String INDEX_STORE_NAME = "indexStore";
    
    public CustomRMSStorageIndex(long maxCacheSize)
    {
        super(maxCacheSize);
    }
    
    protected ArrayList load() {
        ArrayList index = null;
		RecordStore indexRecordStore = null;
		try {
		    indexRecordStore = RecordStore.openRecordStore(INDEX_STORE_NAME, true );
		    // On an empty store, a one-byte placeholder is added so that record 1 exists for later
		    // setRecord calls; load then returns null because no index has been saved yet.
		    if ( indexRecordStore.getNumRecords() == 0) {
		        // initialize a new index:
		        byte[] data = new byte[]{ 0 };
		        indexRecordStore.addRecord(data, 0, data.length);
		    } else {
				// restore index from storage:
				byte[] indexData = indexRecordStore.getRecord(1);
				index = (ArrayList) SerializerHelper.deserializeObject(indexData);
			}
		} catch (Exception e) {
			Debug.debug("error", "com.landatro.application.internal.caching.CustomRMSStorageIndex", 44, "unable to open index record store ", e);
		} finally {
		    if (indexRecordStore != null) {
		        try {
		            indexRecordStore.closeRecordStore();
		        } catch (Exception e) { }
		    }
		}
		return index;
    }
    
	protected void store(ArrayList index)
	{
	    RecordStore indexRecordStore = null;
		try {
			indexRecordStore = RecordStore.openRecordStore(INDEX_STORE_NAME, true );
			// write index to storage:
			byte[] indexData = SerializerHelper.serializeObject(index);
			// Overwrites record 1 in place, so it relies on load having created that record first;
			// otherwise the exception is only logged.
			indexRecordStore.setRecord(1, indexData,  0, indexData.length);
		} catch (Exception e) {
			Debug.debug("error", "com.landatro.application.internal.caching.CustomRMSStorageIndex", 67, "unable to open index record store ", e);
		} finally {
		    if (indexRecordStore != null) {
		        try {
		            indexRecordStore.closeRecordStore();
		        } catch (Exception e) { }
		    }
		}
	}
}
