// Stand-in for the de.belrovo.polish calendar: makes the item shown for one day. Written for this
// project.
package de.belrovo.polish.calendar;

import de.belrovo.polish.ui.Item;
import de.belrovo.polish.util.TimePoint;

public interface CalendarRenderer {

	Item createCalendaryDay(TimePoint day, TimePoint currentMonth, TimePoint originalCurrentDay, CalendarEntry[] entries, CalendarItem parent);
}
