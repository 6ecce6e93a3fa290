/*
 * Percent-encodes strings for URLs. urlEncode keeps letters, digits and a few symbols, and passes
 * every other character, or surrogate pair joined into one code point, to encode. encode writes
 * that code point as one to four UTF-8 bytes, each as "%" and two hex digits padded by
 * toEvenHexString. equalsIgnoreCase is a null-tolerant comparison.
 */
package com.landatro.util;

public class StringHelper {

	public static String urlEncode(String s) {
		return urlEncode(s, true);
	}

	/**
	 * When encodePlus is false, '+' is kept; otherwise "a+b" becomes "a%2b", because the one-byte
	 * branch of encode does not uppercase.
	 */
	public static String urlEncode(String s, boolean encodePlus) {

		// Null input returns null.
		if (s != null) {

			StringBuffer tmp = new StringBuffer();
			int i = 0;
			try {
				// The loop has no bound: it ends when charAt runs past the end and throws, and the
				// catch returns what has been built. An empty string gives "".
				while (true) {
					char b = s.charAt(i++);
					if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z')
							|| (b >= '0' && b <= '9') || b == '_' || b == '.'
							|| (!encodePlus && b == '+') || b == '-'
							|| b == '$') {
						tmp.append(b);
					} else if (b >= 0xD800 && b <= 0xDBFF && i < s.length() && s.charAt(i) >= 0xDC00 && s.charAt(i) <= 0xDFFF) {
						// a surrogate pair is one character, of four bytes
						tmp.append(encode(0x10000 + ((b - 0xD800) << 10) + (s.charAt(i++) - 0xDC00)));
					} else {
						tmp.append(encode(b));
					}
				}
			} catch (Exception e) {
				return tmp.toString();
			}
		}
		return null;
	}

	/**
	 * Percent-encodes one character (code point) as UTF-8, e.g. 'é' (0xE9) gives b1 = 3, b2 = 0x29,
	 * so "%C3%A9".
	 */
	public static String encode(int c) {

		if (c <= 0x007f) { // Encode to 1 byte
			return "%" + toEvenHexString(c);
		} else if (c <= 0x07FF) { // Encode to 2 bytes
			int b1 = c >> 6;
			int b2 = c & 0x3F;
			return "%" + toEvenHexString(0xC0 | b1).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b2).toUpperCase();
		} else if (c <= 0xFFFF) { // Encode to 3 bytes
			int b1 = c >> 12;
			int b2 = (c & 0x0FC0) >> 6;
			int b3 = c & 0x3F;
			return "%" + toEvenHexString(0xE0 | b1).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b2).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b3).toUpperCase();
		} else if (c <= 0x10FFFF) { // Encode to 4 bytes
			int b1 = c >> 18;
			int b2 = (c & 0x3F000) >> 12;
			int b3 = (c & 0x0FC0) >> 6;
			int b4 = c & 0x3F;
			return "%" + toEvenHexString(0xF0 | b1).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b2).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b3).toUpperCase() + "%"
					+ toEvenHexString(0x80 | b4).toUpperCase();
		} else {
			return "";
		}

	}

	/**
	 * Pads to an even number of digits, so 0xA gives "0a" and 0x2B gives "2b".
	 */
	private static String toEvenHexString(int i) {
		String hex = Integer.toHexString(i);
		int count = hex.length();
		if (count % 2 > 0) {
			hex = "0" + hex;
		}

		return hex;
	}

	public static boolean equalsIgnoreCase(String s1, String s2) {
		// Two nulls are equal, and a null and a non-null are not.
		if (s1 == null) {
			return s1 == s2;
		}
		if (s2 == null) {
			return false;
		}

		return s1.toLowerCase().equals(s2.toLowerCase());
	}
}
