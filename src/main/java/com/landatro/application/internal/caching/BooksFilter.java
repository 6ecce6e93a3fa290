package com.landatro.application.internal.caching;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.filter.ContentFilter;

/**
 * ContentFilter to allow only book contents ("books://").
 */
public class BooksFilter implements ContentFilter
{   
    /** {@inheritDoc} */
    public boolean filter(ContentDescriptor descriptor)
    {
    	// allow only book data idents
        return descriptor.getUrl().startsWith("books://");
    }
}
