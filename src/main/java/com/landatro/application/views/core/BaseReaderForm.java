/*
 * Renders verses as selectable string items and keeps the selected verses in a shared Vector. That
 * Vector decides each item's style, its select or unselect command, and which form-level commands
 * appear. Selecting or unselecting an item updates the Vector, rebuilds that item through
 * processVerseToItem, then regenerates the form commands. Form commands turn the selection into
 * bookmark, share, note-list and new-note events; any other command falls through to BaseForm's
 * back handling.
 */
package com.landatro.application.views.core;

import com.landatro.application.events.CONTEXTS;
import com.landatro.application.events.EVENTS;
import com.landatro.application.events.EVENT_SYSTEM;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.model.EditNoteManager;
import com.landatro.objects.Bookmark;
import com.landatro.objects.Note;
import com.landatro.objects.ReferenceCollection;
import com.landatro.objects.Verse;
import com.landatro.objects.VerseCollection;
import com.landatro.utils.StyleHelper;
import com.landatro.utils.TextUtil;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.ArrayList;

import java.util.Vector;

public abstract class BaseReaderForm extends BaseForm implements ItemCommandListener {

	/**
	 * Attribute key under which each item stores its Verse, read back when one of its item
	 * commands fires.
	 */
	protected static final String OBJECT = "obj";
	/**
	 * Holds Verse objects in selection order; lookups go through indexOf and removeElement, so
	 * they match by equals.
	 */
	protected Vector selectedItems = new Vector();

	public abstract String getVersionStr();

	public BaseReaderForm() {
		this(null);
	}

	public BaseReaderForm(Style style) {
		super(style);
	}

	public String getItemText(Verse v) {
		// For a verse starting at 3 the text is two spaces, then "3. ", then the cleaned verse
		// content.
		return "  " + String.valueOf(v.getReference().getStartVerse()) + ". " + TextUtil.stripBadCharactersFromVerseText(v.getContent());
	}

