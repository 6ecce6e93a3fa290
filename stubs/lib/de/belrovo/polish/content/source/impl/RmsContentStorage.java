// Stand-in for the de.belrovo.polish content library: a caching source that keeps each content
// object, serialized with Serializer, as one record of an RMS record store; the StorageIndex maps
// URLs to record IDs. Written for this project.
package de.belrovo.polish.content.source.impl;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.content.source.ContentSource;
import de.belrovo.polish.content.storage.StorageIndex;
import de.belrovo.polish.content.storage.StorageReference;
import de.belrovo.polish.io.Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RmsContentStorage extends ContentSource {

	public RmsContentStorage(String recordStore, StorageIndex index) {
		super(recordStore);
		this.storageIndex = index;
	}

	/** Only stored content is served here. */
	protected Object load(ContentDescriptor descriptor) throws IOException {
		return null;
	}

	protected Object load(StorageReference reference) throws IOException {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(this.id, true);
			byte[] data = store.getRecord(((Integer) reference.getReference()).intValue());
			return Serializer.deserialize(new DataInputStream(new ByteArrayInputStream(data)));
		} catch (RecordStoreException e) {
			return null;
		} finally {
			close(store);
		}
	}

	protected Object[] storeContentAndGetDataSize(ContentDescriptor descriptor, Object data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Serializer.serialize(data, new DataOutputStream(bytes));
		byte[] record = bytes.toByteArray();
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(this.id, true);
			int recordId = store.addRecord(record, 0, record.length);
			return new Object[] { new Integer(recordId), new Integer(record.length) };
		} catch (RecordStoreException e) {
			throw new IOException(e.toString());
		} finally {
			close(store);
		}
	}

	protected void destroy(StorageReference reference) throws IOException {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(this.id, true);
			store.deleteRecord(((Integer) reference.getReference()).intValue());
		} catch (RecordStoreException e) {
			throw new IOException(e.toString());
		} finally {
			close(store);
		}
	}

	private static void close(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreException e) {
			}
		}
	}
}
