package com.landatro.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Parses the server's date strings with CLDC classes only (no SimpleDateFormat).
 */
public class DateParser {

	/**
	 * ISO 8601 "yyyy-MM-ddTHH:mm:ss" (a space instead of the T also works) with an optional
	 * fraction and zone ("Z", "+hh:mm" or "+hhmm"); no zone means GMT, a date alone means its
	 * midnight GMT. Returns epoch milliseconds.
	 */
	public static long parseISO(String iso) {
		Calendar c = date(iso, TimeZone.getTimeZone("GMT"));
		int length = iso.length();
		long offset = 0;
		// Anything longer than a bare date is read at fixed positions 11 to 18. The character at
		// 10 is never checked, so "T" or a space both work.
		if (length > 10) {
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(iso.substring(11, 13)));
			c.set(Calendar.MINUTE, Integer.parseInt(iso.substring(14, 16)));
			c.set(Calendar.SECOND, Integer.parseInt(iso.substring(17, 19)));
			int i = 19;
			if (i < length && iso.charAt(i) == '.') {
				int start = ++i;
				while (i < length && Character.isDigit(iso.charAt(i))) i++;
				// only milliseconds count: ".5" is 500, ".123456" is 123
				c.set(Calendar.MILLISECOND, Integer.parseInt((iso.substring(start, i) + "00").substring(0, 3)));
			}
			// The zone begins right after the seconds or the fraction. "Z", or nothing at all,
			// leaves the offset at 0.
			if (i < length && iso.charAt(i) != 'Z') {
				int minutes = Integer.parseInt(iso.substring(i + 1, i + 3)) * 60;
				// The minutes come from the last two characters, so both "+05:30" and "+0530" give
				// 330.
				if (length > i + 3) minutes += Integer.parseInt(iso.substring(length - 2));
				// The time was read as GMT, so the offset is subtracted. For example, 12:00+02:00
				// becomes 10:00 GMT, and a "-" offset is added instead.
				offset = (iso.charAt(i) == '-' ? -minutes : minutes) * 60000L;
			}
		}
		return c.getTime().getTime() - offset;
	}

	/**
	 * "yyyy-MM-dd" to epoch milliseconds of its local midnight.
	 */
	public static long parseDate(String date) {
		return date(date, TimeZone.getDefault()).getTime().getTime();
	}

	private static Calendar date(String s, TimeZone zone) {
		Calendar c = Calendar.getInstance(zone);
		// Year, month and day are read from fixed positions of "yyyy-MM-dd". Any other layout
		// throws or reads the wrong digits.
		c.set(Calendar.YEAR, Integer.parseInt(s.substring(0, 4)));
		// Calendar months are zero-based
		c.set(Calendar.MONTH, Integer.parseInt(s.substring(5, 7)) - 1);
		c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s.substring(8, 10)));
		// Calendar.getInstance starts at the current time, so every field below the day must be
		// cleared.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}
}
