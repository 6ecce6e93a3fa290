// Stand-in for the de.belrovo.polish content library: a source of content. loadContent asks the
// source's own storage (if it has a storage index), then load(descriptor), then the attached sources
// whose filter accepts the descriptor; a source with a storage index stores what it got. Subclasses
// implement the load/store/destroy hooks. Written for this project.
package de.belrovo.polish.content.source;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.ContentException;
import de.belrovo.polish.content.filter.ContentFilter;
import de.belrovo.polish.content.storage.StorageIndex;
import de.belrovo.polish.content.storage.StorageReference;

import java.io.IOException;
import java.util.Vector;

public abstract class ContentSource {

	protected final String id;
	/** Index of what this source keeps itself; null for sources that only fetch. */
	protected StorageIndex storageIndex;
	private ContentFilter filter;
	private final Vector sources = new Vector();

	protected ContentSource(String id) {
		this.id = id;
	}

	public void setContentFilter(ContentFilter filter) {
		this.filter = filter;
	}

	public void attachSource(ContentSource source) {
		this.sources.addElement(source);
	}

	/** Fetches content that is not stored here; null when there is none. */
	protected abstract Object load(ContentDescriptor descriptor) throws IOException;

	/** Reads stored content back; null when it is gone. */
	protected abstract Object load(StorageReference reference) throws IOException;

	/** Stores content; returns {reference for the index, Integer size}. */
	protected abstract Object[] storeContentAndGetDataSize(ContentDescriptor descriptor, Object data) throws IOException;

	protected abstract void destroy(StorageReference reference) throws IOException;

	public synchronized Object loadContent(ContentDescriptor descriptor) throws ContentException {
		try {
			if (this.storageIndex != null) {
				StorageReference reference = this.storageIndex.getReference(descriptor);
				if (reference != null) {
					Object data = load(reference);
					if (data != null) {
						return data;
					}
					this.storageIndex.removeReference(reference);
				}
			}
			Object data = load(descriptor);
			for (int i = 0; data == null && i < this.sources.size(); i++) {
				ContentSource source = (ContentSource) this.sources.elementAt(i);
				if (source.filter == null || source.filter.filter(descriptor)) {
					data = source.loadContent(descriptor);
				}
			}
			if (data != null && this.storageIndex != null) {
				storeContent(descriptor, data);
			}
			return data;
		} catch (IOException e) {
			throw new ContentException(e.toString());
		}
	}

	public synchronized void storeContent(ContentDescriptor descriptor, Object data) throws ContentException {
		try {
			Object[] stored = storeContentAndGetDataSize(descriptor, data);
			StorageReference reference = new StorageReference(descriptor, stored[0], ((Integer) stored[1]).intValue());
			this.storageIndex.addReference(reference);
			drop(false, reference);
		} catch (IOException e) {
			throw new ContentException(e.toString());
		}
	}

	public synchronized void destroyContent(ContentDescriptor descriptor) throws ContentException {
		StorageReference reference = this.storageIndex.getReference(descriptor);
		if (reference != null) {
			try {
				destroy(reference);
			} catch (IOException e) {
				throw new ContentException(e.toString());
			}
			this.storageIndex.removeReference(reference);
		}
	}

	/** Drops stored content over the size budget, or all of it with force. */
	public synchronized void sweep(boolean force) throws ContentException {
		if (this.storageIndex != null) {
			try {
				drop(force, null);
			} catch (IOException e) {
				throw new ContentException(e.toString());
			}
		}
	}

	private void drop(boolean force, StorageReference keep) throws IOException {
		StorageReference reference;
		while ((reference = this.storageIndex.getSweepCandidate(force, keep)) != null) {
			this.storageIndex.removeReference(reference);
			destroy(reference);
		}
	}
}
