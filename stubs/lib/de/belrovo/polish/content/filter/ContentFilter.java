// Stand-in for the de.belrovo.polish content library: decides which descriptors a source serves.
// Written for this project.
package de.belrovo.polish.content.filter;

import de.belrovo.polish.content.ContentDescriptor;

public interface ContentFilter {

	boolean filter(ContentDescriptor descriptor);
}
