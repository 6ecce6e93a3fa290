// Stand-in for the de.belrovo.polish content library: a transform selected by the descriptor's
// transform ID; the loader uses it to size heap-cached content. Written for this project.
package de.belrovo.polish.content.transform;

import java.io.IOException;

public interface ContentTransform {

	String getTransformId();

	Object transformContent(Object data) throws IOException;

	int calculateDataSize(Object data);
}
