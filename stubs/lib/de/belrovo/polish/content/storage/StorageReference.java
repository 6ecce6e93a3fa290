// Stand-in for the de.belrovo.polish content library: one index entry, i.e. where a source keeps the
// content of a URL (record ID, heap key), its size and priority. Stored with the index, hence
// Externalizable. Written for this project.
package de.belrovo.polish.content.storage;

import de.belrovo.polish.content.ContentDescriptor;
import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StorageReference implements Externalizable {

	private String url;
	private int priority;
	private int size;
	private Object reference;

	public StorageReference() {
	}

	public StorageReference(ContentDescriptor descriptor, Object reference, int size) {
		this.url = descriptor.getUrl();
		this.priority = descriptor.getPriority();
		this.reference = reference;
		this.size = size;
	}

	public String getUrl() {
		return this.url;
	}

	public int getPriority() {
		return this.priority;
	}

	public int getSize() {
		return this.size;
	}

	public Object getReference() {
		return this.reference;
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeUTF(this.url);
		out.writeInt(this.priority);
		out.writeInt(this.size);
		Serializer.serialize(this.reference, out);
	}

	public void read(DataInputStream in) throws IOException {
		this.url = in.readUTF();
		this.priority = in.readInt();
		this.size = in.readInt();
		this.reference = Serializer.deserialize(in);
	}
}
