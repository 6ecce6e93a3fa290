/*
 * Builds a note row: a header container with the title and the formatted creation date, the note's
 * content text below it, then a line naming the note's visibility. The note is kept only for
 * getNote.
 */
package com.landatro.polish.extensions.item;

import com.landatro.objects.Note;

import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;

public class NoteItem extends Container {
	protected Note note;

	public NoteItem(final Note note) {
		super(StyleSheet.noteStyle);
		this.note = note;

		final Container header = new Container(false, StyleSheet.note_headerStyle);

		StringItem item = new StringItem(null, this.note.getTitle(), Item.PLAIN, StyleSheet.note_titleStyle);
		header.add(item);

		item = new StringItem(null, Locale.formatDate(note.getCreated()), StyleSheet.note_modeStyle);
		header.add(item);

		add(header);
		
		item = new StringItem(null, this.note.getContentText(), Item.PLAIN, StyleSheet.note_textStyle);
		add(item);

		String userStatus = this.note.getUserStatus();
		String publicMode = null;
		// Only "draft" and "private" get a localized label; any other status, including null,
		// leaves publicMode null, and the item is still added.
		if ("draft".equals(userStatus)) {
			publicMode = Locale.get(67);
		} else if ("private".equals(userStatus)) {
			publicMode = Locale.get(69);
		}
		item = new StringItem(null, publicMode, Item.PLAIN, StyleSheet.note_modeStyle);
		add(item);
	}

	public Note getNote() {
		return note;
	}
}
