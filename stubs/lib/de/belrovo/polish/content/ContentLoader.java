// Stand-in for the de.belrovo.polish content library: the front of the cache. Content is looked up in
// a heap cache (sized with the descriptor's transform), then in the storage source, then in the other
// attached sources; what is found is kept on the heap, so repeated loads return the same instance.
// A load that none of them fulfils ends in ContentException.
// Written for this project.
package de.belrovo.polish.content;

import de.belrovo.polish.content.source.ContentSource;
import de.belrovo.polish.content.storage.StorageIndex;
import de.belrovo.polish.content.storage.StorageReference;
import de.belrovo.polish.content.transform.ContentTransform;

import java.io.IOException;
import java.util.Hashtable;

public class ContentLoader extends ContentSource {

	private final ContentSource storage;
	private final Hashtable heap = new Hashtable();
	private final Hashtable transforms = new Hashtable();

	public ContentLoader(StorageIndex heapIndex, ContentSource storage) {
		super("contentLoader");
		this.storageIndex = heapIndex;
		this.storage = storage;
	}

	/** The storage is asked by load(descriptor) already, so it is not attached a second time. */
	public void attachSource(ContentSource source) {
		if (source != this.storage) {
			super.attachSource(source);
		}
	}

	public void addContentTransform(ContentTransform transform) {
		this.transforms.put(transform.getTransformId(), transform);
	}

	public synchronized Object loadContent(ContentDescriptor descriptor) throws ContentException {
		Object data = super.loadContent(descriptor);
		if (data == null) {
			throw new ContentException("no content for " + descriptor.getUrl());
		}
		return data;
	}

	/** Nothing to close: the storage writes each change at once. */
	public void shutdown() {
	}

	protected Object load(ContentDescriptor descriptor) throws IOException {
		try {
			return this.storage.loadContent(descriptor);
		} catch (ContentException e) {
			throw new IOException(e.getMessage());
		}
	}

	protected Object load(StorageReference reference) throws IOException {
		return this.heap.get(reference.getReference());
	}

	protected Object[] storeContentAndGetDataSize(ContentDescriptor descriptor, Object data) throws IOException {
		this.heap.put(descriptor.getUrl(), data);
		ContentTransform transform = descriptor.getTransformID() == null ? null : (ContentTransform) this.transforms.get(descriptor.getTransformID());
		return new Object[] { descriptor.getUrl(), new Integer(transform == null ? 0 : transform.calculateDataSize(data)) };
	}

	protected void destroy(StorageReference reference) throws IOException {
		this.heap.remove(reference.getReference());
	}
}
