// Stand-in for the de.belrovo.polish content library: names a piece of content by URL, with a cache
// priority, an optional transform ID and attributes for the sources. Written for this project.
package de.belrovo.polish.content;

import java.util.Hashtable;

public class ContentDescriptor {

	private final String url;
	private int priority;
	private String transformId;
	private final Hashtable attributes = new Hashtable();

	public ContentDescriptor(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return this.priority;
	}

	public void setTransformID(String transformId) {
		this.transformId = transformId;
	}

	public String getTransformID() {
		return this.transformId;
	}

	public void setAttribute(Object key, Object value) {
		this.attributes.put(key, value);
	}

	public Object getAttribute(Object key) {
		return this.attributes.get(key);
	}
}
