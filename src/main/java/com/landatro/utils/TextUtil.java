package com.landatro.utils;

public class TextUtil {

	/**
	 * Line breaks become spaces, runs of spaces collapse to one, the em dash becomes "-", and the
	 * ends are trimmed; e.g. "a\r\n\r\nb" gives "a b".
	 */
	public static String stripBadCharactersFromVerseText(String text) {
		// replace new line characters with a space
		text = de.belrovo.polish.util.TextUtil.replace(text, "\r\n", " ");
		text = text.replace('\r', ' ');
		text = text.replace('\n', ' ');

		// replace two spaces with one space until none are left
		while (text.indexOf("  ") != -1) {
			// Repeated because one pass over "   " leaves "  ".
			text = de.belrovo.polish.util.TextUtil.replace(text, "  ", " ");
		}

		text = text.replace('\u2014', '-');

		text = text.trim();

		return text;
	}

}
