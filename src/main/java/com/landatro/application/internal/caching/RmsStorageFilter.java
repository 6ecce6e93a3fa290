package com.landatro.application.internal.caching;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.filter.ContentFilter;

/**
 * ContentFilter to allow all contents.
 * This filter has to be set as last filter in order to match all contents that are left.
 */
public class RmsStorageFilter implements ContentFilter
{   
    /** {@inheritDoc} */
    public boolean filter(ContentDescriptor descriptor)
    {
        // Accepts everything, so any filter placed after this one never sees content.
        return true;
    }
}
