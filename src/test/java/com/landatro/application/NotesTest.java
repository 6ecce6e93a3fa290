/*
 * Exercises the notes screens against the server: My notes with paging and view types, viewing a
 * note and its reference, and writing, editing, deleting and listing notes by verse. Notes are set
 * up directly on the server through NotesApi in note. Results are checked on screen through the
 * titles of the NoteItem entries and on the server through mine. Each test reaches the screens
 * through myNotes, which signs out, opens the notes tile and signs in at the prompt; the later
 * helpers rely on that login. Two users, reader and leser, keep notes apart so that ownership and
 * visibility can be checked.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landatro.NotesApi;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.core.BaseForm;
import com.landatro.application.views.notes.EditNoteForm;
import com.landatro.application.views.notes.EditNoteReferencesForm;
import com.landatro.application.views.notes.MyNotesForm;
import com.landatro.application.views.notes.ReferenceNotesForm;
import com.landatro.application.views.notes.SelectVersesForm;
import com.landatro.application.views.notes.ViewNoteForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.objects.Note;
import com.landatro.objects.NoteCollection;
import com.landatro.objects.Reference;
import com.landatro.polish.extensions.item.NoteItem;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.ChoiceItem;
import de.belrovo.polish.ui.TextField;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

public class NotesTest {

	@Test
	public void myNotesAfterTheLoginPromptWithViewTypesPagingAndTheEmptyText() throws Exception {
		// There are 26 notes, one more than the 25 on a page, so a second page exists. L0 is made
		// first and is the only private note, so with the newest first it appears alone on page 2
		// and is missing from the public view.
		for (int i = 0; i < 26; i++) {
			note("leser", "geheim", "L" + i, i == 0 ? "private" : "public", "Gen.1.5");
		}
		myNotes("leser", "geheim");
		assertEquals("71", title());
		assertEquals(25, titles().size());
		AppDriver.pick(COMMANDS.CMD_NEXT_PAGE);
		until("page 2", "L0");
		// The last page offers no next-page command.
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_NEXT_PAGE));
		AppDriver.pick(COMMANDS.CMD_NOTES_MY_PUBLIC);
		until("public notes", "L25");
		assertEquals("74", title());
		assertFalse(titles().contains("L0"));
		AppDriver.pick(COMMANDS.CMD_NOTES_MY_PRIVATE);
		until("private notes", "L0");
		assertEquals(1, titles().size());
		AppDriver.pick(COMMANDS.CMD_NOTES_MY_DRAFT);
		// leser made no drafts, so the wait is on the title alone, and the empty-list text is then
		// found.
		AppDriver.waitUntil("draft notes", new Callable<Boolean>() {
			public Boolean call() {
				return "72".equals(title());
			}
		});
		AppDriver.find("68");
	}

	@Test
	public void viewsANoteOpensItsReferenceAndOffersEditOnlyToTheOwner() throws Exception {
		// The two users each put a note on the same verse: reader may edit its own note but not
		// leser's.
		note("leser", "geheim", "Theirs", "public", "Gen.1.2");
		note("reader", "secret", "Seen", "public", "Gen.1.2");
		myNotes("reader", "secret");
		AppDriver.fire(item("Seen"));
		AppDriver.waitFor(ViewNoteForm.class);
		AppDriver.find("Seen text");
		assertTrue(AppDriver.offered().contains(COMMANDS.CMD_EDIT_NOTE_SCREEN));
		AppDriver.fire(AppDriver.find("Genesis 1:2"));
		AppDriver.waitFor(BibleReadChapterForm.class);
		assertEquals("Genesis 1", title());
		// The verse opened from the reference is the focused one, so the notes listed are those on
		// Genesis 1:2.
		AppDriver.pick(COMMANDS.CMD_SELECT); // the focused verse 2
		AppDriver.pick(COMMANDS.CMD_VIEW_ITEM_NOTES);
		AppDriver.waitFor(ReferenceNotesForm.class);
		AppDriver.fire(item("Theirs"));
		AppDriver.waitFor(ViewNoteForm.class);
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_EDIT_NOTE_SCREEN));
	}

	@Test
	public void writesANoteOnSelectedVersesAndANewOneFromMyNotes() throws Exception {
		myNotes("reader", "secret");
		// myNotes has already signed in as reader, so the note written from the reader belongs to
		// reader, as mine then confirms.
		reader();
		// Firing this verse text selects the verse whose saved reference the test later finds as
		// Gen.1.3.
		AppDriver.fire(AppDriver.find("The waters drew back"));
		AppDriver.pick(COMMANDS.CMD_ADD_NOTE);
		// The two save buttons belong to different paths: the first leads to a public note on the
		// verse and the second to a draft with no verse, as the server lookups check.
		write("Waters", "63");
		until("the new note", "Waters");
		// mine returns the newest note first, so element 0 is the note just saved.
		Note saved = (Note) mine("Gen.1.3", "public").elementAt(0);
		assertEquals("Waters", saved.getTitle());
		assertEquals("Waters text", saved.getContentText());
		AppDriver.pick(COMMANDS.CMD_ADD_NOTE_SCREEN);
		write("Plain", "61");
		until("the new note", "Plain");
		assertEquals("Plain", ((Note) mine(null, "draft").elementAt(0)).getTitle());
	}

	@Test
	public void editsANoteAskingOnBackWhenChanged() throws Exception {
		edit("Before", "Gen.1.2");
		// Text field 1 holds the note text; the ampersand and angle brackets check that the text
		// round-trips through the stored content unchanged.
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(1), "After & <light>");
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_BACK);
		AppDriver.waitFor(AlertForm.class);
		// Back on a changed form asks a question; answering No returns to the edit form with the
		// change still there, so it can be saved.
		AppDriver.pick(COMMANDS.CMD_NO);
		AppDriver.waitFor(EditNoteForm.class);
		AppDriver.fire(AppDriver.find("62"));
		AppDriver.waitFor(MyNotesForm.class);
		AppDriver.find("After");
		assertEquals("After & <light>", ((Note) mine(null, "private").elementAt(0)).getContentText());
	}

	@Test
	public void editsReferencesRemovingOneAndPickingVersesAcrossChapters() throws Exception {
		// The note starts on Genesis 1:6 alone. That reference is removed and one verse is picked
		// in each of two chapters, so Genesis 1:1 and 2:1 remain at the end.
		edit("Refs", "Gen.1.6");
		AppDriver.fire(AppDriver.find("59"));
		AppDriver.waitFor(EditNoteReferencesForm.class);
		AppDriver.current().focus(AppDriver.find("Genesis 1:6"));
		AppDriver.pick(COMMANDS.CMD_REMOVE_REFERENCE);
		AppDriver.fire(AppDriver.find("55"));
		AppDriver.waitFor(SelectVersesForm.class);
		final String first = title();
		AppDriver.fire((ChoiceItem) AppDriver.items(ChoiceItem.class).elementAt(0));
		// Which chapter the picker opens at is not fixed, so whichever of next or previous is
		// offered is picked; the final check expects chapters 1 and 2.
		AppDriver.pick(AppDriver.offered().contains(COMMANDS.CMD_READER_NEXT_CHAPTER) ? COMMANDS.CMD_READER_NEXT_CHAPTER
				: COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
		AppDriver.waitUntil("the other chapter in the picker", new Callable<Boolean>() {
			public Boolean call() {
				// Comparing with the title taken before ensures the first ChoiceItem is read from
				// the newly loaded chapter, not the old one.
				return AppDriver.current() instanceof SelectVersesForm && !first.equals(title());
			}
		});
		AppDriver.fire((ChoiceItem) AppDriver.items(ChoiceItem.class).elementAt(0));
		// Two backs are needed: one from the picker to the references and one from the references
		// to the edit form, where 62 saves.
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_BACK);
		AppDriver.waitFor(EditNoteReferencesForm.class);
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_BACK);
		AppDriver.waitFor(EditNoteForm.class);
		AppDriver.fire(AppDriver.find("62"));
		AppDriver.waitFor(MyNotesForm.class);
		Note saved = (Note) mine(null, "private").elementAt(0);
		assertEquals("Refs", saved.getTitle());
		Vector refs = new Vector();
		for (int i = 0; i < saved.getReferences().size(); i++) {
			refs.addElement(((Reference) saved.getReferences().elementAt(i)).getHumanString());
		}
		assertEquals(2, refs.size());
		assertTrue(refs.contains("Genesis 1:1") && refs.contains("Genesis 2:1"));
	}

	@Test
	public void deletesANoteAfterTheQuestion() throws Exception {
		note("reader", "secret", "Gone", "private", "Gen.1.2");
		myNotes("reader", "secret");
		// Focusing rather than firing leaves the note unopened, so the delete command acts on it
		// from the list.
		AppDriver.current().focus(item("Gone"));
		AppDriver.pick(COMMANDS.CMD_DELETE_NOTE);
		AppDriver.waitFor(AlertForm.class);
		AppDriver.pick(COMMANDS.CMD_YES);
		AppDriver.waitUntil("the note gone", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return AppDriver.current() instanceof MyNotesForm && !titles().contains("Gone");
			}
		});
		assertFalse("Gone".equals(((Note) mine(null, "private").elementAt(0)).getTitle()));
	}

	@Test
	public void notesForSelectedVersesThenMyNotesForThem() throws Exception {
		note("leser", "geheim", "Theirs4", "public", "Gen.1.4");
		note("reader", "secret", "Mine4", "private", "Gen.1.4");
		myNotes("reader", "secret");
		reader();
		AppDriver.fire(AppDriver.find("Birds filled the air"));
		AppDriver.pick(COMMANDS.CMD_VIEW_ITEM_NOTES);
		AppDriver.waitFor(ReferenceNotesForm.class);
		// The verse list holds leser's note but not reader's own; CMD_ITEM_MY_NOTES switches to
		// reader's notes, which use a different title.
		assertEquals("76", title());
		assertTrue(titles().contains("Theirs4"));
		assertFalse(titles().contains("Mine4"));
		AppDriver.pick(COMMANDS.CMD_ITEM_MY_NOTES);
		AppDriver.waitUntil("my notes for the verses", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return AppDriver.current() instanceof ReferenceNotesForm && "75".equals(title());
			}
		});
		assertTrue(titles().contains("Mine4"));
		assertFalse(titles().contains("Theirs4"));
	}

	/** Signed out, the Notes tile asks for the login; after it, My notes shows. */
	private static void myNotes(String user, String password) throws Exception {
		// Signing out first makes the tile raise the login prompt whoever was signed in before, so
		// the sequence always holds.
		OPTIONS.setOption(1, new Object[] { null, null, null });
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("4"));
		AppDriver.waitFor(AlertForm.class);
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
		AppDriver.logIn(user, password);
		AppDriver.waitFor(MyNotesForm.class);
	}

	/** A private note of reader's on the reference, opened for editing from My notes. */
	private static void edit(String title, String osis) throws Exception {
		// The note is made before myNotes so that the list loaded at login already contains it.
		note("reader", "secret", title, "private", osis);
		myNotes("reader", "secret");
		AppDriver.current().focus(item(title));
		AppDriver.pick(COMMANDS.CMD_EDIT_NOTE);
		AppDriver.waitFor(EditNoteForm.class);
	}

	/** The reader tile, at Genesis 1. */
	private static void reader() throws Exception {
		AppDriver.dashboard();
		AppDriver.fire(AppDriver.find("7"));
		AppDriver.waitFor(BibleReadChapterForm.class);
		// The starting chapter is not fixed, so the reader steps back one chapter at a time until
		// the title reads Genesis 1.
		while (!"Genesis 1".equals(title())) {
			AppDriver.pick(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
			AppDriver.waitFor(BibleReadChapterForm.class);
		}
	}

	/** Fills the edit form's title and text ("title text") and presses the save button. */
	private static void write(String title, String save) throws Exception {
		AppDriver.waitFor(EditNoteForm.class);
		Vector fields = AppDriver.items(TextField.class);
		AppDriver.type((TextField) fields.elementAt(0), title);
		// The text is always the title plus " text", matching the form that note gives server-made
		// notes.
		AppDriver.type((TextField) fields.elementAt(1), title + " text");
		AppDriver.fire(AppDriver.find(save));
	}

	/**
	 * The class check makes the wait outlast the screens in between, until My notes lists a note
	 * with that title.
	 */
	private static void until(String what, final String title) throws Exception {
		AppDriver.waitUntil(what, new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return AppDriver.current() instanceof MyNotesForm && titles().contains(title);
			}
		});
	}

	private static String title() {
		// The cast holds only while the current screen is a BaseForm; any other screen gives a
		// ClassCastException.
		return ((BaseForm) AppDriver.current()).getTitle();
	}

	private static Vector titles() {
		Vector titles = new Vector();
		Vector items = AppDriver.items(NoteItem.class);
		for (int i = 0; i < items.size(); i++) {
			titles.addElement(((NoteItem) items.elementAt(i)).getNote().getTitle());
		}
		return titles;
	}

	/**
	 * Returns the first NoteItem whose note has exactly this title; when none matches, the
	 * AssertionError names the current screen and fails the test.
	 */
	private static NoteItem item(String title) {
		Vector items = AppDriver.items(NoteItem.class);
		for (int i = 0; i < items.size(); i++) {
			if (((NoteItem) items.elementAt(i)).getNote().getTitle().equals(title)) {
				return (NoteItem) items.elementAt(i);
			}
		}
		throw new AssertionError("no note " + title + " on " + AppDriver.current());
	}

	/** A note made on the server through the app's API class ("title text" as its text). */
	private static void note(String user, String password, String title, String status, String osis) throws Exception {
		AppDriver.dashboard(); // the app's API connection
		Note note = new Note();
		note.setTitle(title);
		// The markup wraps "title text", so for the title Seen the app shows "Seen text", as the
		// view test expects.
		note.setContentYvml("<yv-note>" + title + " text</yv-note>");
		note.setUserStatus(status);
		note.setVersion("kjv");
		// Each note gets one reference, on the given OSIS id with the book name Genesis.
		note.getReferences().addElement(new Reference(osis, "Genesis"));
		NotesApi.create(GLOBAL.API_CONNECTION, user, password, note, null);
	}

	/** The signed-in reader's notes on the server, newest first. */
	private static NoteCollection mine(String osis, String status) throws Exception {
		// Returns page 1 of reader's notes, filtered by osis (null for any verse) and by status.
		return NotesApi.items(GLOBAL.API_CONNECTION, "reader", "secret", new Integer(1), osis, 1, status);
	}
}
