/*
 * Lists the temporary references of the note being edited, each as a button with a remove command,
 * followed by a button that starts picking a new reference. Edits act on EditNoteManager's
 * temporary collection rather than on the note's own references, and EditNoteForm copies that
 * collection into the note when it saves. On Back the temporary collection is compared with the
 * note's references. A NOTIFY_OBJECT_CHANGE event is queued when they differ in size or content,
 * and navigation back follows in every case.
 */
package com.landatro.application.views.notes;

import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.EditNoteManager;
import com.landatro.application.model.reader.BookmarkChapterDescriptor;
import com.landatro.application.views.core.BaseForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Reference;
import com.landatro.objects.ReferenceCollection;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class EditNoteReferencesForm extends BaseForm implements ItemCommandListener {

	/**
	 * Attribute key under which each reference button keeps its Reference, read back when the
	 * remove command fires on that button.
	 */
	public static final String OBJECT = "object";
	private StringItem addReferences;

	public EditNoteReferencesForm() {
		this(null);
	}

	public EditNoteReferencesForm(Style style) {
		super(style);
	}

	@Override
	public String getTitle() {
		return Locale.get(56);
	}

	public void addFormContent() {

		synchronized (getPaintLock()) {

			container.clear();
			removeAllCommands();

			EditNoteManager manager = EditNoteManager.getInstance();
			manager.getNote();

			ReferenceCollection references = manager.getTempReferences();

			// With an empty collection no reference buttons are built, and only the add button is
			// shown.
			if (references.size() > 0) {

				for (int i = 0; i < references.size(); i++) {
					Reference ref = references.elementAt(i);

					final StringItem referenceItem = new StringItem(null, ref.getHumanString(), StringItem.LAYOUT_CENTER | StringItem.BUTTON,
							StyleSheet.list_itemStyle);

					referenceItem.addCommand(COMMANDS.CMD_REMOVE_REFERENCE);
					referenceItem.setItemCommandListener(this);
					// Storing the Reference on the item lets the remove handler find the exact
					// object to delete without a separate index.
					referenceItem.setAttribute(OBJECT, ref);

					append(referenceItem);
				}
			}

			addReferences = new StringItem(null, Locale.get(55), StringItem.LAYOUT_CENTER | StringItem.BUTTON, StyleSheet.buttonStyle);
			addReferences.setDefaultCommand(COMMANDS.CMD_SELECT);
			addReferences.setItemCommandListener(this);
			append(addReferences);

			addCommand(COMMANDS.CMD_NAVIGATION_BACK);
		}
	}

	public void commandAction(Command c, Item item) {

		if (c == COMMANDS.CMD_REMOVE_REFERENCE) {
			Object obj = item.getAttribute(OBJECT);

			if (obj instanceof Reference) {

				Reference ref = (Reference) obj;

				// The button is removed from the screen at once, without rebuilding the whole
				// form.
				container.remove(item);

				EditNoteManager manager = EditNoteManager.getInstance();

				for (int i = 0; i < manager.getTempReferences().size(); i++) {
					// Matching uses identity (==), so only the very object attached to the item is
					// removed, not an equal copy.
					if (manager.getTempReferences().elementAt(i) == ref)
						manager.getTempReferences().removeElementAt(i);
				}
			}
		} else if (item == addReferences) {

			// A new reference is picked starting from the bookmark stored in KEY_LAST_READER_BOOKMARK.
			Bookmark lastReaderBookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);

			// no bookmark container here, so the descriptor is created ad hoc
			BookmarkChapterDescriptor bookmarkChapterDescriptor = new BookmarkChapterDescriptor(lastReaderBookmark);

			// The descriptor built from the last reader bookmark is the payload of
			// SHOW_SELECT_REFERENCES_FORM.
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SELECT_REFERENCES_FORM, bookmarkChapterDescriptor);
		}
	}

	public void commandAction(Command c, Displayable d) {

		if (c == COMMANDS.CMD_NAVIGATION_BACK) {

			// compare original references with new references, store if
			// necessary
			EditNoteManager manager = EditNoteManager.getInstance();
			ReferenceCollection work = manager.getTempReferences();
			ReferenceCollection current = manager.getNote().getReferences();

			// compare size
			if (work.size() == current.size()) {

				// compare elements
				for (int i = 0; i < work.size(); i++) {

					// NOTIFY_OBJECT_CHANGE is queued at most once, because of the break.
					if (!current.contains(work.elementAt(i))) {
						// store
						EVENT_SYSTEM.queueEvent(EVENTS.NOTIFY_OBJECT_CHANGE, manager.getNote());
						break;
					}
				}

			} else {
				// different size -> changed
				EVENT_SYSTEM.queueEvent(EVENTS.NOTIFY_OBJECT_CHANGE, manager.getNote());
			}

			// Navigation back always happens, whether or not NOTIFY_OBJECT_CHANGE was queued.
			super.commandAction(c, d);

		} else {
			super.commandAction(c, d);
		}
	}
}
