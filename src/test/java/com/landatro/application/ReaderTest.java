/*
 * UI tests of the reader, driven through AppDriver against the local API server: changing book,
 * chapter and version, paging by commands and keys, text size, verse selection, and chapters that
 * come back empty. The static helpers are the shared path. read goes back to the dashboard and
 * opens the reader, go walks through Change book and the chapter list, and shows waits until the
 * reader's title matches. ReaderCacheTest and SearchTest reuse go and shows, so changing how they
 * wait changes those tests too.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.reader.BibleBookChaptersForm;
import com.landatro.application.views.reader.BibleBooksForm;
import com.landatro.application.views.reader.BibleLanguagesForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.application.views.reader.BibleVersionsForm;
import com.landatro.application.views.settings.SettingsForm;
import com.landatro.application.views.settings.SettingsReaderForm;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.IconCustomItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.StringItem;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Reader jobs 2-7; each test goes to the chapter it needs, so their order does not matter. */
public class ReaderTest {

	@Test
	public void changeBookAndChapterOpensThatChapter() throws Exception {
		BibleReadChapterForm reader = read("Psalms", 2);
		assertEquals(" (KJV)", reader.getTitleExtra());
		AppDriver.find("1. Why do the nations");
	}

	@Test
	public void nextAndPreviousChapterByCommandsAndKeys() throws Exception {
		read("Genesis", 1);
		AppDriver.pick(COMMANDS.CMD_READER_NEXT_CHAPTER);
		shows("Genesis 2");
		// The LEFT key moves to the previous chapter just as the command does.
		AppDriver.key(Canvas.LEFT);
		shows("Genesis 1");
		// On the first chapter the previous-chapter command is not offered.
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_READER_PREVIOUS_CHAPTER));
		AppDriver.key(Canvas.RIGHT);
		shows("Genesis 2");
		// The test relies on Genesis having two chapters on the server, so no next-chapter command
		// is offered on the second.
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_READER_NEXT_CHAPTER));
		AppDriver.pick(COMMANDS.CMD_READER_PREVIOUS_CHAPTER);
		shows("Genesis 1");
		AppDriver.find("In the first days");
	}

	@Test
	public void changeVersionDirectlyAndThroughTheLanguageList() throws Exception {
		read("Psalms", 1);
		AppDriver.pick(COMMANDS.CMD_READER_CHANGE_VERSION);
		AppDriver.waitFor(BibleVersionsForm.class);
		// Picking a version from the list keeps the chapter, so the title stays Psalms 1.
		AppDriver.fire(AppDriver.find("English Sample Text"));
		shows("Psalms 1");
		version("Deutsch", "Deutscher Beispieltext");
		// The German version names the book differently, so the wait must be for "Psalm 1", not
		// "Psalms 1".
		shows("Psalm 1");
		assertEquals(" (DELUT)", ((BibleReadChapterForm) AppDriver.current()).getTitleExtra());
		AppDriver.find("Glücklich ist");
		// Switching back to English restores the title and the version the other tests expect.
		version("English", "English Sample Text");
		shows("Psalms 1");
	}

	@Test
	public void textSizeFromTheReaderAndFromSettingsIsShownAndKept() throws Exception {
		read("Genesis", 1);
		AppDriver.pick(COMMANDS.CMD_SHOW_READER_OPTIONS);
		AppDriver.waitFor(SettingsReaderForm.class);
		// The size entries are found by their numbered texts; this one gives the large style the
		// next assertion checks.
		AppDriver.fire(AppDriver.find("83"));
		AppDriver.waitFor(BibleReadChapterForm.class);
		assertEquals("reader_text_large", AppDriver.find("In the first days").getStyle().name);
		AppDriver.dashboard();
		// The sixth dashboard tile leads to the settings form, a second way to the same text size
		// choice.
		AppDriver.fire((Item) AppDriver.items(IconCustomItem.class).elementAt(5));
		AppDriver.waitFor(SettingsForm.class);
		AppDriver.fire(AppDriver.find("126"));
		AppDriver.waitFor(SettingsReaderForm.class);
		AppDriver.fire(AppDriver.find("85"));
		AppDriver.waitFor(SettingsForm.class);
		// Reopening the chapter checks that a newly built reader uses the small style, not only
		// the one open when the size was set.
		read("Genesis", 1);
		assertEquals("reader_text_small", AppDriver.find("In the first days").getStyle().name);
		// Index 0 of the stored options holds the font size as a boxed Integer.
		assertEquals(new Integer(OPTIONS.FONT_SIZE_SMALL), AppDriver.storedOptions()[0]);
	}

	@Test
	public void selectedVersesGetTheVerseCommandsUntilUnselected() throws Exception {
		read("Genesis", 1);
		StringItem verse = AppDriver.find("In the first days");
		// Firing a verse selects it, which adds the verse commands to the menu.
		AppDriver.fire(verse);
		Vector menu = AppDriver.offered();
		assertTrue(menu.contains(COMMANDS.CMD_UNSELECT));
		assertTrue(menu.contains(COMMANDS.CMD_ADD_NOTE));
		assertTrue(menu.contains(COMMANDS.CMD_SHARE));
		assertTrue(menu.contains(COMMANDS.CMD_READER_ADD_TO_BOOKMARKS));
		assertTrue(menu.contains(COMMANDS.CMD_VIEW_ITEM_NOTES));
		// Unselecting removes those commands and offers Select in their place.
		AppDriver.pick(COMMANDS.CMD_UNSELECT);
		menu = AppDriver.offered();
		assertTrue(menu.contains(COMMANDS.CMD_SELECT));
		assertFalse(menu.contains(COMMANDS.CMD_ADD_NOTE));
	}

	@Test
	public void aChapterTheServerDoesNotHaveShowsNoContentAndTheChangeMenu() throws Exception {
		read("Genesis", 1);
		String path = "/2.4/bible/chapter.json";
		// Requests on this path get an HTTP 200 whose body reports a not-found error; removing the
		// handler in finally restores normal answers even if the wait times out.
		AppDriver.server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body = "{\"response\":{\"code\":404,\"data\":{\"errors\":[{\"key\":\"bible.reference.not_found\",\"error\":\"-\"}]}}}".getBytes();
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		try {
			go("John", 2);
			// A reader with a single StringItem left has no verses, only the one text found as 117
			// below.
			AppDriver.waitUntil("no content", new Callable<Boolean>() {
				public Boolean call() {
					return AppDriver.current() instanceof BibleReadChapterForm && AppDriver.items(StringItem.class).size() == 1;
				}
			});
		} finally {
			AppDriver.server.removeContext(path);
		}
		AppDriver.find("117");
		Vector menu = AppDriver.offered();
		assertTrue(menu.contains(COMMANDS.CMD_READER_CHANGE_BOOK));
		assertTrue(menu.contains(COMMANDS.CMD_READER_CHANGE_VERSION));
		// While the reader holds no chapter, the chapter change is not offered.
		assertFalse(menu.contains(COMMANDS.CMD_READER_CHANGE_CHAPTER));
	}

	@Test
	public void aVersionWithoutTheBookShowsNoContentAndTheRightKeyKeepsIt() throws Exception {
		read("Psalms", 1);
		version("Español", "Texto de ejemplo en español"); // Genesis only
		AppDriver.waitUntil("no content", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.current() instanceof BibleReadChapterForm && AppDriver.items(StringItem.class).size() == 1;
			}
		});
		// RIGHT does not leave the empty state: the single text is still there afterwards.
		AppDriver.key(Canvas.RIGHT);
		AppDriver.find("117");
		// Going back to English shows Psalms 1 again, so the reading position kept its book
		// through the version without it.
		version("English", "English Sample Text");
		shows("Psalms 1");
	}

	/** Opens the reader and goes to the chapter through Change, book list and chapter list. */
	static BibleReadChapterForm read(String book, int chapter) throws Exception {
		AppDriver.dashboard();
		AppDriver.fire((Item) AppDriver.items(IconCustomItem.class).elementAt(0));
		AppDriver.waitFor(BibleReadChapterForm.class);
		go(book, chapter);
		return shows(book + " " + chapter);
	}

	/**
	 * Needs the reader to be current and offering Change book; the book is matched by substring,
	 * so the first list entry containing the name is fired.
	 */
	static void go(String book, int chapter) throws Exception {
		AppDriver.pick(COMMANDS.CMD_READER_CHANGE_BOOK);
		AppDriver.waitFor(BibleBooksForm.class);
		AppDriver.fire(AppDriver.find(book));
		AppDriver.waitFor(BibleBookChaptersForm.class);
		AppDriver.fire(AppDriver.find("4 " + chapter)); // the chapter's number, as the list shows it
	}

	/**
	 * Waits until the current screen is a reader whose title equals the text exactly, then returns
	 * it; waitUntil fails after twenty seconds.
	 */
	static BibleReadChapterForm shows(final String title) throws Exception {
		AppDriver.waitUntil(title, new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.current() instanceof BibleReadChapterForm
						&& title.equals(((BibleReadChapterForm) AppDriver.current()).getTitle());
			}
		});
		return (BibleReadChapterForm) AppDriver.current();
	}

	/**
	 * Changes version through the language list: the language is matched by substring first, then
	 * the version in that language's list.
	 */
	private static void version(String language, String version) throws Exception {
		AppDriver.pick(COMMANDS.CMD_READER_CHANGE_LANGUAGE);
		AppDriver.waitFor(BibleLanguagesForm.class);
		AppDriver.fire(AppDriver.find(language));
		AppDriver.waitFor(BibleVersionsForm.class);
		AppDriver.fire(AppDriver.find(version));
	}
}
