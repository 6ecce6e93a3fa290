// Stand-in for the de.belrovo.polish library: reads a whole stream as text, written for this project.
package de.belrovo.polish.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

	private StreamUtil() {
	}

	/** Reads the stream to its end and decodes it as UTF-8. */
	public static String getString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer, 0, buffer.length)) != -1) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), "UTF-8");
	}
}
