/*
 * Shows one page of notes tied to the references held by ReferenceNotesManager. It switches
 * between a set requested with BE_REQUEST_MY_NOTES and one requested with
 * BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE. Layout and paging follow MyNotesForm: header and results
 * containers reused across rebuilds, 25 notes per page, and left/right keys mapped to the page
 * commands. Selecting a note only opens it for viewing, with no edit or delete actions. The
 * manager's mode decides both the title and which switch command appears, and hiding the form
 * queues its removal from the navigation stack.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.model.ReferenceNotesManager;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.polish.extensions.item.NoteItem;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class ReferenceNotesForm extends BaseForm implements ItemCommandListener, CommandListener {

	Container header;
	Container results;

	public ReferenceNotesForm() {

		this(null);
	}

	public ReferenceNotesForm(Style style) {

		super(style);

		// Both containers are created once here and only cleared and re-appended by
		// addFormContent.
		header = new Container(StyleSheet.itemStyle);

		results = new Container(StyleSheet.itemStyle);

		addFormContent();
	}

	public void addFormContent() {

		synchronized (getPaintLock()) {

			container.clear();

			header.clear();
			results.clear();

			append(header);
			append(results);

			ReferenceNotesManager manager = ReferenceNotesManager.getInstance();

			if (manager.getNoteCollection() != null) {

				populateResults(manager.getNoteCollection());
			} else {
				// no notes available -> only show a string
				if (results.size() == 0) {
					final StringItem noNotes = new StringItem(null, Locale.get(68), Item.PLAIN);
					results.add(noNotes);
				}
			}

			populateMenu();
		}

	}

	public void populateMenu() {

		removeAllCommands();

		final ReferenceNotesManager manager = ReferenceNotesManager.getInstance();

		final NoteCollection notes = manager.getNoteCollection();

		if (notes != null) {

			final int total = notes.getTotal();

			final int noOfPages = (int) Math.ceil(1.0 * total / 25.0);

			if (manager.getPage().intValue() > 1) {

				addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
			}

			if (manager.getPage().intValue() < noOfPages) {

				addCommand(COMMANDS.CMD_NEXT_PAGE);
			}
		}

		// Mode "all" offers the switch to the user's own notes, and any other mode offers the
		// community switch; a null mode throws a NullPointerException here.
		if (manager.getMode().equals("all")) {
			addCommand(COMMANDS.CMD_ITEM_MY_NOTES);
		} else {
			addCommand(COMMANDS.CMD_ITEM_COMMUNITY_NOTES);
		}

		addCommand(COMMANDS.CMD_NAVIGATION_BACK);

	}

	public void commandAction(Command c, Displayable d) {

		ReferenceNotesManager manager = ReferenceNotesManager.getInstance();

		if (COMMANDS.CMD_NEXT_PAGE == c) {

			// The mode test uses == on strings, which holds only when the mode is the same
			// instance as the literal "my"; in every other case the public-notes request is sent.
			if (manager.getMode() == "my") {

				// Event BE_REQUEST_MY_NOTES takes page, references and a status filter. Event BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE takes only
				// page and references.
				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,
						new Object[] { new Integer(manager.getPage().intValue() + 1), manager.getReferences(), null });
			} else {

				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT,
						new Object[] { new Integer(manager.getPage().intValue() + 1), manager.getReferences() });
			}

		} else if (COMMANDS.CMD_PREVIOUS_PAGE == c) {

			if (manager.getMode() == "my") {

				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,
						new Object[] { new Integer(manager.getPage().intValue() - 1), manager.getReferences(), null });
			} else {

				EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT,
						new Object[] { new Integer(manager.getPage().intValue() - 1), manager.getReferences() });
			}

		} else if (COMMANDS.CMD_ITEM_COMMUNITY_NOTES == c) {

			// Switching between the two sets always restarts at page 1 and keeps the manager's
			// current references.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_PUBLIC_NOTES_FOR_REFERENCE, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { new Integer(1), manager.getReferences() });

		} else if (COMMANDS.CMD_ITEM_MY_NOTES == c) {

			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT, new Object[] { new Integer(1), manager.getReferences(), null });

		} else {
			super.commandAction(c, d);
		}
	}

	public void commandAction(Command c, Item item) {

		// Only CMD_SELECT is handled, since it is the sole command each NoteItem gets here.
		if (c == COMMANDS.CMD_SELECT) {
			if (item instanceof NoteItem) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_VIEW_NOTE_FORM, ((NoteItem) item).getNote());
			}
		}

	}

	protected void populateResults(NoteCollection results) {

		synchronized (getPaintLock()) {
			this.results.clear();

			for (int i = 0; i < results.size(); i++) {

				NoteItem item = new NoteItem((Note) results.elementAt(i));

				item.setDefaultCommand(COMMANDS.CMD_SELECT);

				item.setItemCommandListener(this);

				this.results.add(item);
			}

			// On an empty page the loop adds nothing, so the no-notes text becomes the only child.
			if (this.results.size() == 0) {

				// no notes -> only show a string
				final StringItem noNotes = new StringItem(null, Locale.get(68), StringItem.PLAIN);
				this.results.add(noNotes);
			}
		}

	}

	public boolean handleKeyReleased(int keycode, int gameAction) {

		final ReferenceNotesManager manager = ReferenceNotesManager.getInstance();

		if (manager.getNoteCollection() == null) {

			return super.handleKeyReleased(keycode, gameAction);
		}

		final int total = manager.getNoteCollection().getTotal();

		// Example: a total of 25 gives exactly 1 page, so RIGHT on page 1 falls through to the
		// base handler.
		final int noOfPages = (int) Math.ceil(1.0 * total / 25.0);

		// left/right keys switch to the previous/next page
		if (manager.getPage().intValue() > 1 && gameAction == LEFT) {

			handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);

			return true;

		} else if (manager.getPage().intValue() < noOfPages && gameAction == RIGHT) {

			handleCommand(COMMANDS.CMD_NEXT_PAGE);

			return true;
		}

		return super.handleKeyReleased(keycode, gameAction);
	}

	public String getTitle() {
		ReferenceNotesManager manager = ReferenceNotesManager.getInstance();
		// The same "all" test drives populateMenu, so title and switch command always change
		// together.
		if (manager.getMode().equals("all")) {
			return Locale.get(76);
		} else {
			return Locale.get(75);
		}
	}

	public void hideNotify() {
		// The base hideNotify runs first, and the removal event with this form is queued after it.
		super.hideNotify();

		// Hiding the form queues event NAVIGATION_REMOVE_FROM_STACK with this form, the same event EditNoteForm sends
		// before saving.
		EVENT_SYSTEM.queueEvent(EVENTS.NAVIGATION_REMOVE_FROM_STACK, this);

	}
}
