// Stand-in for the de.belrovo.polish calendar: an entry of a day (the app gets none). Written for
// this project.
package de.belrovo.polish.calendar;

public class CalendarEntry {
}
