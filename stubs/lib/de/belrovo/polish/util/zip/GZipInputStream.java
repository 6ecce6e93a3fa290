// Stand-in for the de.belrovo.polish library: inflates a gzip stream (hands on to java.util.zip, which the emulator's JDK has),
// written for this project.
package de.belrovo.polish.util.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GZipInputStream extends InputStream {

	private final InputStream in;

	/** type and hash are accepted as the callers pass them; the stream is always read as gzip. */
	public GZipInputStream(InputStream in, int type, boolean hash) throws IOException {
		this.in = new GZIPInputStream(in);
	}

	public int read() throws IOException {
		return this.in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return this.in.read(b, off, len);
	}

	public int available() throws IOException {
		return this.in.available();
	}

	public void close() throws IOException {
		this.in.close();
	}
}
