// Stand-in for the de.belrovo.polish library: string replace and split, written for this project.
package de.belrovo.polish.util;

import java.util.Vector;

public final class TextUtil {

	private TextUtil() {
	}

	/** Replaces every occurrence of search in input by replacement. */
	public static String replace(String input, String search, String replacement) {
		StringBuffer result = new StringBuffer();
		int start = 0;
		int found;
		while ((found = input.indexOf(search, start)) != -1) {
			result.append(input.substring(start, found)).append(replacement);
			start = found + search.length();
		}
		return result.append(input.substring(start)).toString();
	}

	/** Splits at every separator; null gives an empty array. */
	public static String[] split(String value, char separator) {
		if (value == null) {
			return new String[0];
		}
		Vector parts = new Vector();
		int start = 0;
		int found;
		while ((found = value.indexOf(separator, start)) != -1) {
			parts.addElement(value.substring(start, found));
			start = found + 1;
		}
		parts.addElement(value.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
