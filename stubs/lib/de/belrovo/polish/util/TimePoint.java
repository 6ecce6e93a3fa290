// Stand-in for the de.belrovo.polish library: a point in time with day arithmetic for the calendar, written for this project.
package de.belrovo.polish.util;

import java.util.Calendar;
import java.util.Date;

public class TimePoint {

	private final Calendar calendar = Calendar.getInstance();

	public TimePoint(Date date) {
		this.calendar.setTime(date);
	}

	public TimePoint(TimePoint other) {
		this.calendar.setTime(other.calendar.getTime());
	}

	/** Moves this point by the given number of days (may be negative), keeping the time of day. */
	public void addDay(int days) {
		this.calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	/** Moves this point by the given number of months (may be negative). */
	public void addMonth(int months) {
		this.calendar.add(Calendar.MONTH, months);
	}

	public long getTimeInMillis() {
		return this.calendar.getTime().getTime();
	}

	public int getYear() {
		return this.calendar.get(Calendar.YEAR);
	}

	/** The month, 0 = January as in java.util.Calendar. */
	public int getMonth() {
		return this.calendar.get(Calendar.MONTH);
	}

	/** The day of the month, 1..31. */
	public int getDay() {
		return this.calendar.get(Calendar.DAY_OF_MONTH);
	}

	public boolean equalsMonth(TimePoint other) {
		return getYear() == other.getYear() && getMonth() == other.getMonth();
	}

	/** With TimePeriod.SCOPE_DAY: same calendar day; otherwise the same instant. */
	public boolean equals(TimePoint other, int scope) {
		if (scope == TimePeriod.SCOPE_DAY) {
			return equalsMonth(other) && getDay() == other.getDay();
		}
		return getTimeInMillis() == other.getTimeInMillis();
	}

	/** Year, month and day as one comparable number. */
	int getDayNumber() {
		return getYear() * 10000 + getMonth() * 100 + getDay();
	}
}
