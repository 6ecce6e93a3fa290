/*
 * Shows one reading of a plan day and records it as read. The constructor reads the version,
 * reference, verses, day and zero-based reading index from the BibleReferenceManager singleton and
 * renders the verses. It then offers previous and next commands within the day's bounds, and calls
 * updateReferences to mark the reading completed. Next and previous requests, from commands or
 * LEFT/RIGHT keys, queue a new reference screen for the neighbouring index and then queue this
 * form's removal from the navigation stack.
 */
package com.landatro.application.views.plans;

import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReferenceManager;
import com.landatro.application.model.ReadingPlansManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.BaseReaderForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.ReadingPlanAdjustedDayCollection;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.Reference;
import com.landatro.objects.VerseCollection;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.Style;

import java.util.Vector;

public class BibleReadReferenceForm extends BaseReaderForm 
	implements ItemCommandListener, CommandListener {
	
	private String version;
	private Reference reference;
	private VerseCollection verseCollection;
	/**
	 * Zero-based index into the day's readings, valid from 0 to getTotalReadings()-1.
	 */
	private int referenceNumber;
	private ReadingPlanDay readingPlanDay;
	
	public BibleReadReferenceForm() {
		this(null);
	}
	
	public BibleReadReferenceForm(Style style) {
		super(style);
		
		BibleReferenceManager refManager = BibleReferenceManager.getInstance();
		version = refManager.getVersion();
		reference = refManager.getReference();
		verseCollection = refManager.getVerseCollection();
		readingPlanDay = refManager.getReadingPlanDay();
		referenceNumber = refManager.getReferenceNumber();
		
		populateVerseContainer(verseCollection, container, 0);

		addCommand(COMMANDS.CMD_OPEN_IN_READER);
		// With 3 readings, index 0 gets only next, index 2 only previous and index 1 both; a
		// single reading gets neither.
		if (referenceNumber>0)
			addCommand(COMMANDS.CMD_PREVIOUS_REFERENCE);
		if (referenceNumber < readingPlanDay.getTotalReadings() - 1)
			addCommand(COMMANDS.CMD_NEXT_REFERENCE);
		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
		
		// Opening the form is what counts as reading it, so each construction marks the current
		// reading completed.
		updateReferences();
	}
	
	public String getTitle() {
		return reference.getHumanString();
	}
	
	public void commandAction(Command c, Displayable d) {
		if (COMMANDS.CMD_OPEN_IN_READER == c) {
			// The reader jumps to this form's own version and reference, wrapped as a chapter
			// descriptor and shown asynchronously.
			Bookmark bookmark = new Bookmark(version, reference);
			BookmarkChapterDescriptor readerDescriptor = new BookmarkChapterDescriptor(bookmark);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READ_CHAPTER_FORM, EVENT_SYSTEM.ASYNC_EVENT, readerDescriptor);
		} else if (COMMANDS.CMD_NEXT_REFERENCE == c) {
			// The payload order is version, index, day; the same day object travels on so the
			// neighbouring reading belongs to the same day.
			Integer nextRef = new Integer(referenceNumber+1);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLAN_REFERENCE, new Object[] {version, nextRef, readingPlanDay});
			// The reference event is queued before this form is passed on with NAVIGATION_REMOVE_FROM_STACK, so the new
			// reference screen is requested before this one is handed off.
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
		} else if (COMMANDS.CMD_PREVIOUS_REFERENCE == c) {
			Integer prevRef = new Integer(referenceNumber-1);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_READING_PLAN_REFERENCE, new Object[] {version, prevRef, readingPlanDay});
			EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);
		} else
			super.commandAction(c,d);
	}
	
	public boolean handleKeyReleased(int keyCode, int gameAction) {
		// game action 2 is LEFT, 5 is RIGHT
		if (referenceNumber>0 && gameAction==LEFT) {
			handleCommand(COMMANDS.CMD_PREVIOUS_REFERENCE);
			return true;
		} else if (referenceNumber < readingPlanDay.getTotalReadings()-1 && gameAction==RIGHT) {
			handleCommand(COMMANDS.CMD_NEXT_REFERENCE);
			return true;
		}
		return super.handleKeyReleased(keyCode, gameAction);
	}
	
	public void updateReferences() {
		// The collection comes from the manager rather than the field, and the Vector returned for
		// argument 0 is the one the current reading is appended to.
		ReadingPlanAdjustedDayCollection adjustedDays = BibleReferenceManager.getInstance().getReadingPlanDay().getAdjustedDays();
			
		Vector referencesCompleted = adjustedDays.getCompletedReferences(0);

		String osis = adjustedDays.getReference(referenceNumber).getReference().getOsis();
		// The reading is flagged completed locally and its OSIS string is appended, so the list
		// sent below includes this reading.
		adjustedDays.getReference(referenceNumber).setCompleted(true);
		referencesCompleted.addElement(osis);
		
		// Only logged-in users send the update; the payload is plan id, current day number and the
		// completed list. Otherwise the flag stays local.
		if (OPTIONS.isLoggedIn()) {
			EVENT_SYSTEM.queueEvent(EVENTS.BE_UPDATE_PLAN_COMPLETION, EVENT_SYSTEM.ASYNC_EVENT, new Object[] {new Integer(readingPlanDay.getPlan().getId()), new Integer(readingPlanDay.getCurrent()), referencesCompleted});
		}
	}
	
	public String getVersionStr()  {
		return version;
	}
	
	/**
	 * Leaving this form resets the plans manager's context to UNDEFINED.
	 */
	public void hideNotify() {
		ReadingPlansManager.getInstance().setContext(CONTEXTS.UNDEFINED);
	}
}
