/*
 * Fetches the list of books of one Bible version from the web API when the content framework asks
 * for it. load(ContentDescriptor) takes a Version from the descriptor's payload attribute and
 * passes its abbreviation to BibleApi.getBooks over the global API connection. An API failure is
 * posted to the event system as EXCEPTION_ENCOUNTERED, and the load returns null.
 */
package com.landatro.application.internal.caching;

import com.landatro.BibleApi;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.GLOBAL;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.Version;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.source.ContentSource;
import de.belrovo.polish.content.storage.StorageReference;
import de.belrovo.polish.util.Debug;

import java.io.IOException;

public class BibleBooksSource extends ContentSource
{   
    /**
     * Attribute key under which callers must put the Version whose books are wanted.
     */
    public static final String KEY_PAYLOAD = "payload";
    
    public BibleBooksSource(String urlSpecifier)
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
        	// request version
			Debug.debug("debug", "com.landatro.application.internal.caching.BibleBooksSource", 50, "LOAD BOOKS FROM WEB");
	        // The payload must be a Version; any other type fails this cast, and a missing payload
	        // gives null here, so the next line throws.
	        Version v = (Version)descriptor.getAttribute(BibleBooksSource.KEY_PAYLOAD);
	        return BibleApi.getBooks(GLOBAL.API_CONNECTION, v.getAbbreviation());
        } catch (LandaTroApiException ex) {
        	// handle yv api exceptions (might be connection problems)
        	// just returns null as a result
			EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED,ex);
			// Null tells the caller that no book list was obtained; listeners learn of the failure
			// through the queued event.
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
