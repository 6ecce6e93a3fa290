/*
 * Tests bookmarks through the running app. Signed out, bookmarks live in the stored options under
 * OPTIONS.KEY_BOOKMARKS; signed in, edits, deletes and paging go to the server. Helpers set the
 * sign-in state directly, add a bookmark from Genesis 1 in the reader, and open the list from the
 * dashboard. Server state is read back with direct BookmarksApi calls for user 1. Because the
 * app's work finishes after the UI calls return, checks poll with AppDriver.waitUntil.
 */
package com.landatro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landatro.BookmarksApi;
import com.landatro.application.global.COMMANDS;
import com.landatro.application.global.GLOBAL;
import com.landatro.application.global.OPTIONS;
import com.landatro.application.views.AlertForm;
import com.landatro.application.views.bookmarks.BookmarksForm;
import com.landatro.application.views.bookmarks.BookmarksLabelsForm;
import com.landatro.application.views.bookmarks.EditBookmarkForm;
import com.landatro.application.views.reader.BibleReadChapterForm;
import com.landatro.application.views.settings.SettingsForm;
import com.landatro.objects.Bookmark;
import com.landatro.objects.BookmarkCollection;
import com.landatro.polish.extensions.item.BookmarkItem;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import de.belrovo.polish.ui.AppDriver;
import de.belrovo.polish.ui.IconCustomItem;
import de.belrovo.polish.ui.TextField;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

import stubserver.ApiServer;

/** Bookmark jobs 10, 14-17 and the hand-over at sign-in; each test sets the sign-in and kept bookmarks it needs. */
public class BookmarksTest {

	@Test
	public void signedOutAnAddedBookmarkIsKeptInTheStoredOptions() throws Exception {
		keptOnly();
		add("In the first days", "Morning", "light, home");
		// what the next start loads (OPTIONS.load): the options as stored in the app's record store
		BookmarkCollection kept = (BookmarkCollection) AppDriver.storedOptions()[OPTIONS.KEY_BOOKMARKS];
		// Signed out, the bookmark must reach the record store with its title, its labels as
		// typed, and the human name of the selected verse.
		assertEquals(1, kept.size());
		Bookmark b = (Bookmark) kept.elementAt(0);
		assertEquals("Morning", b.getTitle());
		assertEquals("light, home", b.getLabels());
		assertEquals("Genesis 1:1", b.getHuman());
	}

