/*
 * Displays the note held by the view-note manager: a header with its trimmed title and formatted
 * creation date, its content text, and each reference as a hyperlink item. The content is rebuilt
 * under the paint lock each time the form is shown. Selecting a reference sets the reader context
 * and queues a jump to a bookmark built from the note's version and that reference. Edit is
 * offered only when the logged-in user's id equals the note's user id, and choosing it queues the
 * edit form with the note.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.BibleReaderManager;
import com.landatro.application.model.ViewNoteManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Note;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.User;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

/**
 * Note View Screen. View a note and its references.
 */
public class ViewNoteForm extends BaseForm implements ItemCommandListener {

	/**
	 * Name reference to objects.
	 */
	public static final String OBJECT = "object";

	/**
	 * Default constructor.
	 */
	public ViewNoteForm() {
		this(null);
	}

	/**
	 * Constructor
	 * @param style
	 */
	public ViewNoteForm(Style style) {
		super(style);
	}

	// Label for the screen title
	public String getTitle() {
		return Locale.get(77);
	}

	/**
	 * On display, we build the content for the note.
	 */
	public void showNotify() {
		super.showNotify();
		// Rebuilding after every show lets changes made to the manager's note on other screens
		// appear on return.
		addFormContent();
	}

	public void addFormContent() {
		synchronized(getPaintLock()) {
			// Clearing first keeps repeated showNotify calls from stacking duplicate content and
			// commands.
			container.clear();
			removeAllCommands();

			final ViewNoteManager manager = ViewNoteManager.getInstance();
			final Note note = manager.getNote();
			Container headerList = new Container(false, StyleSheet.note_view_headerStyle);
			StringItem titleItem = new StringItem(null, note.getTitle().trim(), Item.PLAIN, StyleSheet.note_titleStyle);
			headerList.add(titleItem);

			StringItem date = new StringItem(null, Locale.formatDate(note.getCreated()).trim(), StyleSheet.note_modeStyle);

			headerList.add(date);

			append(headerList);

			StringItem noteDetails = new StringItem(null, note.getContentText(), StyleSheet.textStyle);
			noteDetails.setAppearanceMode(StringItem.PLAIN);
			append(noteDetails);


			ReferenceCollection references = note.getReferences();
			// The label appears only with at least one reference; an empty collection yields
			// neither the label nor any links.
			if (references.size() > 0) {
				StringItem referencesLabel = new StringItem(null, Locale.get(96), Item.PLAIN, StyleSheet.labelStyle);
				append(referencesLabel);
			}

			for(int i=0; i < references.size(); i++) {
				Reference ref = references.elementAt(i);
				StringItem referenceItem = new StringItem(null, ref.getHumanString(), Item.HYPERLINK, StyleSheet.list_itemStyle);
				referenceItem.setDefaultCommand(COMMANDS.CMD_SELECT);
				referenceItem.setItemCommandListener(this);
				// The Reference is stored under OBJECT so that commandAction can recover it from
				// the selected item.
				referenceItem.setAttribute(OBJECT, ref);
				append(referenceItem);
			}

			// Back, plus edit when the logged-in user owns the note
			addCommand(COMMANDS.CMD_NAVIGATION_BACK);

			if(OPTIONS.isLoggedIn()) {
				// The logged-in user is read from index 2 of the array stored as KEY_USERNAME_PASSWORD_USER.
				User user = (User)((Object[])OPTIONS.getOption(OPTIONS.KEY_USERNAME_PASSWORD_USER))[2];
				// When the ids differ, or nobody is logged in, the screen stays view-only with
				// just back.
				if(note.getUserId() == user.getId())
					addCommand(COMMANDS.CMD_EDIT_NOTE_SCREEN);
			}
		}
	}

	/**
	 * Open the selected reference in the reader.
	 */
	public void commandAction(Command c, Item item) {

		if(c == COMMANDS.CMD_SELECT) {
			// Items without a Reference attribute, such as the header or the text, are ignored.
			Object obj = item.getAttribute(ViewNoteForm.OBJECT);
			if(obj instanceof Reference) {
				Reference ref = (Reference)obj;

				final ViewNoteManager manager = ViewNoteManager.getInstance();
				final Note note = manager.getNote();
				// The bookmark uses the note's version, not the version currently open in the
				// reader.
				final Bookmark bookmark = new Bookmark(note.getVersion(), ref);
				// The reader context is set before the jump is queued, so the jump runs in the
				// reader context.
				BibleReaderManager.getInstance().setContext(CONTEXTS.CONTEXT_READER);
				EVENT_SYSTEM.queueEvent(EVENTS.JUMP_TO_BOOKMARK, new BookmarkChapterDescriptor(bookmark));
			}
		}

	}

	public void commandAction(Command c, Displayable d) {
		/* Catches the broadcasting of the event to goto edit note screen. */
		if(c == COMMANDS.CMD_EDIT_NOTE_SCREEN) {

			// Queue event with the note.
			final ViewNoteManager manager = ViewNoteManager.getInstance();
			final Note note = manager.getNote();

			// The edit form receives the same note instance that the view manager holds.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_NOTE_FORM, note);
		}
		else {
			// All other commands go to the base form.
			super.commandAction(c, d);
		}
	}

}
