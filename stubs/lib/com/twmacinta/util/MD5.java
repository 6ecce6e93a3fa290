// Stand-in for com.twmacinta.util.MD5: an MD5 digest over java.security.MessageDigest, written for this project.
package com.twmacinta.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	private final byte[] data;

	public MD5(byte[] data) {
		this.data = data;
	}

	/** The 16-byte digest of the data given to the constructor. */
	public byte[] doFinal() {
		try {
			return MessageDigest.getInstance("MD5").digest(this.data);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/** Lower-case hex, two digits a byte. */
	public static String toHex(byte[] hash) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < hash.length; i++) {
			out.append("0123456789abcdef".charAt((hash[i] >> 4) & 15)).append("0123456789abcdef".charAt(hash[i] & 15));
		}
		return out.toString();
	}
}