	@Test
	public void signedOutLabelsCountTheKeptBookmarksAndFilterTheList() throws Exception {
		keptOnly();
		add("In the first days", "Morning", "light, home");
		add("Then a voice spoke", "Voice", "home");
		list();
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_SHOW_LABELS);
		AppDriver.waitFor(BookmarksLabelsForm.class);
		// "home" is on both bookmarks and "light" on one only, so their counts are 2 and 1.
		AppDriver.find("home (2)");
		AppDriver.fire(AppDriver.find("light (1)"));
		// Filtering by "light" leaves only Morning; removing the filter shows both again, in the
		// order checked.
		showsTitles("Morning");
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_REMOVE_FILTER);
		showsTitles("Morning, Voice");
	}

	@Test
	public void signedOutDeleteAsksFirstThenShowsTheEmptyList() throws Exception {
		keptOnly();
		// An empty label string is accepted.
		add("In the first days", "Morning", "");
		list();
		// The delete command acts on the focused item, so focus comes first.
		AppDriver.current().focus(item("Morning"));
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_DELETE);
		AppDriver.waitFor(AlertForm.class);
		AppDriver.find("134");
		AppDriver.pick(COMMANDS.CMD_YES);
		AppDriver.waitFor(BookmarksForm.class);
		// The list refreshes after the delete, so the test waits until no BookmarkItem is left.
		AppDriver.waitUntil("the empty list", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.items(BookmarkItem.class).size() == 0;
			}
		});
		AppDriver.find("17");
		// The delete must also reach the stored options.
		assertEquals(0, ((BookmarkCollection) AppDriver.storedOptions()[OPTIONS.KEY_BOOKMARKS]).size());
	}

	@Test
	public void signingInHandsTheKeptBookmarksToTheServer() throws Exception {
		keptOnly();
		add("Birds filled the air", "Birds", "sky");
		signIn("reader", "secret");
		// The bookmark added while signed out must appear on the server after sign-in.
		onServer("Birds");
		list();
		AppDriver.find("Birds");
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_SHOW_LABELS);
		AppDriver.waitFor(BookmarksLabelsForm.class);
		// The label count comes from the server, so the hand-over must have sent the labels too.
		AppDriver.find("sky (1)"); // counted by the server
	}

	@Test
	public void signedInAnEditUpdatesTheServerBookmarkAndADeleteRemovesIt() throws Exception {
		// requests() uses AppDriver.server, so the app must already be running.
		AppDriver.dashboard(); // the app and its server run
		// Set up before sign-in, so every request from here on is recorded.
		final Vector requests = requests();
		signedIn("reader", "secret");
		add("The waters drew back", "Waters", "sea");
		onServer("Waters");
		list();
		AppDriver.current().focus(item("Waters"));
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_EDIT);
		AppDriver.waitFor(EditBookmarkForm.class);
		AppDriver.type((TextField) AppDriver.items(TextField.class).elementAt(0), "Tide");
		// Going back with unsaved changes must ask first; CMD_NO returns to the editor and keeps
		// the changes.
		AppDriver.pick(COMMANDS.CMD_NAVIGATION_BACK); // changed: asks first
		AppDriver.waitFor(AlertForm.class);
		AppDriver.find("135");
		AppDriver.pick(COMMANDS.CMD_NO);
		AppDriver.waitFor(EditBookmarkForm.class);
		// Marks where the save's requests begin.
		int before = requests.size();
		// The same item add fires to save.
		AppDriver.fire(AppDriver.find("218"));
		AppDriver.waitFor(BookmarksForm.class);
		onServer("Tide");
		// the list's own reload after a save can run ahead of the save (two event threads): open it again
		list();
		AppDriver.find("Tide");
		Vector titles = titlesOnServer(1);
		assertTrue(titles.contains("Tide"));
		assertFalse(titles.contains("Waters"));
		// Only the requests made by the save: an edit must update the existing bookmark and never
		// create a second one.
		Vector saved = new Vector(requests.subList(before, requests.size()));
		assertTrue(saved.contains("/2.4/bookmarks/update.json"));
		assertFalse(saved.contains("/2.4/bookmarks/create.json"));
		AppDriver.current().focus(item("Tide"));
		AppDriver.pick(COMMANDS.CMD_BOOKMARKS_DELETE);
		AppDriver.waitFor(AlertForm.class);
		AppDriver.pick(COMMANDS.CMD_YES);
		// The delete reaches the server later, so the test polls the server's titles.
		AppDriver.waitUntil("the delete on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !titlesOnServer(1).contains("Tide");
			}
		});
	}

	@Test
	public void signedInTheListPagesPast25AndABookmarkOpensInTheReader() throws Exception {
		AppDriver.dashboard(); // the app and its server run
		String[] chapters = { "Ps.2", "Ps.1", "Exod.1", "Gen.2", "Gen.1" };
		for (int i = 0; i < 26; i++) { // the oldest, Ps.2.2, comes last
			// chapters[i / 6] picks the chapter and (i + 1) % 6 + 1 the verse: i = 0 gives Ps.2.2,
			// and i = 25 gives Gen.1.3. The 26 bookmarks are one more than a page.
			BookmarksApi.create(GLOBAL.API_CONNECTION, "leser", "geheim", new Bookmark("kjv", chapters[i / 6] + "." + ((i + 1) % 6 + 1)));
		}
		signedIn("leser", "geheim");
		list();
		// The first page holds 25, which leaves exactly one for page 2.
		assertEquals(25, AppDriver.items(BookmarkItem.class).size());
		AppDriver.pick(COMMANDS.CMD_NEXT_PAGE);
		AppDriver.waitUntil("page 2", new Callable<Boolean>() {
			public Boolean call() {
				// Also checks the form type, since another form can be current while the page
				// loads.
				return AppDriver.current() instanceof BookmarksForm && AppDriver.items(BookmarkItem.class).size() == 1;
			}
		});
		// Page 2 must offer the way back.
		assertTrue(AppDriver.offered().contains(COMMANDS.CMD_PREVIOUS_PAGE));
		AppDriver.find("Psalms 2:2");
		AppDriver.fire((BookmarkItem) AppDriver.items(BookmarkItem.class).elementAt(0));
		ReaderTest.shows("Psalms 2");
		assertTrue(AppDriver.find("Their rulers gather").isFocused()); // opens at the bookmarked verse
	}

	/** Signed out, with no bookmarks kept on the phone. */
	private static void keptOnly() throws Exception {
		// Clears the sign-in and empties the kept bookmarks, so earlier tests leave nothing
		// behind.
		OPTIONS.setOption(1, new Object[] { null, null, null }); // as Settings' sign-out does
		OPTIONS.setOption(OPTIONS.KEY_BOOKMARKS, new BookmarkCollection());
	}

	/** Signed in through Settings and the login form, with no bookmarks kept on the phone. */
	private static void signedIn(String user, String password) throws Exception {
		keptOnly();
		signIn(user, password);
	}

	private static void signIn(String user, String password) throws Exception {
		// Signs out first so that the settings screen offers the sign-in item even when signIn is
		// called on its own.
		OPTIONS.setOption(1, new Object[] { null, null, null });
		AppDriver.settings();
		AppDriver.fire(AppDriver.find("124"));
		AppDriver.logIn(user, password);
		AppDriver.waitFor(SettingsForm.class);
		assertTrue(OPTIONS.isLoggedIn());
	}

	/** Selects the verse in Genesis 1 and saves it as a bookmark with the title and labels. */
	private static void add(String verse, String title, String labels) throws Exception {
		ReaderTest.read("Genesis", 1);
		AppDriver.fire(AppDriver.find(verse));
		AppDriver.pick(COMMANDS.CMD_READER_ADD_TO_BOOKMARKS);
		AppDriver.waitFor(EditBookmarkForm.class);
		Vector fields = AppDriver.items(TextField.class);
		AppDriver.type((TextField) fields.elementAt(0), title);
		// Labels are typed as one comma-separated string and kept as typed.
		AppDriver.type((TextField) fields.elementAt(1), labels);
		AppDriver.fire(AppDriver.find("218"));
		// Waiting for the reader to come back ensures the save has left the editor.
		AppDriver.waitFor(BibleReadChapterForm.class);
	}

	private static void list() throws Exception {
		AppDriver.dashboard();
		// Relies on the bookmarks icon being the fourth IconCustomItem on the dashboard.
		AppDriver.fire((IconCustomItem) AppDriver.items(IconCustomItem.class).elementAt(3));
		AppDriver.waitFor(BookmarksForm.class);
	}

	/** Waits until the list shows the bookmarks of these titles, in this order. */
	private static void showsTitles(final String titles) throws Exception {
		AppDriver.waitUntil(titles, new Callable<Boolean>() {
			public Boolean call() {
				// Keeps waiting while another form is current.
				if (!(AppDriver.current() instanceof BookmarksForm)) {
					return false;
				}
				Vector items = AppDriver.items(BookmarkItem.class);
				StringBuffer shown = new StringBuffer();
				for (int i = 0; i < items.size(); i++) {
					// Each BookmarkItem carries its Bookmark under the attribute "obj".
					Bookmark b = (Bookmark) ((BookmarkItem) items.elementAt(i)).getAttribute("obj");
					shown.append(i == 0 ? "" : ", ").append(b.getTitle());
				}
				return titles.equals(shown.toString());
			}
		});
	}

	private static BookmarkItem item(String title) {
		Vector items = AppDriver.items(BookmarkItem.class);
		for (int i = 0; i < items.size(); i++) {
			if (title.equals(((Bookmark) ((BookmarkItem) items.elementAt(i)).getAttribute("obj")).getTitle())) {
				return (BookmarkItem) items.elementAt(i);
			}
		}
		// Fails the test, naming the title that is not in the list.
		throw new AssertionError("no bookmark " + title);
	}


	private static void onServer(final String title) throws Exception {
		AppDriver.waitUntil(title + " on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return titlesOnServer(1).contains(title);
			}
		});
	}

	private static Vector titlesOnServer(int userId) throws Exception {
		Vector titles = new Vector();
		// Reads only page 1 with no label filter, so bookmarks past the first page are not seen.
		BookmarkCollection all = BookmarksApi.items(GLOBAL.API_CONNECTION, new Integer(userId), null, 1);
		for (int i = 0; i < all.size(); i++) {
			titles.addElement(((Bookmark) all.elementAt(i)).getTitle());
		}
		return titles;
	}

	/**
	 * Static, so the recorder is installed once per JVM.
	 */
	private static Vector paths;

	/** The API paths the server takes from now on; the first call sets the server up afresh with a recorder. */
	private static Vector requests() {
		if (paths == null) {
			paths = new Vector();
			// HttpServer refuses a second context on the same path, so the existing "/2.4/"
			// context is removed and created again with the recording filter.
			AppDriver.server.removeContext("/2.4/");
			AppDriver.server.createContext("/2.4/", new ApiServer()).getFilters().add(new Filter() {
				public void doFilter(HttpExchange ex, Chain chain) throws IOException {
					// Records the path only, without the query, in the order the server takes the
					// requests.
					paths.addElement(ex.getRequestURI().getPath());
					chain.doFilter(ex);
				}

				public String description() {
					return "records the request paths";
				}
			});
		}
		return paths;
	}
}
