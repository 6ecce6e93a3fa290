// Stand-in for the de.belrovo.polish library: numbered UI texts loaded from a /xx.loc resource, written for this project.
// No .loc files ship, so get() answers with the key's number until a translation is loaded, followed by
// each parameter with a space before it: get(4, "12") gives "4 12", get(1, {"John 1", "50"}) "1 John 1 50".
// .loc format (UTF-8, one entry a line, "\n" in a text is a line break, other lines ignored):
//   12=text          for get(12)
//   s12=text {0}     for get(12, String)
//   m12=text {0} {1} for get(12, String[])
package de.belrovo.polish.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public final class Locale {

	private static Hashtable plain = new Hashtable();
	private static Hashtable single = new Hashtable();
	private static Hashtable multi = new Hashtable();

	private Locale() {
	}

	public static String get(int key) {
		return get(key, new String[0], plain);
	}

	public static String get(int key, String param) {
		return get(key, new String[] { param }, single);
	}

	public static String get(int key, String[] params) {
		return get(key, params, multi);
	}

	private static String get(int key, String[] params, Hashtable table) {
		String text = (String) table.get(new Integer(key));
		if (text == null) {
			StringBuffer number = new StringBuffer(Integer.toString(key));
			for (int i = 0; i < params.length; i++) {
				number.append(' ').append(params[i]);
			}
			return number.toString();
		}
		for (int i = 0; i < params.length; i++) {
			text = TextUtil.replace(text, "{" + i + "}", params[i]);
		}
		return text;
	}

	/** Replaces the loaded texts by those in the resource; keeps the old ones when it is missing. */
	public static void loadTranslations(String url) throws IOException {
		InputStream in = Locale.class.getResourceAsStream(url);
		if (in == null) {
			throw new IOException("translations not found: " + url);
		}
		String content;
		try {
			content = StreamUtil.getString(in);
		} finally {
			in.close();
		}
		Hashtable newPlain = new Hashtable();
		Hashtable newSingle = new Hashtable();
		Hashtable newMulti = new Hashtable();
		String[] lines = TextUtil.split(content, '\n');
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (line.endsWith("\r")) {
				line = line.substring(0, line.length() - 1);
			}
			int eq = line.indexOf('=');
			if (eq < 1) {
				continue;
			}
			String key = line.substring(0, eq);
			Hashtable table = newPlain;
			if (key.charAt(0) == 's') {
				table = newSingle;
				key = key.substring(1);
			} else if (key.charAt(0) == 'm') {
				table = newMulti;
				key = key.substring(1);
			}
			try {
				table.put(new Integer(Integer.parseInt(key)), TextUtil.replace(line.substring(eq + 1), "\\n", "\n"));
			} catch (NumberFormatException e) {
				// not an entry
			}
		}
		plain = newPlain;
		single = newSingle;
		multi = newMulti;
	}

	/** The date as day.month.year, e.g. "31.12.2012". */
	public static String formatDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_MONTH) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.YEAR);
	}
}
