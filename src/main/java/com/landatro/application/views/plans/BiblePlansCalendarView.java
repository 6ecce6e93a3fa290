/*
 * Shows the current reading plan as a month calendar and lets the user pick a day of the plan.
 * setContent builds a CalendarItem with this form as its renderer and sets its valid period. With
 * a subscription the period runs from the day before the subscription start to its end; without
 * one it runs from yesterday for the plan's total days. createCalendaryDay styles each cell, and
 * selecting a day turns its distance in days from the period start into a ReadingPlanDay and
 * queues the individual plan navigation form for it.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.util.DateHelper;

import de.belrovo.polish.calendar.CalendarEntry;
import de.belrovo.polish.calendar.CalendarItem;
import de.belrovo.polish.calendar.CalendarRenderer;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.belrovo.polish.util.TimePeriod;
import de.belrovo.polish.util.TimePoint;

import java.util.Date;

public class BiblePlansCalendarView extends BaseForm
   implements ItemCommandListener, CalendarRenderer {

   /**
    * Key we'll be using to associate the payload object in the Item's attributes.
    */
   private static final String KEY_PAYLOAD = "obj";

   /**
    * A new calendar is built on each setContent; commandAction and createCalendaryDay read its
    * valid period from this field.
    */
   private CalendarItem calendarItem;

   /**
    * Default constructor.
    */
   public BiblePlansCalendarView() {
      this(null);
   }

   /**
    * Constructs an instance with the given style.
    */
   public BiblePlansCalendarView(Style style) {
      super(style);
   }

   public String getTitle() {
      return Locale.get(88);
   }

   public void setContent() {
      container.clear();
      removeAllCommands();

      // The current plan must be set before setContent runs; it is dereferenced without a check.
      ReadingPlan plan = ReadingPlansManager.getInstance().getCurrentPlan();
      
      // Month names and weekday abbreviations are set on CalendarItem statically, from localized
      // strings 87 and 89, before the item is created.
      CalendarItem.setMonths(Locale.get(87)); 
      CalendarItem.setWeekDayAbbreviations(Locale.get(89));
      
      // The calendar first shows today's date.
      calendarItem = new CalendarItem(new TimePoint(new java.util.Date()), StyleSheet.calendarStyle);
      calendarItem.setRenderer(this);

      TimePeriod tp = null;
      if(plan.getSubscription() != null) {
         TimePoint start = new TimePoint(plan.getSubscription().getStart());
         // Starting one day early makes the first subscription day come out as day 1, because
         // selected days are counted from the period start. For example, a subscription starting
         // on the 10th gives a start on the 9th, and selecting the 10th gives day 1.
         start.addDay(-1);
         TimePoint end = new TimePoint(plan.getSubscription().getEnd());
         tp = new TimePeriod(start, end);
      } else {
         TimePoint start = new TimePoint(new java.util.Date());
         start.addDay(-1);
         TimePoint end = new TimePoint(start);
         // Without a subscription the period starts yesterday and spans totalDays; for example 30
         // days gives start + 30, since the first day is start + 1.
         end.addDay(plan.getTotalDays());
         tp = new TimePeriod(start, end);
      }

      calendarItem.setValidPeriod(tp);
      // Days outside the valid period may still take focus, but createCalendaryDay gives them no
      // select command.
      calendarItem.setCalendarInactiveDaysAreInteractive(true);

      if(plan.getSubscription() != null) {
         // With a subscription, the calendar jumps to the plan's current day: a start on the 9th
         // with currentDay 3 shows the 12th, which is plan day 3. Without a subscription it stays
         // on today.
         TimePoint start = new TimePoint(calendarItem.getValidPeriod().getStart());
         start.addDay(plan.getCurrentDay());
         calendarItem.go(start);
      }
      append(calendarItem);
      addCommand(COMMANDS.CMD_NAVIGATION_BACK);
   }

   /**
    * @see de.belrovo.polish.ui.ItemCommandListener#commandAction(de.belrovo.polish.ui.Command,
    *      de.belrovo.polish.ui.Item)
    */
   public void commandAction(Command c, Item i) {
      // Commands are handled only while the calendar item has focus.
      if(calendarItem.isFocused()) { // reject other sources
         if(c == COMMANDS.CMD_SELECT) {
            TimePoint tp = calendarItem.getSelectedTimePoint();
            TimePoint start = calendarItem.getValidPeriod().getStart();
            // Calendar days since the valid period's start, whatever the times of day, so a
            // daylight-saving change in between does not take a day off.
            int diffDays = DateHelper.getNumberOfDays(new Date(start.getTimeInMillis()), new Date(tp.getTimeInMillis()));
            ReadingPlan plan = ReadingPlansManager.getInstance().getCurrentPlan();
            ReadingPlanDay day = new ReadingPlanDay();
            day.setPlan(plan);
            // The day count is the plan day number passed on in the event, so the period start
            // itself gives 0.
            day.setCurrent(diffDays);

            EVENT_SYSTEM.queueEvent(EVENTS.SHOW_INDIVIDUAL_PLAN_NAVIGATION_FORM, day);
         }
      }
   }

   /**
    * @see de.belrovo.polish.calendar.CalendarRenderer#createCalendaryDay(de.belrovo.polish.util.TimePoint,
    *      de.belrovo.polish.util.TimePoint, de.belrovo.polish.util.TimePoint,
    *      de.belrovo.polish.calendar.CalendarEntry[],
    *      de.belrovo.polish.calendar.CalendarItem)
    */
   public Item createCalendaryDay(TimePoint day, TimePoint currentMonth, TimePoint originalCurrentDay, CalendarEntry[] entries, CalendarItem parent) {
      Item item = null;
      TimePeriod tp = parent.getValidPeriod();

      TimePoint start = calendarItem.getValidPeriod().getStart();
      int diffDays = DateHelper.getNumberOfDays(new Date(start.getTimeInMillis()), new Date(day.getTimeInMillis()));

      ReadingPlan plan = ReadingPlansManager.getInstance().getCurrentPlan();
      // Cells from neighbouring months are drawn as empty plain items with no number and no
      // command.
      if(!currentMonth.equalsMonth(day)) {
         item = new StringItem(null, "", StringItem.PLAIN);
      } else if(day.equals(originalCurrentDay, TimePeriod.SCOPE_DAY)) {
         // current day
         item = new StringItem(null, Integer.toString(day.getDay()), StringItem.INTERACTIVE, StyleSheet.calendarcurrentdayStyle);
         // Only the current day and days inside the valid period get CMD_SELECT and this listener.
         item.setDefaultCommand(COMMANDS.CMD_SELECT);
         item.setItemCommandListener(this);
      } else if(tp.matches(day)) {
         // A day inside the valid period is selectable and drawn in the normal day style.
         item = new StringItem(null, Integer.toString(day.getDay()), StringItem.INTERACTIVE, StyleSheet.calendardayStyle);
         item.setDefaultCommand(COMMANDS.CMD_SELECT);
         item.setItemCommandListener(this);
      } else {
         // A day outside the valid period shows its number in the invalid style and has no command
         // listener.
         item = new StringItem(null, Integer.toString(day.getDay()), StyleSheet.calendardayinvalidStyle);
      }
      return item;
   }

}
