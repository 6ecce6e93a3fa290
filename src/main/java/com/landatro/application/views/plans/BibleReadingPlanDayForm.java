/*
 * Lists the readings of one plan day and navigates between days. setContent rebuilds the screen
 * from the day held by BibleReferenceManager. It adds one selectable item per reading, tagged with
 * its index, a message when there are none, and any additional content, then adds day commands
 * based on hasNext and hasPrev. Selecting a reading queues the reference screen with that index.
 * Next and previous day build a fresh day object and queue the plan navigation form for it.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReferenceManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.ReadingPlanAdjustedDayCollection;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.ReadingPlanReference;
import com.landatro.polish.extensions.item.PlanReferenceItem;
import com.landatro.polish.extensions.item.Spacer;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class BibleReadingPlanDayForm extends BaseForm 
	implements ItemCommandListener, CommandListener {

	/**
	 * Attribute key under which each reading item stores its Integer index, read back when the
	 * item is selected.
	 */
	protected final static String KEY_INDEX = "obj";
	/**
	 * Null until setContent runs; getTitle tolerates null, but commands, item selection and key
	 * handling dereference it.
	 */
	protected ReadingPlanDay readingPlanDay;
	
	public BibleReadingPlanDayForm() {
		this(null);
	}
	
	public BibleReadingPlanDayForm(Style style) {
		super(style);
	}
	
	public void setContent() {
		// Clearing items and commands first keeps repeated calls from duplicating either.
		container.clear();
		removeAllCommands();
		readingPlanDay = BibleReferenceManager.getInstance().getReadingPlanDay();
		// The day is assigned before the title is set, so getTitle takes the day branch rather
		// than the fallback.
		setTitle(getTitle());
		
		StringItem label = new StringItem(null, Locale.get(96), StyleSheet.labelStyle);
		label.setAppearanceMode(StringItem.PLAIN);
		append(label);
		
		ReadingPlanAdjustedDayCollection refs = readingPlanDay.getAdjustedDays();
		// For 3 readings, items get indexes 0, 1 and 2, matching the reference index the reading
		// screen expects.
		for (int i=0; i<readingPlanDay.getTotalReadings(); i++) {
			
			ReadingPlanReference readingPlanReference = refs.getReference(i);
			PlanReferenceItem item = new PlanReferenceItem(readingPlanReference, readingPlanDay);
			item.setDefaultCommand(COMMANDS.CMD_SELECT);
			item.setAppearanceMode(Item.INTERACTIVE);
			item.setAttribute(KEY_INDEX, new Integer(i));
			item.setItemCommandListener(this);
			
			append(item);
		}
		// A day with zero readings gets no items from the loop, only this message.
		if (readingPlanDay.getTotalReadings()==0) {
			StringItem noContent = new StringItem(null, Locale.get(104), StringItem.PLAIN, StyleSheet.itemStyle);
			append(noContent);
		}
		if (readingPlanDay.hasAdditionalContent()) {
			Spacer spacer = new Spacer(StyleSheet.spacerStyle);
			append(spacer);
			label = new StringItem(null, Locale.get(95), StyleSheet.labelStyle);
			label.setAppearanceMode(StringItem.PLAIN);
			append(label);
			
			StringItem additionalContent =  new StringItem(null, readingPlanDay.getAdditionalContent());
			append(additionalContent);
		}
		
		addCommand(COMMANDS.CMD_SHARE_SCREEN);
		if (readingPlanDay.hasNext())
			addCommand(COMMANDS.CMD_NEXT_DAY);		
		if (readingPlanDay.hasPrev())
			addCommand(COMMANDS.CMD_PREVIOUS_DAY);		
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public String getTitle() {
		if (readingPlanDay==null) {
			return Locale.get(152);
		} else {
			// For day 5 of a 365-day plan, params become {"5", "365"} and are substituted into
			// localized string 2.
			String cur = readingPlanDay.getCurrent()+"";
			String total = readingPlanDay.getPlan().getTotalDays()+"";
			String[] params = {cur, total};
			return Locale.get(2, params);
		}
	}
	
	public void commandAction(Command c, Displayable d) {
		if (COMMANDS.CMD_NEXT_DAY == c) {
			// The new day carries only plan and current number, current+1 here (5 becomes 6);
			// other state is left for the handler of the event.
			ReadingPlanDay nextDay = new ReadingPlanDay();
			nextDay.setPlan(readingPlanDay.getPlan());
			nextDay.setCurrent(readingPlanDay.getCurrent()+1);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_INDIVIDUAL_PLAN_NAVIGATION_FORM, EVENT_SYSTEM.ASYNC_EVENT, nextDay);
		} else if (COMMANDS.CMD_PREVIOUS_DAY == c) {
			ReadingPlanDay prevDay = new ReadingPlanDay();
			prevDay.setPlan(readingPlanDay.getPlan());
			prevDay.setCurrent(readingPlanDay.getCurrent()-1);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_INDIVIDUAL_PLAN_NAVIGATION_FORM, EVENT_SYSTEM.ASYNC_EVENT, prevDay);
		} else if (COMMANDS.CMD_SHARE_SCREEN == c) {
			// The share text combines the day number and plan name, and is sent with the day's
			// short URL.
			String dayNo = Integer.toString(readingPlanDay.getCurrent());
			
			String planName = readingPlanDay.getPlan().getName();
			String[] params = {dayNo, planName};
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SHARE_FORM, new Object[] {Locale.get(4, params), readingPlanDay.getShortUrl()});
			
		} else
			super.commandAction(c, d);
	}

	public void commandAction(Command c, Item item) {
		// The version comes from the bookmark in KEY_LAST_READER_BOOKMARK, not from the day, so the reading opens
		// in that bookmark's version.
		Integer referenceNumber = (Integer)item.getAttribute(KEY_INDEX);
		Bookmark bookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
		String versionStr = bookmark.getVersion();
		EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLAN_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT, new Object[] {versionStr, referenceNumber, readingPlanDay});
	}
	
	public boolean handleKeyReleased(int keyCode, int gameAction) {
		// game action 2 is LEFT, 5 is RIGHT
		if (readingPlanDay.hasPrev() && gameAction==LEFT) {
			handleCommand(COMMANDS.CMD_PREVIOUS_DAY);
			return true;
		} else if (readingPlanDay.hasNext() && gameAction==RIGHT) {
			handleCommand(COMMANDS.CMD_NEXT_DAY);
			return true;
		}
		return super.handleKeyReleased(keyCode, gameAction);
	}

}
