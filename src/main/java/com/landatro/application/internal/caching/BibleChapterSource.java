package com.landatro.application.internal.caching;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.internal.BibleApiPrivate;
import com.landatro.internal.Chapter;
import com.landatro.objects.Book;
import com.landatro.objects.Version;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.source.ContentSource;
import de.belrovo.polish.content.storage.StorageReference;
import de.belrovo.polish.util.Debug;

import java.io.IOException;

/**
 * Can handle book and book chapter contents:
 * - load book chapters
 */
public class BibleChapterSource extends ContentSource
{
    /** Key of the <code>ContentDescriptor</code> payload: either a
     * <code>BookmarkChapterDescriptor</code> or an Object[] of chapter, book and version.
     */
    public static final String KEY_PAYLOAD = "payload";

    /**
     * Shared placeholder returned for chapters the API reports as missing; callers can compare
     * against it by identity.
     */
    public static final Chapter MISSING_CHAPTER = new Chapter();

    public BibleChapterSource(String urlSpecifier)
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
        // get payload
    	Object payload = descriptor.getAttribute(BibleChapterSource.KEY_PAYLOAD);
    	Version version; Book book; Integer chapter;
    	if (payload instanceof BookmarkChapterDescriptor) {
    		// loading using bookmarks
    		BookmarkChapterDescriptor volatileBookmark = (BookmarkChapterDescriptor)payload;	        	        	            	
    	    version = volatileBookmark.getVersion();
    	    book = volatileBookmark.getBook();
    	    chapter = volatileBookmark.getChapterNumber();
    	} else if (payload instanceof Object[]) {
    		// loading using chapter/book/version
    	   Object[] meta = (Object[]) payload;
    	   // The Object[] form must be ordered chapter (Integer), book, version.
    	   chapter = (Integer)meta[0]; book = (Book)meta[1]; version = (Version)meta[2];
    	} else {
    		throw new IllegalArgumentException("wrong payload type for EVENTS.REQUEST_BIBLE_BOOK_CHAPTER");
    	}

    	try {
			// then: do the load call
			Debug.debug("debug", "com.landatro.application.internal.caching.BibleChapterSource", 65, "LOAD CHAPTER FROM WEB: " + version.getAbbreviation() + "." + book.getAbbreviation() + ".", chapter.toString());
			// The chapter is requested as book abbreviation plus "." plus number, e.g. "Gen.1".
			return BibleApiPrivate.getChapter(GLOBAL.API_CONNECTION, version.getAbbreviation(), book.getAbbreviation() + "." + chapter.toString(), BibleApiPrivate.FORMAT_TEXT);
    	} catch (LandaTroApiException ex) {
    		// 404: return a dummy chapter so there is still something to display
    		if (ex.getStatusCode() == 404) {
    			// A 404 yields this placeholder instead of null, so only other errors show up as a
    			// failed load and a queued error event.
    			return BibleChapterSource.MISSING_CHAPTER;
    		} else {
				// handle yv api exceptions (might be connection problems)
    			// just returns null as the result
				EVENT_SYSTEM.queueEvent(EVENTS.EXCEPTION_ENCOUNTERED,ex);
    			return null;
    		}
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
