// Stand-in for the de.belrovo.polish content library: the index of a caching source, a list of
// StorageReferences with a size budget. Subclasses persist the list by overriding load()/store();
// this base keeps it in memory only (heap cache). Written for this project.
package de.belrovo.polish.content.storage;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.util.ArrayList;

public class StorageIndex {

	private final long maxCacheSize;
	private ArrayList references;
	private long cacheSize;

	public StorageIndex(long maxCacheSize) {
		this.maxCacheSize = maxCacheSize;
	}

	/** The stored index, or null when there is none. */
	protected ArrayList load() {
		return null;
	}

	protected void store(ArrayList index) {
	}

	private ArrayList getReferences() {
		if (this.references == null) {
			this.references = load();
			if (this.references == null) {
				this.references = new ArrayList();
			}
			for (int i = 0; i < this.references.size(); i++) {
				this.cacheSize += ((StorageReference) this.references.get(i)).getSize();
			}
		}
		return this.references;
	}

	public synchronized StorageReference getReference(ContentDescriptor descriptor) {
		ArrayList list = getReferences();
		for (int i = 0; i < list.size(); i++) {
			StorageReference reference = (StorageReference) list.get(i);
			if (reference.getUrl().equals(descriptor.getUrl())) {
				return reference;
			}
		}
		return null;
	}

	public synchronized void addReference(StorageReference reference) {
		getReferences().add(reference);
		this.cacheSize += reference.getSize();
		store(this.references);
	}

	public synchronized void removeReference(StorageReference reference) {
		if (getReferences().remove(reference)) {
			this.cacheSize -= reference.getSize();
			store(this.references);
		}
	}

	/**
	 * The entry to drop next: with force any entry, else, while the cache is over its budget, the
	 * oldest one of the lowest priority other than keep. Null when nothing is to be dropped.
	 */
	public synchronized StorageReference getSweepCandidate(boolean force, StorageReference keep) {
		ArrayList list = getReferences();
		if (!force && this.cacheSize <= this.maxCacheSize) {
			return null;
		}
		StorageReference candidate = null;
		for (int i = 0; i < list.size(); i++) {
			StorageReference reference = (StorageReference) list.get(i);
			if (reference != keep && (candidate == null || reference.getPriority() < candidate.getPriority())) {
				candidate = reference;
			}
		}
		return candidate;
	}
}
