// Stand-in for the de.belrovo.polish library: a range of days between two time points, written for this project.
package de.belrovo.polish.util;

public class TimePeriod {

	public static final int SCOPE_DAY = 3;

	private final TimePoint start;
	private final TimePoint end;

	public TimePeriod(TimePoint start, TimePoint end) {
		this.start = start;
		this.end = end;
	}

	public TimePoint getStart() {
		return this.start;
	}

	public TimePoint getEnd() {
		return this.end;
	}

	/** True when the point's day lies after the start day, up to the end day included. */
	public boolean matches(TimePoint point) {
		int day = point.getDayNumber();
		return day > this.start.getDayNumber() && day <= this.end.getDayNumber();
	}
}
