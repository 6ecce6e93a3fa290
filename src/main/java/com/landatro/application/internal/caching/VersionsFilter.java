package com.landatro.application.internal.caching;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.filter.ContentFilter;

/**
 * ContentFilter to allow only version contents ("version://").
 */
public class VersionsFilter implements ContentFilter
{   
    /** {@inheritDoc} */
    public boolean filter(ContentDescriptor descriptor)
    {
    	// allow only version data idents
        return descriptor.getUrl().startsWith("version://");
    }
}
