/*
 * RMS content storage with a forced write: forceStore first destroys any stored content for the
 * descriptor, then stores the new data, and turns any exception into false.
 */
package com.landatro.application.internal.caching;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.source.impl.RmsContentStorage;
import de.belrovo.polish.content.storage.StorageIndex;

public class CustomRMSContentStorage extends RmsContentStorage
{
	public CustomRMSContentStorage(String recordStoreName,
			StorageIndex index)
	{
		super(recordStoreName, index);
	}
	
    public boolean forceStore(ContentDescriptor descriptor, Object data)
    {
    	try {
    		destroyContent(descriptor);
    		storeContent(descriptor, data);
    		return true;
    	} catch (Exception ex) {
    		return false;
    	}
    }
}
