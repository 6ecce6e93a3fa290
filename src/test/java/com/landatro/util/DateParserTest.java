/*
 * Checks that DateParser turns ISO date-times with a Z, no zone, or a numeric offset into the same
 * instant, and a plain date into local midnight.
 */
package com.landatro.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateParserTest {
	// 2011-03-07T12:34:56Z
	private static final long INSTANT = 1299501296000L;

	@Test
	public void isoDateTimesInUtcAndWithOffsets() {
		assertEquals(INSTANT, DateParser.parseISO("2011-03-07T12:34:56Z"));
		// A space separator with no zone is read as UTC.
		assertEquals(INSTANT, DateParser.parseISO("2011-03-07 12:34:56"));
		assertEquals(INSTANT, DateParser.parseISO("2011-03-07T14:34:56+02:00"));
		// The offset is subtracted: 14:34 at +02:00 and 07:04 at -05:30 are both 12:34 UTC, and
		// the colon in the offset is optional.
		assertEquals(INSTANT, DateParser.parseISO("2011-03-07T07:04:56-0530"));
	}

	@Test
	public void isoFractionKeepsMilliseconds() {
		// A fraction of .5 adds 500 ms; in the next case, digits past the third are dropped and
		// 13:34 at +01:00 is again 12:34 UTC.
		assertEquals(INSTANT + 500, DateParser.parseISO("2011-03-07T12:34:56.5Z"));
		assertEquals(INSTANT + 123, DateParser.parseISO("2011-03-07T13:34:56.123456+01:00"));
	}

	@Test
	public void plainDateIsLocalMidnight() {
		Calendar c = Calendar.getInstance();
		// parseDate reads in the default zone, so the fields are checked in a local calendar, not
		// against a fixed instant.
		c.setTime(new Date(DateParser.parseDate("2012-02-29")));

		assertEquals(2012, c.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
		assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, c.get(Calendar.MINUTE));
	}
}
