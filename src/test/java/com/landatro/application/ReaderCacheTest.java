/*
 * Drives the app's reader through AppDriver to check what a first start shows and what the app
 * keeps once the API server is stopped. Versions, the book list and a chapter read once must come
 * back from the record store, and a chapter that fails to load must leave both the screen and the
 * stored reading position on the earlier chapter. Each test first opens the reader from the
 * dashboard's first tile, which must land on Genesis 1. Two tests stop the shared server, so
 * whatever runs after them in the same JVM gets no answers from it.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.reader.BibleBooksForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.internal.Chapter;
import com.landatro.objects.BookCollection;
import com.landatro.objects.Bookmark;
import com.landatro.objects.VersionCollection;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.IconCustomItem;
import de.belrovo.polish.ui.Item;

import org.junit.Test;

/** Reader jobs 1 and 8: the first start's chapter, and what the app keeps of it. */
public class ReaderCacheTest {

	@Test
	public void theReaderTileOpensGenesis1OfTheDefaultVersionOnAFirstStart() throws Exception {
		BibleReadChapterForm reader = openReader();
		assertEquals("Genesis 1", reader.getTitle());
		assertEquals(" (KJV)", reader.getTitleExtra());
		// find matches by substring, so "6. " only checks that a sixth verse is listed, not its
		// text.
		AppDriver.find("1. In the first days the land lay quiet");
		AppDriver.find("6. ");
	}

	@Test
	public void versionsBooksAndAChapterReadOnceComeFromTheCacheWithTheServerStopped() throws Exception {
		openReader();
		// stop(0) closes the server at once; from here every load must be served from what the
		// first openReader stored.
		AppDriver.server.stop(0);
		BibleReadChapterForm reader = openReader();
		assertEquals("Genesis 1", reader.getTitle());
		AppDriver.find("In the first days");
		AppDriver.pick(COMMANDS.CMD_READER_CHANGE_BOOK);
		AppDriver.waitFor(BibleBooksForm.class);
		// The book list is also read without the server, so it must have been cached when the
		// reader first opened.
		AppDriver.find("Proverbs");
		// after a restart the app reads its record store: read it back as the app's storage does
		assertEquals(7, ((VersionCollection) AppDriver.stored("version://getStuff")).getVersions().size());
		assertEquals(5, ((BookCollection) AppDriver.stored("books://kjv")).size());
		assertEquals(6, ((Chapter) AppDriver.stored("chapter://kjv.Gen.1")).getVerses().size());
	}

	@Test
	public void aChapterThatCannotBeLoadedLeavesTheReaderOnTheChapterReadBefore() throws Exception {
		openReader();
		AppDriver.server.stop(0);
		// Proverbs 1 was never loaded, so with no server its load fails and an alert appears.
		ReaderTest.go("Proverbs", 1);
		AppDriver.waitFor(AlertForm.class);
		// OK is picked until no alert is shown, and the pause lets a following alert appear before
		// the next check.
		while (AppDriver.current() instanceof AlertForm) {
			AppDriver.pick(COMMANDS.CMD_NAVIGATION_ALERT_OK);
			Thread.sleep(500);
		}
		ReaderTest.shows("Genesis 1");
		AppDriver.find("In the first days");
		assertTrue(AppDriver.offered().contains(COMMANDS.CMD_READER_CHANGE_BOOK));
		// The stored options still hold a Genesis position, so the failed load did not replace the
		// last reading bookmark.
		Bookmark position = (Bookmark) AppDriver.storedOptions()[OPTIONS.KEY_LAST_READER_BOOKMARK];
		assertEquals("Gen", position.getChapter().getBookOsis());
	}

	/**
	 * Returns to the dashboard, fires its first tile and waits until the reader shows Genesis 1;
	 * every test here relies on that opening chapter.
	 */
	private static BibleReadChapterForm openReader() throws Exception {
		AppDriver.dashboard();
		AppDriver.fire((Item) AppDriver.items(IconCustomItem.class).elementAt(0));
		return ReaderTest.shows("Genesis 1");
	}

}