	public Style getStyleFor(Verse verse) {
		// Stays null, and is returned as null, if the stored font size matches none of the three
		// cases.
		Style verseStyle = null;
		// Selected verses get the selected variant of the style; the size comes from KEY_FONT_SIZE,
		// where 1, 2 and 3 mean small, medium and large.
		if (selectedItems.indexOf(verse) < 0) {
			switch ((Integer) OPTIONS.getOption(OPTIONS.KEY_FONT_SIZE)) {
			case OPTIONS.FONT_SIZE_SMALL:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_smallStyle);
				break;
			case OPTIONS.FONT_SIZE_MEDIUM:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_mediumStyle);
				break;
			case OPTIONS.FONT_SIZE_LARGE:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_largeStyle);
				break;
			}
		} else {
			switch ((Integer) OPTIONS.getOption(OPTIONS.KEY_FONT_SIZE)) {
			case OPTIONS.FONT_SIZE_SMALL:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_small_selectedStyle);
				break;
			case OPTIONS.FONT_SIZE_MEDIUM:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_medium_selectedStyle);
				break;
			case OPTIONS.FONT_SIZE_LARGE:
				verseStyle = StyleHelper.getStyle(StyleSheet.reader_text_large_selectedStyle);
				break;
			}
		}
		return verseStyle;
	}

	public Command[] getCommandsFor(Verse v) {
		Command[] result = null;
		if (selectedItems.indexOf(v) < 0) {
			// Exactly one command either way; processVerseToItem makes it the item's default
			// command.
			result = new Command[] { COMMANDS.CMD_SELECT };
		} else {
			result = new Command[] { COMMANDS.CMD_UNSELECT };
		}
		return result;
	}

	public void processVerseToItem(Verse v, Item item) {
		// Old commands and the default are cleared first, so running this again on the same item
		// never stacks commands; the loop removes the first command until the list from
		// getItemCommands is empty.
		ArrayList initialCommands = item.getItemCommands();
		if (item.getItemCommands() != null) {
			while (initialCommands.size() > 0) {
				item.removeCommand((Command) initialCommands.get(0));
			}
		}
		item.setDefaultCommand(null);

		Command[] commands = getCommandsFor(v);
		for (int j = 0; j < commands.length; j++) {
			if (j == 0) {
				item.setDefaultCommand(commands[j]);
			}
			item.addCommand(commands[j]);
		}

		((StringItem) item).setText(getItemText(v));

		// The scroll offset is saved before the focus calls and the style change and restored
		// afterwards, so any scrolling they cause is undone.
		int scrollYOffset = this.container.getScrollYOffset();
		this.focus(-1);
		StyleHelper.setStyle(item, this.getStyleFor(v));
		this.focus(item);
		this.container.setScrollYOffset(scrollYOffset);
	}

	public void generateCommands() {
		// Removing first keeps the commands from being added twice; they are offered only while at
		// least one verse is selected.
		this.removeCommand(COMMANDS.CMD_ADD_NOTE);
		this.removeCommand(COMMANDS.CMD_SHARE);
		this.removeCommand(COMMANDS.CMD_READER_ADD_TO_BOOKMARKS);
		this.removeCommand(COMMANDS.CMD_VIEW_ITEM_NOTES);

		if (this.selectedItems.size() > 0) {
			this.addCommand(COMMANDS.CMD_ADD_NOTE);
			this.addCommand(COMMANDS.CMD_SHARE);
			this.addCommand(COMMANDS.CMD_READER_ADD_TO_BOOKMARKS);
			this.addCommand(COMMANDS.CMD_VIEW_ITEM_NOTES);
		}
	}

	public void commandAction(Command c, Item item) {
		Verse v;

		if (COMMANDS.CMD_SELECT == c) {
			v = (Verse) item.getAttribute(OBJECT);
			// The selection changes before the item is rebuilt, because processVerseToItem reads
			// it to pick the style and the select or unselect command.
			selectedItems.addElement(v);
			processVerseToItem(v, item);
			generateCommands();
		} else if (COMMANDS.CMD_UNSELECT == c) {
			v = (Verse) item.getAttribute(OBJECT);
			selectedItems.removeElement(v);
			processVerseToItem(v, item);
			generateCommands();
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == COMMANDS.CMD_READER_ADD_TO_BOOKMARKS) {
			ReferenceCollection references = new ReferenceCollection();
			for (int i = 0; i < selectedItems.size(); i++) {
				Verse v = ((Verse) selectedItems.elementAt(i));
				references.addElement(v.getReference());
			}
			Bookmark newBookmark = new Bookmark(getVersionStr(), references.toOsis());
			// The first selected verse's reference becomes the bookmark chapter; generateCommands
			// offers this command only when the selection is non-empty, so index 0 exists.
			newBookmark.setChapter(references.elementAt(0));
			newBookmark.setReferences(references);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_BOOKMARK_FORM, newBookmark);
		} else if (c == COMMANDS.CMD_SHARE) {
			// The link uses only the first selected verse, while the text has one cleaned line per
			// selected verse, each ending in a newline; two verses give "A\nB\n".
			Verse v = (Verse) selectedItems.elementAt(0);
			String text = "";
			for (int i = 0; i < selectedItems.size(); i++) {
				text = text + TextUtil.stripBadCharactersFromVerseText(((Verse) selectedItems.elementAt(i)).getContent()) + "\n";
			}

			String link = "http://bible.us/" + v.getReference().getBookOsis() + v.getReference().getChapter() + "." + v.getReference().getStartVerse() + "." + getVersionStr();

			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_SHARE_FORM, new Object[] { text, link });
		} else if (c == COMMANDS.CMD_VIEW_ITEM_NOTES) {
			ReferenceCollection references = new ReferenceCollection();
			for (int i = 0; i < selectedItems.size(); i++) {
				references.addElement(((Verse) selectedItems.elementAt(i)).getReference());
			}
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_REFERENCE_NOTES_FROM_ALL_FORM, references);
		} else if (c == COMMANDS.CMD_ADD_NOTE) {
			ReferenceCollection references = new ReferenceCollection();
			for (int i = 0; i < selectedItems.size(); i++) {
				references.addElement(((Verse) selectedItems.elementAt(i)).getReference());
			}
			Note note = new Note();
			// The note version comes from the bookmark in KEY_LAST_READER_BOOKMARK, not from getVersionStr.
			Bookmark bookmark = (Bookmark) OPTIONS.getOption(OPTIONS.KEY_LAST_READER_BOOKMARK);
			note.setVersion(bookmark.getVersion());
			note.setReferences(references);
			EditNoteManager.getInstance().setContext(CONTEXTS.CONTEXT_MY_NOTES);
			EVENT_SYSTEM.queueEvent(EVENTS.SHOW_EDIT_NOTE_FORM, note);
		} else {
			// Any other command, such as back or alert OK, goes to BaseForm.
			super.commandAction(c, d);
		}
	}

	public void populateVerseContainer(VerseCollection verses, Container container) {
		populateVerseContainer(verses, container, -1);
	}

	// method is overloaded for focusing on given verse
	public void populateVerseContainer(VerseCollection verses, Container container,
			int verseNoToFocus) {
		// Each verse becomes a StringItem with this form as its listener and its Verse stored
		// under OBJECT. With the default -1, nothing is focused unless a verse starts at -1. If
		// several verses match, the last one wins, and focus is set only after all items are
		// added.
		Style verseStyle = null;
		Item toBeFocused = null;
		for (int i = 0; i < verses.size(); i++) {
			Verse v = verses.elementAt(i);
			verseStyle = getStyleFor(v);

			StringItem item = new StringItem(null, getItemText(v), verseStyle);
			this.processVerseToItem(v, item);
			item.setItemCommandListener(this);
			item.setAttribute(OBJECT, v);
			container.add(item);
			if (v.getReference().getStartVerse() == verseNoToFocus) {
				toBeFocused = item;
			}
		}

		if (toBeFocused != null) {
			focus(toBeFocused);
		}
	}
}
