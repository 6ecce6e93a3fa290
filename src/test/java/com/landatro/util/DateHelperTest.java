/*
 * Checks that DateHelper counts calendar days between local times and numbers the day of the year
 * across leap and non-leap years.
 */
package com.landatro.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateHelperTest {

	/**
	 * The instants are in the default zone, and set leaves the milliseconds of the current time in
	 * place.
	 */
	private static Calendar at(int year, int month, int day, int hour) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, day, hour, 0, 0);
		return c;
	}

	private static Date date(int year, int month, int day, int hour) {
		return at(year, month, day, hour).getTime();
	}

	@Test
	public void calendarDaysAcrossMonthAndYearEnd() {
		// 50 hours apart (two whole days), but three calendar days
		Date from = date(2011, Calendar.DECEMBER, 30, 23);
		Date to = date(2012, Calendar.JANUARY, 2, 1);

		assertEquals(3, DateHelper.getNumberOfDays(from, to));
		// Swapping the arguments gives the negative count.
		assertEquals(-3, DateHelper.getNumberOfDays(to, from));
		// In a leap year, the span from late on the 28th of February to the first of March crosses
		// two midnights.
		assertEquals(2, DateHelper.getNumberOfDays(date(2012, Calendar.FEBRUARY, 28, 12), date(2012, Calendar.MARCH, 1, 0)));
	}

	@Test
	public void dayOfYearFollowsLeapYears() {
		assertEquals(61, DateHelper.getDayOfYear(at(2012, Calendar.MARCH, 1, 0)));
		assertEquals(60, DateHelper.getDayOfYear(at(2011, Calendar.MARCH, 1, 0)));
		// This century year is not a leap year, while the one divisible by 400 below is, so its
		// last day is number 366.
		assertEquals(60, DateHelper.getDayOfYear(at(2100, Calendar.MARCH, 1, 0)));
		assertEquals(366, DateHelper.getDayOfYear(at(2000, Calendar.DECEMBER, 31, 0)));
	}
}
