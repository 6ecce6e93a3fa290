/*
 * Tests the search screen reached from the dashboard: paging through results, a query with no
 * match, and the button on an empty query. search types the query into the form's first text field
 * and presses the button found by its numbered text. results waits for an exact count of result
 * items.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landatro.application.global.COMMANDS;
import com.landatro.application.views.SearchForm;
import com.landatro.polish.extensions.item.SearchResultItem;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.TextField;

import java.util.concurrent.Callable;

import org.junit.Test;

/** Search job 9, in the version of the reading position (KJV on a first start). */
public class SearchTest {

	@Test
	public void aQueryGivesTheMatchingVersesPageByPageAndAResultOpensItsChapter() throws Exception {
		search("the");
		// The 38 matches come as a first page of 25 and a second of 13; the first page offers no
		// previous page.
		results(25);
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_PREVIOUS_PAGE));
		AppDriver.pick(COMMANDS.CMD_NEXT_PAGE);
		results(13);
		assertFalse(AppDriver.offered().contains(COMMANDS.CMD_NEXT_PAGE));
		// A result opens the reader at its chapter with the verse present.
		AppDriver.fire(AppDriver.find("Proverbs 1:4"));
		ReaderTest.shows("Proverbs 1");
		AppDriver.find("4. Listen, my child");
	}

	@Test
	public void aQueryWithoutMatchesShowsNoneFound() throws Exception {
		search("zebra");
		AppDriver.waitUntil("none found", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.items(StringItem.class).size() == 3; // field, button, text
			}
		});
		AppDriver.find("121");
		assertEquals(0, AppDriver.items(SearchResultItem.class).size());
	}

	@Test
	public void theSearchButtonCannotBePressedOnAnEmptyField() throws Exception {
		search("");
		StringItem button = AppDriver.find("120");
		// The button refuses focus while the field is empty, so it never becomes focused.
		AppDriver.current().focus(button);
		assertFalse(button.isFocused());
	}

	private static void search(String query) throws Exception {
		AppDriver.dashboard();
		AppDriver.pick(COMMANDS.CMD_DASHBOARD_SEARCH);
		AppDriver.waitFor(SearchForm.class);
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(0), query);
		// An empty query skips pressing the button, leaving the third test to check that the
		// button cannot take focus.
		if (query.length() > 0) {
			AppDriver.fire(AppDriver.find("120"));
			AppDriver.waitFor(SearchForm.class);
		}
	}

	private static void results(final int n) throws Exception {
		AppDriver.waitUntil(n + " results", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.items(SearchResultItem.class).size() == n;
			}
		});
		// Every result page also offers Back.
		assertTrue(AppDriver.offered().contains(COMMANDS.CMD_NAVIGATION_BACK));
	}
}
