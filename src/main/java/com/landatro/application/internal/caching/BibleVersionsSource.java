package com.landatro.application.internal.caching;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.GLOBAL;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.internal.BibleApiPrivate;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.source.ContentSource;
import de.belrovo.polish.content.storage.StorageReference;
import de.belrovo.polish.util.Debug;

import java.io.IOException;

/**
 * Content source that fetches the full version list; descriptor attributes are not used.
 */
public class BibleVersionsSource extends ContentSource
{   
    public static final String KEY_PAYLOAD = "payload";
    
    public BibleVersionsSource(String urlSpecifier)
    {
        super(urlSpecifier);
    }
    
    protected Object[] storeContentAndGetDataSize(ContentDescriptor descriptor, Object data) throws IOException {
    	// TO DO: NOT YET IMPLEMENTED
    	return null;
    }

    /** {@inheritDoc} */
    protected Object load(ContentDescriptor descriptor) throws IOException
    {
		try {
			// load version data from web
			Debug.debug("debug", "com.landatro.application.internal.caching.BibleVersionsSource", 45, "LOAD VERSIONS FROM WEB");
			return BibleApiPrivate.getVersions(GLOBAL.API_CONNECTION);
        } catch (LandaTroApiException ex) {
        	// fatal exceptions ALSO go tracing
            ex.getInternalException().printStackTrace();
			// handle yv api exceptions (might be connection problems)
			// just returns null as an indicator for failure
			EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED,ex);
			// Null signals failure after the error is queued, same convention as the other
			// sources.
			return null;
        }
    }

    /** {@inheritDoc} */
    protected Object load(StorageReference reference) throws IOException
    {
        return null;
    }
    
    /** {@inheritDoc} */
    protected Object store(ContentDescriptor descriptor, Object data) throws IOException
    {
        return null;
    }
    
    /** {@inheritDoc} */
    protected void destroy(StorageReference reference) throws IOException
    {
        // do nothing
    }   
}
