/*
 * Maps a note's user status to localized text; a null or unknown status gets the same text as
 * "public".
 */
package com.landatro.utils;

import com.landatro.objects.Note;

import de.belrovo.polish.util.Locale;

public class NoteUtils {

	public static String getNodeUserStatus(Note note) {
		if ("public".equals(note.getUserStatus()))
			return Locale.get(70);
		else if ("private".equals(note.getUserStatus()))
			return Locale.get(69);
		else if ("draft".equals(note.getUserStatus()))
			return Locale.get(67);
		else
			return Locale.get(70);
	}

}
