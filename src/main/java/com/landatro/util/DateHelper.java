package com.landatro.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar day arithmetic with CLDC classes only (CLDC's Calendar has no DAY_OF_YEAR).
 */
public class DateHelper {
	/**
	 * These are the days before the first of each month in a common year, indexed by
	 * Calendar.MONTH (0 is January).
	 */
	private static final int[] DAYS_BEFORE_MONTH = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };

	/**
	 * Whole calendar days from one local date to another, whatever the times of day; negative if
	 * to is earlier.
	 */
	public static int getNumberOfDays(Date from, Date to) {
		return dayNumber(to) - dayNumber(from);
	}

	/**
	 * 1 for January 1st, up to 366 for December 31st of a leap year.
	 */
	public static int getDayOfYear(Calendar c) {
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		boolean leap = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
		// The leap day counts only from March on. For example, 1 March 2024 is 59 + 1 + 1 = 61.
		return DAYS_BEFORE_MONTH[month] + c.get(Calendar.DAY_OF_MONTH) + (leap && month > Calendar.FEBRUARY ? 1 : 0);
	}

	/**
	 * Days since a fixed origin, counted from the local calendar date.
	 */
	private static int dayNumber(Date date) {
		// The default time zone is used, so two instants on the same local date differ by 0 days.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int years = c.get(Calendar.YEAR) - 1;
		// Days of all earlier years plus their Gregorian leap days. For the year 2024, years =
		// 2023 gives 2023 * 365 + 505 - 20 + 4 days. Only differences are used, so the origin does
		// not matter.
		return years * 365 + years / 4 - years / 100 + years / 400 + getDayOfYear(c);
	}
}
