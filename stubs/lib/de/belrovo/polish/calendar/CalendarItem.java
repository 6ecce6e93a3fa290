// Stand-in for the de.belrovo.polish calendar: one month as a line "month year" over a grid of
// seven columns (weekday names, when the set names split into seven by commas, then six weeks
// from Sunday). The renderer makes each day cell; a day's time point keeps the time of day of the
// month shown. LEFT/RIGHT go to the month before/after when that month has a day to focus.
// Written for this project.
package de.belrovo.polish.calendar;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.util.TextUtil;
import de.belrovo.polish.util.TimePeriod;
import de.belrovo.polish.util.TimePoint;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class CalendarItem extends Container {

	private static String months;
	private static String weekDays;

	private final TimePoint today;
	private TimePoint month;
	private CalendarRenderer renderer;
	private TimePeriod validPeriod;
	private final StringItem header = new StringItem(null, null);
	private final Container grid = new Grid();
	private final Vector cells = new Vector();
	private final Vector days = new Vector();

	private static class Grid extends Container {
		Grid() {
			super(null);
			this.columns = 7;
		}
	}

	public CalendarItem(TimePoint today, Style style) {
		super(style);
		this.today = today;
		this.month = new TimePoint(today);
		add(this.header);
		add(this.grid);
	}

	public static void setMonths(String names) {
		months = names;
	}

	public static void setWeekDayAbbreviations(String names) {
		weekDays = names;
	}

	public void setRenderer(CalendarRenderer renderer) {
		this.renderer = renderer;
	}

	public void setValidPeriod(TimePeriod period) {
		this.validPeriod = period;
		build(this.today);
	}

	public TimePeriod getValidPeriod() {
		return this.validPeriod;
	}

	public void setCalendarInactiveDaysAreInteractive(boolean interactive) {
	}

	/** Shows the month of the day and focuses that day. */
	public void go(TimePoint day) {
		this.month = new TimePoint(day);
		build(day);
	}

	/** The day of the focused cell, or null. */
	public TimePoint getSelectedTimePoint() {
		for (int i = 0; i < this.cells.size(); i++) {
			if (((Item) this.cells.elementAt(i)).isFocused()) {
				return (TimePoint) this.days.elementAt(i);
			}
		}
		return null;
	}

	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		if (gameAction != Canvas.LEFT && gameAction != Canvas.RIGHT) {
			return false;
		}
		int step = gameAction == Canvas.LEFT ? -1 : 1;
		TimePoint selected = getSelectedTimePoint();
		this.month.addMonth(step);
		build(null);
		if (this.grid.getNumberOfInteractiveItems() == 0) {
			this.month.addMonth(-step);
			build(selected);
		}
		return true;
	}

	private void build(TimePoint focusDay) {
		this.grid.clear();
		this.cells.removeAllElements();
		this.days.removeAllElements();
		this.focusHint = null;
		String[] names = TextUtil.split(months, ',');
		this.header.setText((names.length == 12 ? names[this.month.getMonth()].trim() : String.valueOf(this.month.getMonth() + 1)) + " " + this.month.getYear());
		names = TextUtil.split(weekDays, ',');
		for (int i = 0; names.length == 7 && i < 7; i++) {
			this.grid.add(new StringItem(null, names[i].trim()));
		}
		TimePoint day = new TimePoint(this.month);
		day.addDay(1 - day.getDay());
		Calendar first = Calendar.getInstance();
		first.setTime(new Date(day.getTimeInMillis()));
		day.addDay(Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < 42; i++) {
			TimePoint d = new TimePoint(day);
			Item cell = this.renderer.createCalendaryDay(d, this.month, this.today, null, this);
			this.grid.add(cell);
			this.cells.addElement(cell);
			this.days.addElement(d);
			if (focusDay != null && d.equals(focusDay, TimePeriod.SCOPE_DAY)) {
				this.focusHint = cell;
			}
			day.addDay(1);
		}
	}
}
