/*
 * Shows one page of the user's own notes from MyNotesManager, with paging, a status filter
 * submenu, a command to create a note and per-note view, edit and delete actions. Every paging or
 * filter choice only queues an asynchronous BE_REQUEST_MY_NOTES event carrying page, references
 * (always null here) and status. The form is rebuilt afterwards through addFormContent or
 * updateNotes. Page commands appear by comparing the manager's page with a page count derived from
 * the collection's total at 25 notes per page, and left/right key releases reuse those same
 * commands. Deleting goes through a question dialog that hands the chosen item back as the data of
 * CMD_YES.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.EditNoteManager;
import com.landatro.application.model.MyNotesManager;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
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

public class MyNotesForm extends BaseForm implements ItemCommandListener, CommandListener {

	private Container header;
	/**
	 * Holds one NoteItem per note of the current page, or the single no-notes text; cleared and
	 * refilled on each rebuild.
	 */
	private Container results;

	public MyNotesForm() {

		this(null);
	}

	int lastFocusedItem = 0;

	public MyNotesForm(Style style) {

		super(style);

		// Both containers are created once here and reused, because addFormContent only clears and
		// re-appends them.
		header = new Container(StyleSheet.itemStyle);
		results = new Container(StyleSheet.itemStyle);

		// populate the form with items
		addFormContent();
	}

	public void addFormContent() {

		synchronized (getPaintLock()) {
			container.clear();

			header.clear();
			results.clear();

			append(header);
			append(results);

			MyNotesManager manager = MyNotesManager.getInstance();

			// A null collection and an empty one both end with the single no-notes text; the empty
			// case is handled inside populateResults.
			if (manager.getNoteCollection() != null) {

				populateResults(manager.getNoteCollection());
			} else {
				// no notes available -> only show a string
				if (results.size() == 0) {
					final StringItem noNotes = new StringItem(null, Locale.get(68), StyleSheet.textStyle);
					results.add(noNotes);
				}
			}

			populateMenu();
		}

	}

	public void populateMenu() {

		removeAllCommands();

		MyNotesManager manager = MyNotesManager.getInstance();

		final NoteCollection notes = manager.getNoteCollection();

		if (notes != null) {

			final int total = notes.getTotal();

			// The page count rounds up: a total of 51 gives ceil(51 / 25.0) = 3 pages, and a total
			// of 0 gives 0 pages, so Next is not offered.
			final int noOfPages = (int) Math.ceil(1.0 * total / 25.0);

			if (manager.getPage().intValue() > 1) {

				addCommand(COMMANDS.CMD_PREVIOUS_PAGE);
			}

			if (manager.getPage().intValue() < noOfPages) {

				addCommand(COMMANDS.CMD_NEXT_PAGE);
			}
		}

		// Create view type menu
		final Command viewTypeMenu = COMMANDS.CMD_NOTES_VIEW_TYPE;
		// The view type command is a shared static constant, so its sub-commands are cleared
		// before the four filters are added again on every rebuild.
		viewTypeMenu.removeSubCommands();
		addCommand(viewTypeMenu);

		addSubCommand(COMMANDS.CMD_NOTES_MY_ALL, viewTypeMenu);
		addSubCommand(COMMANDS.CMD_NOTES_MY_PUBLIC, viewTypeMenu);
		addSubCommand(COMMANDS.CMD_NOTES_MY_PRIVATE, viewTypeMenu);
		addSubCommand(COMMANDS.CMD_NOTES_MY_DRAFT, viewTypeMenu);

		addCommand(COMMANDS.CMD_ADD_NOTE_SCREEN);

		addCommand(COMMANDS.CMD_NAVIGATION_BACK);
	}

	public void commandAction(Command c, Displayable d) {

		final MyNotesManager manager = MyNotesManager.getInstance();

		if (COMMANDS.CMD_NEXT_PAGE == c) {

			// The array holds page, references and status; passing the current mode keeps paging
			// within the active filter.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(manager.getPage().intValue() + 1), null, manager.getMode() });

		} else if (COMMANDS.CMD_PREVIOUS_PAGE == c) {

			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(manager.getPage().intValue() - 1), null, manager.getMode() });

		} else if (COMMANDS.CMD_NOTES_MY_ALL == c) {

			// The unfiltered view sends a null status, and every filter choice restarts at page 1.
			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(1), null, null });

		} else if (COMMANDS.CMD_NOTES_MY_PUBLIC == c) {

			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(1), null, "public" });

		} else if (COMMANDS.CMD_NOTES_MY_PRIVATE == c) {

			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(1), null, "private" });

		} else if (COMMANDS.CMD_NOTES_MY_DRAFT == c) {

			EVENT_SYSTEM.queueEvent(EVENTS.BE_REQUEST_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,

					new Object[] { new Integer(1), null, "draft" });

		} else if (COMMANDS.CMD_ADD_NOTE_SCREEN == c) {

			Note note = new Note();

			final Bookmark bookmark = ((Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK));

			// A new note takes its version from the bookmark in KEY_LAST_READER_BOOKMARK, which must not be null.
			note.setVersion(bookmark.getVersion());

			// The context is set on the shared EditNoteManager before the edit form opens;
			// EditNoteForm later sends it with BE_SAVE_NOTE.
			EditNoteManager.getInstance().setContext(CONTEXTS.CONTEXT_MY_NOTES);

			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_NOTE_FORM, note);

		} else if (COMMANDS.CMD_YES == c) {

			// deletion confirmed, the item was passed with the question dialog
			Item item = (Item) COMMANDS.CMD_YES.getData();
			// The item passed to the dialog must be a NoteItem, or the cast in the delete request
			// throws a ClassCastException.
			EditNoteManager.getInstance().setContext(CONTEXTS.CONTEXT_MY_NOTES);

			EVENT_SYSTEM.queueEvent(EVENTS.BE_DELETE_NOTE, CONTEXTS.CONTEXT_MY_NOTES, EVENT_SYSTEM.ASYNC_EVENT,
					((NoteItem) item).getNote());

		} else {
			super.commandAction(c, d);
		}
	}

	public void updateNotes(Note note) {
		// rebuild the list and keep the focus position

		int index = results.getFocusedIndex();

		// The focused index is read before this call because the rebuild clears results, and it is
		// reapplied afterwards to the new children.
		addFormContent();

		results.focusChild(index);
	}

	@Override
	public void commandAction(Command c, Item item) {

		// CMD_SELECT is the default command of each NoteItem, so pressing a note opens it for
		// viewing.
		if (c == COMMANDS.CMD_SELECT) {
			if (item instanceof NoteItem) {
				EVENT_SYSTEM.queueEvent(EVENTS.SHOW_VIEW_NOTE_FORM, ((NoteItem) item).getNote());
			}
		} else if (c == COMMANDS.CMD_EDIT_NOTE) {

			EditNoteManager.getInstance().setContext(CONTEXTS.CONTEXT_MY_NOTES);

			// Edit the Note, only for my notes (show Action only in MyNotes)
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_NOTE_FORM, ((NoteItem) item).getNote());

		} else if (c == COMMANDS.CMD_DELETE_NOTE) {
			// ask for delete
			AlertForm.showQuestionDialog(Locale.get(142), Locale.get(134), this, item);
		}

	}

	/**
	 * The parameter shadows the field: results is the NoteCollection, and this.results is the
	 * container being filled.
	 */
	protected void populateResults(NoteCollection results) {

		synchronized (getPaintLock()) {

			this.results.clear();

			for (int i = 0; i < results.size(); i++) {

				NoteItem item = new NoteItem((Note) results.elementAt(i));

				item.setDefaultCommand(COMMANDS.CMD_SELECT);

				// populate several commands here
				item.addCommand(COMMANDS.CMD_EDIT_NOTE);
				item.addCommand(COMMANDS.CMD_DELETE_NOTE);
				item.setItemCommandListener(this);

				this.results.add(item);
			}

			if (this.results.size() == 0) {

				// no notes -> only show a string
				final StringItem noNotes = new StringItem(null, Locale.get(68), StringItem.PLAIN, StyleSheet.textStyle);
				this.results.add(noNotes);
			}
		}
	}

	/*
	 * Left/right keys switch to the previous/next page.
	 */
	public boolean handleKeyReleased(int keycode, int gameAction) {

		final MyNotesManager manager = MyNotesManager.getInstance();

		// Without a collection there is no page count, so the key goes to the base handler.
		if (manager.getNoteCollection() == null) {

			return super.handleKeyReleased(keycode, gameAction);
		}

		final int total = manager.getNoteCollection().getTotal();

		final int noOfPages = (int) Math.ceil(1.0 * total / 25.0);

		// Example: on page 2 of 3, LEFT runs the previous-page command and RIGHT the next-page
		// command; on page 1, LEFT falls through to the base handler.
		if (manager.getPage().intValue() > 1 && gameAction == LEFT) {

			handleCommand(COMMANDS.CMD_PREVIOUS_PAGE);
			return true;

		} else if (manager.getPage().intValue() < noOfPages && gameAction == RIGHT) {

			handleCommand(COMMANDS.CMD_NEXT_PAGE);
			return true;
		}

		return super.handleKeyReleased(keycode, gameAction);
	}

	/**
	 * Chooses the title from the manager's mode; a null mode and any unrecognised mode share the
	 * same string.
	 */
	public String getTitle() {
		MyNotesManager manager = MyNotesManager.getInstance();

		if (manager.getMode() == null) {
			return Locale.get(71);
		} else {
			if (manager.getMode().equals("private")) {
				return Locale.get(73);
			} else if (manager.getMode().equals("public")) {
				return Locale.get(74);
			} else if (manager.getMode().equals("draft")) {
				return Locale.get(72);
			} else {
				return Locale.get(71);
			}
		}
	}
}
