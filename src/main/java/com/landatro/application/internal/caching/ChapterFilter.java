package com.landatro.application.internal.caching;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.filter.ContentFilter;

/**
 * ContentFilter to allow only chapter contents ("chapter://").
 */
public class ChapterFilter implements ContentFilter
{   
    /** {@inheritDoc} */
    public boolean filter(ContentDescriptor descriptor)
    {
    	// allow only book chapter data idents
        return descriptor.getUrl().startsWith("chapter://");
    }
}
